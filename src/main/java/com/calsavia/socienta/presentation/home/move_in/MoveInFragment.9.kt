package com.calsavia.socienta.presentation.home.move_in

import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.responses.FacilityByBuildingResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.remote.responses.facility.Time
import com.calsavia.socienta.databinding.FragmentMoveInBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.MoveInModel
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.phone_procedures.PhoneEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.AndroidEntryPoint

// This file holds one part of the class MoveInFragment. This part handles the
// unknown-file lists and their adapters, the elevator and time spinners, the
// options menu, and the labels for a person other than the tenant.
// Members used here that are declared in other parts of the class:
//   val unknownFilesAdapter: UnknownFilesAdapter
//   val residentAdapter: ResidentAdapter
//   val stuffAdapter: ResidentAdapter
//   private val viewModel: MoveInViewModel
//   private fun disableActions()
//   private fun setRequiredDocuments()
//   private fun changeBookingServiceElevator(z: Boolean)
//   private fun showHideDocumentLabel()
//   private fun setElevatorModel(response: FacilityByBuildingResponse)
//   private fun setTimeModel(time: Time)
//   private fun setBookingHoursAndMinutes()
//   private fun showDeleteConfirmationDialog(s: String, entry: Map.Entry<*, *>? = null, model: FileModel? = null)
//   private fun showSaveInsteadEditIcons()
@AndroidEntryPoint
@Instrumented
class MoveInFragment : Hilt_MoveInFragment(), FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {
    private val TAG: String = javaClass.simpleName
    private lateinit var binding: FragmentMoveInBinding
    private var isEditMode: Boolean = false

    private val unknownFilesTypesHashMap: LinkedHashMap<String, DocType> = linkedMapOf()
    private val unknownFilesTypes: ArrayList<String> = arrayListOf()
    private val unknownFilesNames: ArrayList<String> = arrayListOf()
    /**
     * One FileAdapter per file type. It is created the first time a file of that type arrives and
     * is reused after that.
     */
    private val dynamicDocsAdapter: HashMap<String, FileAdapter> = hashMapOf()

    private var moveInModel: MoveInModel = MoveInModel()

    /**
     * This appends to moveInModel.unknownFiles and never clears it, so passing the same uploads
     * twice lists each file twice. An upload with a null type is skipped entirely. Other null
     * fields become "".
     */
    private fun notifyFilesAdapter(listUploadedFiles: ArrayList<UploadFileResponse>) {
        LogInstrumentation.d(TAG, "SMS onEventUnhandledContent: ${unknownFilesTypesHashMap.keys}")

        listUploadedFiles.forEach { uploadedFile ->
            val newFile = FileModel(path = uploadedFile.url ?: "", name = uploadedFile.name ?: "")
            newFile.uuid = uploadedFile.id ?: ""
            newFile.uploaded = true
            newFile.document =
                DocTemplate(
                    type = uploadedFile.refType ?: "",
                    requiredDocument = uploadedFile.isRequired,
                    docStatus = uploadedFile.status
                )

            uploadedFile.type?.let { fileType ->
                if (moveInModel.unknownFiles[fileType].isNullOrEmpty())
                    moveInModel.unknownFiles[fileType] = arrayListOf()
                moveInModel.unknownFiles[fileType]?.add(newFile)

                if (!dynamicDocsAdapter.containsKey(fileType)) {
                    dynamicDocsAdapter[fileType] = FileAdapter()
                }

                dynamicDocsAdapter[fileType]?.submitList(moveInModel.unknownFiles[fileType])
            }
        }

        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)

        val list = unknownFilesTypesHashMap.entries.toList()
        unknownFilesAdapter.submitList(list)

        // Upload and delete buttons are only switched when the model has a generatedId. Otherwise
        // the adapters keep whatever state they already had.
        if (moveInModel.generatedId.isNotBlank()) {
            unknownFilesAdapter.showUploadButton(isEditMode)
            dynamicDocsAdapter.forEach { (_, fileAdapter) ->
                fileAdapter.showDeleteButtons(isEditMode)
            }

        }
    }

    /**
     * This rebuilds the type map and the two lists from scratch. The first matching branch wins,
     * so a shortTerm type is taken under short-term leasing whatever moveToMyOwnUnit says. A null
     * LiveData value counts as false.
     */
    private fun setDynamicFieldsVisibility(listUnknownFiles: List<DocType>) {
        LogInstrumentation.d(TAG, "setDynamicFieldsVisibility: $listUnknownFiles")
        unknownFilesTypesHashMap.clear()
        unknownFilesTypes.clear()
        unknownFilesNames.clear()

        listUnknownFiles.forEach {
            val moveToMyUnit = viewModel.moveToMyOwnUnit.value ?: false
            val shortTermLeasing = viewModel.shortTermLeasing.value ?: false

            if (shortTermLeasing && it.requestSubType == "shortTerm") {
                unknownFilesTypes.add(it.type)
                unknownFilesNames.add(it.label)
                unknownFilesTypesHashMap[it.type] = it
            } else if (!moveToMyUnit && it.requestSubType == "tenant") {
                unknownFilesTypes.add(it.type)
                unknownFilesNames.add(it.label)
                unknownFilesTypesHashMap[it.type] = it
            } else if (moveToMyUnit && it.requestSubType == "landlord") {
                unknownFilesTypes.add(it.type)
                unknownFilesNames.add(it.label)
                unknownFilesTypesHashMap[it.type] = it
            }

            // Every type gets an empty file list, even a type that matched no branch above.
            if (moveInModel.unknownFiles[it.type].isNullOrEmpty())
                moveInModel.unknownFiles[it.type] = arrayListOf()

            // Types that matched no branch still end up in the map, holding only type, label and
            // requestSubType. So the map covers the whole input, but unknownFilesTypes and
            // unknownFilesNames hold only the matched types. A repeated type adds to both lists
            // again, and a later match replaces the map value.
            if (!unknownFilesTypesHashMap.keys.contains(it.type)) {
                unknownFilesTypesHashMap[it.type] = DocType(
                    type = it.type,
                    label = it.label,
                    requestSubType = it.requestSubType
                )
            }
        }
        // These run after the map is rebuilt, so both see the new set of types.
        showHideDocumentLabel()
        setRequiredDocuments()
    }

    private fun setElevatorSpinnerAdapter(listFacility: List<FacilityByBuildingResponse>) {
        val elevatorList = listFacility.size
        // With no elevators, booking is switched off and an empty adapter replaces the old names.
        // The time and duration texts are cleared so no stale choice stays shown.
        if (elevatorList == 0) {
            changeBookingServiceElevator(false)
            moveInModel.bookingModel?.hasFacility = false
            moveInModel.bookingModel?.hasTime = false

            showSnack(getString(R.string.no_available_elevators_for_this_building))

            val views1 = arrayListOf<String>()
            val adapter2 =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    views1
                )
            binding.elevatorSpinner.setAdapter(adapter2)

            binding.bookingTimeSpinner.setText(null)
            binding.durationHoursSpinner.setText(null)
            binding.durationMinutesSpinner.setText(null)
            return
        }
        val views = arrayListOf<String>()
        listFacility.forEach { facility -> facility.name?.let { views.add(it) } }
        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, views)
        binding.elevatorSpinner.setAdapter(adapter)

        // A single elevator is picked automatically only when no facility is stored yet. A stored
        // facility is shown by name instead, and its hours are requested again. Passing false to
        // setText shows the text without filtering the dropdown.
        if (listFacility.size == 1 && moveInModel.bookingModel?.facilityM?.id.isNullOrEmpty()) {
            binding.elevatorSpinner.setText(listFacility.first().name, false)
            listFacility.first().let { setElevatorModel(it) }
        } else if (!moveInModel.bookingModel?.facilityM?.id.isNullOrEmpty()) {
            moveInModel.bookingModel?.hasFacility = true
            binding.elevatorSpinner.setText(moveInModel.bookingModel?.facilityName, false)
            if (moveInModel.bookingModel != null) {
                viewModel.updateFacilityHours(moveInModel)
            }
        }

        binding.elevatorSpinner.setOnItemClickListener { _, _, index, _ ->
            LogInstrumentation.i(javaClass.simpleName, "Selected: ${listFacility[index].name}")
            setElevatorModel(listFacility[index])
        }
    }

    private fun setElevatorTime(listTime: List<Time>) {
        LogInstrumentation.d(TAG, "setElevatorTime: $listTime")
        val elevatorList = listTime.size
        // With no times, the old slots are replaced by an empty adapter and the durations are
        // cleared. The elevator choice stays.
        if (elevatorList == 0) {
            moveInModel.bookingModel?.hasTime = false

            showSnack(getString(R.string.no_available_times_for_this_facility))

            val views1 = arrayListOf<String>()
            val adapter2 =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    views1
                )
            binding.bookingTimeSpinner.setAdapter(adapter2)

            binding.durationHoursSpinner.setText(null)
            binding.durationMinutesSpinner.setText(null)
            return
        }

        LogInstrumentation.d("TAG", "YYY setElevatorTime: list $listTime")
        val views = arrayListOf<String>()
        listTime.forEach {
            val t = "${it.from} - ${it.to}"
            views.add(t)
        }
        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, views)
        binding.bookingTimeSpinner.setAdapter(adapter)

        if (listTime.size == 1 && moveInModel.bookingModel?.facilityM?.id.isNullOrEmpty()) {
            binding.bookingTimeSpinner.setText(listTime.first().display, false)
            listTime.first().let { setTimeModel(it) }
            setBookingHoursAndMinutes()

        } else if (!moveInModel.bookingModel?.facilityM?.id.isNullOrEmpty()) {
            moveInModel.bookingModel?.hasTime = true
            val time = "${moveInModel.bookingModel?.startHour} - ${moveInModel.bookingModel?.endHour}"

            val chosenTime = Time(
                display = time,
                from = moveInModel.bookingModel?.startHour ?: "",
                to = moveInModel.bookingModel?.endHour ?: "",
                slots = 1,
                minDuration = moveInModel.bookingModel?.allowedDuration,
                maxDuration = moveInModel.bookingModel?.maxDuration
            )

            LogInstrumentation.d(TAG, "setElevatorTime: ${chosenTime.display}")
            binding.bookingTimeSpinner.setText(chosenTime.display, false)
            setBookingHoursAndMinutes()
        }

        binding.bookingTimeSpinner.setOnItemClickListener { _, _, i, _ ->
            listTime.let { setTimeModel(it[i]) }
            setBookingHoursAndMinutes()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.request_actions_menu_item_delete -> {
                showDeleteConfirmationDialog("REQUEST")
            }
            // This item switches the screen into edit mode. It reveals the form, toggles the
            // resident and stuff buttons and, for a request with a generatedId, the file buttons.
            R.id.request_actions_menu_item_save -> {
                isEditMode = true

                showSaveInsteadEditIcons()

                binding.lytDisable.visibility = View.GONE
                disableActions()

                residentAdapter.showEditDeleteButtons(isEditMode)
                stuffAdapter.showEditDeleteButtons(isEditMode)

                if (moveInModel.generatedId.isNotBlank()) {
                    unknownFilesAdapter.showUploadButton(isEditMode)
                    dynamicDocsAdapter.forEach { (_, fileAdapter) ->
                        fileAdapter.showDeleteButtons(isEditMode)
                    }
                }
            }
        }
        // The result of super is returned even when one of the items above was handled.
        return super.onOptionsItemSelected(item)
    }

    private fun setSomeOneElseLabels(
        label: String,
        emailLabel: String,
        middleNameLabel: String,
        familyNameLabel: String,
        mobileLabel: String
    ) {

        binding.apply {
            ShortTextEditTextOverFlowTitleProcedures(nameEditTextLayout, label, true, null, label).shape()
            // Middle name is the only field here given false as the third argument.
            ShortTextEditTextOverFlowTitleProcedures(middleNameEditTextLayout, middleNameLabel, false, null, middleNameLabel).shape()
            ShortTextEditTextOverFlowTitleProcedures(surnameEditTextLayout, familyNameLabel, true, null, familyNameLabel).shape()
            ShortTextEditTextOverFlowTitleProcedures(emailEditTextLayout, emailLabel, true, null, emailLabel).shape()
            PhoneEditTextOverFlowTitleProcedures(phoneEditTextLayout, mobileLabel, true, null, mobileLabel).shape()
        }
    }
}
