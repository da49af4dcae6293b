package com.calsavia.socienta.presentation.home.move_in

import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.requests.UploadShortTermsFilesRequest
import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.databinding.FragmentMoveInBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.MoveInModel
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.ResidentModel
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoveInFragment : BaseFragment(R.layout.fragment_move_in), FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {
    private lateinit var binding: FragmentMoveInBinding

    private var isReloading = false
    /**
     * The keys are document types, kept in insertion order. Returned files are accepted only for
     * types in this map.
     */
    private val unknownFilesTypesHashMap = linkedMapOf<String, DocType>()

    private var moveInModel = MoveInModel()

    // Observes the values that other screens pass back through the current back stack
    // entry's saved state, then clears any pending values.
    private fun checkFieldsSelection() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_ID")
            ?.observe(viewLifecycleOwner) {
                // This is set when a community or unit is chosen.
                isReloading = true

                // Building, unit and the elevator booking are cleared only when a different
                // community is chosen. Re-picking the same community keeps them, but the terms and
                // the document list are still fetched again below.
                if (moveInModel.communityId != it) {
                    moveInModel.communityId = it
                    moveInModel.buildingId = ""
                    moveInModel.buildingNum = ""
                    moveInModel.unitId = ""
                    moveInModel.unitNum = ""
                    binding.shortTermLeasingCheck.isEnabled = false
                    moveInModel.bookingServiceElevator=false
                    binding.bookingServiceElevatorCheck.isChecked=false
                    changeBookingServiceElevator(false)

                }
                viewModel.getTermByCommunity(moveInModel.communityId)
                viewModel.getRequestDocuments(it, RequestType.MOVE_IN.typeName)
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_NAME")
            ?.observe(viewLifecycleOwner) {
                moveInModel.communityName = it
                binding.selectUnitCommunityNameSpinner.templateEditText.error = null

            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PropertiesResponse>(
            "COMMUNITY_OBJECT"
        )?.observe(viewLifecycleOwner) {

            // Building, unit and the elevator booking are always cleared here. Building id and
            // number are then refilled from this object, so only the unit stays empty.
            moveInModel.buildingId = ""
            moveInModel.buildingNum = ""
            moveInModel.unitId = ""
            moveInModel.unitNum = ""
            binding.shortTermLeasingCheck.isEnabled = false
            moveInModel.bookingServiceElevator=false
            binding.bookingServiceElevatorCheck.isChecked=false
            changeBookingServiceElevator(false)


            moveInModel.communityObject = it.communityM
            // The selected object's own id becomes the building id, and its sub-community name
            // becomes the building number.
            moveInModel.buildingId = it.id
            moveInModel.buildingNum = it.subCommunityName ?: ""
            moveInModel.buildingM = BuildingM(
                id = it.id,
                oldId = it.oldId,
                migrateFrom = it.migrateFrom,
                name = it.name,
                arabicName = it.arabicName,
                subCommunityName = it.subCommunityName,
                floors = it.floors,
                certificationOfOccupationOn = it.certificationOfOccupationOn,
                address = it.address,
                warningMessage = it.warningMessage,
                area = it.area,
                snagreportProjectId = it.snagreportProjectId,

                )

            it.communityM?.settings?.let { settings ->
                setFieldsVisibility(settings)
            }


            // The disclaimer is hidden both when it is null and when it is empty, so a blank
            // string never leaves an empty visible block.
            if (it.movInDisclaimer.isNullOrEmpty()) {
                binding.txtDisclaimer.text = null
                binding.txtDisclaimer.visibility = View.GONE
            } else {
                binding.txtDisclaimer.text = it.movInDisclaimer
                binding.txtDisclaimer.visibility = View.VISIBLE
            }


        }


        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COUNTRY_NAME")
            ?.observe(viewLifecycleOwner) {
                moveInModel.nationality = it
                binding.nationalityEditTextLayout.setMyInputValue(it)
                binding.nationalityEditTextLayout.templateEditText.error = null

            }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PropertiesResponse>("BUILDING_OBJECT")
            ?.observe(viewLifecycleOwner) {
                // The unit is cleared only when the building actually changes. The building label
                // is refreshed on every delivery.
                if (moveInModel.buildingId != it.id) {
                    moveInModel.buildingId = it.id
                    moveInModel.unitId = ""
                    moveInModel.unitNum = ""
                    binding.shortTermLeasingCheck.isEnabled = false


                }
                setBuildingValue(it.id,it.name)

            }


        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_ID")
            ?.observe(viewLifecycleOwner) {
                isReloading = true

                moveInModel.unitId = it
                binding.shortTermLeasingCheck.isEnabled = true

                // Short-term documents are uploaded only when leasing is switched on and both the
                // generated request id and the unit id are non-empty.
                if (viewModel.shortTermLeasing.value == true) {
                    if(moveInModel.generatedId.isNotEmpty() && moveInModel.unitId.isNotEmpty())
                    viewModel.uploadShortTermDocs(
                        UploadShortTermsFilesRequest().apply {
                            this.request=moveInModel.generatedId
                            this.unit=moveInModel.unitId

                        })
                }
            }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_NAME")
            ?.observe(viewLifecycleOwner) {
                moveInModel.unitNum = it
                binding.unitNumEditTextLayout.setMyInputValue(it)
                binding.unitNumEditTextLayout.templateEditText.error = null

            }


        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel>(
            "file_model"
        )?.observe(viewLifecycleOwner) { fileModel ->
            val document = fileModel?.document
            if (document != null) {
                // A returned file is kept only if its type is one of the expected unknown-file
                // types. Files of any other type are dropped without notice.
                if (unknownFilesTypesHashMap.keys.contains(document.type)) {
                    if (!moveInModel.unknownFiles.containsKey(document.type)) {
                        moveInModel.unknownFiles[document.type] = ArrayList()
                    }
                    moveInModel.unknownFiles[document.type]?.add(fileModel)
                    val itemHolder = unknownFilesAdapter.getAttachmentByType(document.type)
                    val adapter = unknownFilesAdapter.getFilesAdapterByType(document.type)
                    adapter?.apply {
                        this.submitList(moveInModel.unknownFiles[document.type])
                        this.notifyDataSetChanged()
                        // Once a type has at least one file, its card stroke goes back to the
                        // normal gray and its "required" hint is hidden.
                        if (moveInModel.unknownFiles[document.type]
                                .isNullOrEmpty().not() && itemHolder != null
                        ) {
                            itemHolder.cardParent.setStrokeColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.my_light_gray
                                )
                            )
                            itemHolder.txtFieldRequired.visibility = View.GONE
                        }

                    }
                }
            }
        }


        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<DocTemplate>(
            "doc_temp"
        )?.observe(viewLifecycleOwner) { template ->


        }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<ResidentModel>(
            "new_resident"
        )?.observe(viewLifecycleOwner) { resident ->

            if (resident.granteeContact != null && resident.granteeContact?.isNew == false) {
                resident.granteeContact?.apply {
                    this.occupation = resident.occupation
                    this.birthDate = resident.dateOfBirth
                    this.nationality = resident.nationality
                    this.name = resident.fullName
                    moveInModel.newContacts.add(this)
                }

            } else if (resident.granteeContact != null && resident.granteeContact?.isNew == true) {
                resident.granteeContact?.let { granteeContact ->
                    val contactM = getGranteeContactFromResident(granteeContact, resident)
                    moveInModel.newContacts.add(contactM)
                }


            }
            moveInModel.residents.add(resident)
            // The new row's position is size - 1, because the resident was appended on the line
            // above.
            residentAdapter.notifyItemInserted(moveInModel.residents.size - 1)


            // The entered resident count is never left below the number of people actually listed.
            // For example, "2" entered with 2 residents and 1 staff member becomes "3". Text that
            // is not a number counts as 0. A larger entered count is left as it is.
            val totalResidentsAndStuff =
                moveInModel.residents.size + moveInModel.staffMembers.size
            val totalNumber = moveInModel.numberOfResidents.toIntOrNull() ?: 0
            if (totalNumber < totalResidentsAndStuff) {
                moveInModel.numberOfResidents = totalResidentsAndStuff.toString()

            } else if (totalNumber == totalResidentsAndStuff) {
                binding.numOfResidentsEditTextLayout.templateEditText.error = null
            }


        }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<ResidentModel>(
            "new_stuff"
        )?.observe(viewLifecycleOwner) { resident ->
            if (resident.granteeContact != null && resident.granteeContact?.isNew == false) {
                resident.granteeContact?.apply {
                    this.occupation = resident.occupation
                    this.birthDate = resident.dateOfBirth
                    this.nationality = resident.nationality
                    this.name = resident.fullName
                    moveInModel.newContacts.add(this)
                }

            } else if (resident.granteeContact != null && resident.granteeContact?.isNew == true) {
                resident.granteeContact?.let { granteeContact ->
                    val contactM = getGranteeContactFromResident(granteeContact, resident)
                    moveInModel.newContacts.add(contactM)
                }


            }

            // Staff are counted together with residents when checking the entered resident count
            // below.
            moveInModel.staffMembers.add(resident)
            stuffAdapter.notifyItemInserted(moveInModel.staffMembers.size - 1)

            // The count rule is the same as for residents. For example, "1" entered with 1
            // resident and 1 staff member becomes "2".
            val totalResidentsAndStuff =
                moveInModel.residents.size + moveInModel.staffMembers.size
            val totalNumber = moveInModel.numberOfResidents.toIntOrNull() ?: 0
            if (totalNumber < totalResidentsAndStuff) {
                moveInModel.numberOfResidents = totalResidentsAndStuff.toString()

            } else if (totalNumber == totalResidentsAndStuff) {
                binding.numOfResidentsEditTextLayout.templateEditText.error = null


            }

        }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<ResidentModel>(
            "edit_resident"
        )?.observe(viewLifecycleOwner) { resident ->

            val contactIndex = moveInModel.newContacts.indexOfFirst { it.id == resident.id }

            if (contactIndex >= 0) {
                moveInModel.newContacts.getOrNull(contactIndex)?.apply {
                    getGranteeContactFromResident(this, resident)

                }
            }

            val residentIndex = moveInModel.residents.indexOfFirst { it.id == resident.id }


            // Only the changed row is redrawn. A resident whose id is not in the list is not added
            // here.
            if ((residentIndex >= 0)) {

                residentAdapter.notifyItemChanged(residentIndex)
            }
        }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<ResidentModel>(
            "edit_stuff"
        )?.observe(viewLifecycleOwner) { resident ->

            val contactIndex = moveInModel.newContacts.indexOfFirst { it.id == resident.id }
            if (contactIndex >= 0) {
                moveInModel.newContacts.getOrNull(contactIndex)?.apply {
                    getGranteeContactFromResident(this, resident)

                }
            }



            val residentIndex = moveInModel.staffMembers.indexOfFirst { it.id == resident.id }
            if ((residentIndex >= 0)) {
                stuffAdapter.notifyItemChanged(residentIndex)
            }

        }

        // Agreeing to the community rules submits the form right away with the current model.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("IS_AGREE_COMMUNITY_RULES")
            ?.observe(viewLifecycleOwner) {
                moveInModel.agreeCommunityRules = it
                viewModel.onSubmit(moveInModel)

            }


        // This runs only after every observer above is registered. Removing a key drops its value
        // from the saved state, so a later call to getLiveData for that key starts from a fresh
        // LiveData that holds no earlier selection.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_NAME")

        findNavController().currentBackStackEntry?.savedStateHandle?.remove<ResidentModel>("new_resident")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<ResidentModel>("edit_resident")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<ResidentModel>("new_stuff")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<ResidentModel>("edit_stuff")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("BUILDING_OBJECT")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("COMMUNITY_OBJECT")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FileModel>("file_model")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<DocTemplate>("doc_temp")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("IS_AGREE_COMMUNITY_RULES")

    }
}
