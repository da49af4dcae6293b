package com.calsavia.socienta.presentation.home.work_permit

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.BuildingsListResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.databinding.FragmentWorkPermitBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.WorkPermitModel
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.fragment.fragments_with_messages.MessagesFragments
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Work permit form screen: collects the selections that picker screens pass back through the
 * navigation back stack and keeps them in workPermitModel.
 */
@AndroidEntryPoint
class WorkPermitFragment : BaseHomeFragment(), FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {
    private lateinit var binding: FragmentWorkPermitBinding
    /**
     * Both flags are filled from the chosen community's settings. If both stay false, no work
     * permit can be raised there.
     */
    private var enableMajor: Boolean = false
    private var enableMinor: Boolean = false
    private val TAG = javaClass.simpleName
    private lateinit var workPermitModel: WorkPermitModel
    /**
     * Only document types listed here accept returned files. The linked map keeps types in
     * insertion order.
     */
    private val unknownFilesTypesHashMap = linkedMapOf<String, DocType>()

    // Observes the results passed back through the navigation back stack and applies them
    // to the work permit model and the screen.
    @SuppressLint("NotifyDataSetChanged")
    private fun checkFieldsSelection() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_ID")
            ?.observe(viewLifecycleOwner) {
                // Picking a different community clears every field that depends on it. Picking the
                // same one again keeps the user's entries.
                if (workPermitModel.communityId != it) {
                    workPermitModel.communityId = it
                    workPermitModel.buildingId = ""
                    workPermitModel.buildingNum = ""
                    workPermitModel.unitId = ""
                    workPermitModel.unitNum = ""
                    workPermitModel.typeOfWorks = ""
                    workPermitModel.categoryOfWorks = ""
                    workPermitModel.durationOfWork = ""
                    workPermitModel.fromDate = ""
                    workPermitModel.toDate = ""
                }

                // After the block above, communityId equals the posted value, so terms and
                // documents are loaded for the same community.
                viewModel.getTermByCommunity(workPermitModel.communityId)

                // The !! throws if a null id is posted under this key.
                viewModel.getRequestDocuments(it!!, RequestType.WORK_PERMIT.typeName)
                //reset savedState
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_ID")
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_NAME")
            ?.observe(viewLifecycleOwner) {
                workPermitModel.communityName = it
                //reset savedState
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_NAME")
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PropertiesResponse>("COMMUNITY_OBJECT")
            ?.observe(viewLifecycleOwner) {
                // With no communityM, both flags keep their values from the previous selection.
                it.communityM?.let { communityM ->
                    enableMajor = communityM.settings?.enableMajorWork ?: false
                    enableMinor = communityM.settings?.enableMinorWork ?: false
                }
                // Neither work kind is allowed, so the community selection is dropped instead of
                // half-applied.
                if (!enableMajor && !enableMinor) {
                    workPermitModel.communityName = ""
                    workPermitModel.communityId = ""
                    MessagesFragments.showSnack(
                        this,
                        getString(R.string.work_permit_not_allow_on_pg)
                    )
                } else {

                    LogInstrumentation.d(TAG, "checkFieldsSelection: workPermitDisclaimer ${it.workPermitDisclaimer}")

                    it.communityM?.let {communityM->
                        workPermitModel.communityM = getCommunityMFromCommunitiesResponse(communityM)
                    }

                    // The selected property becomes the building, and its subCommunityName is
                    // shown as the building number.
                    workPermitModel.buildingId = it.id
                    workPermitModel.buildingNum = it.subCommunityName ?: ""
                    workPermitModel.buildingM = BuildingM(
                        it.id,
                        it.oldId,
                        it.migrateFrom,
                        it.name,
                        it.arabicName,
                        it.subCommunityName,
                        it.floors,
                        it.certificationOfOccupationOn,
                        it.address,
                        it.warningMessage,
                        it.area, it.snagreportProjectId
                    )

                    if (it.workPermitDisclaimer.isNullOrEmpty()) {
                        binding.txtDisclaimer.text = null
                        binding.txtDisclaimer.visibility = View.GONE
                    } else {
                        binding.txtDisclaimer.text = it.workPermitDisclaimer
                        binding.txtDisclaimer.visibility = View.VISIBLE
                    }

                    // Without major works, minor is the only category. The dialog is not shown
                    // here. It only hosts the minor option, so its click handler can run through
                    // callOnClick.
                    if (enableMajor.not()) {
                        val dialog = Dialog(requireActivity())
                        dialog.setContentView(R.layout.category_of_work_dialog)
                        dialog.setCancelable(true)
                        val minorTextView = dialog.findViewById<TextView>(R.id.minor_text_view)
                        minorTextView.setOnClickListener { checkFieldsSelectionMinorClick(this, minorTextView, dialog, it) }
                        // Skipped when minor is already chosen, so an existing selection is not
                        // applied again.
                        if (workPermitModel.categoryOfWorks != minorTextView.text.toString()) {
                            minorTextView.callOnClick()
                        }
                    }

                    // A null result leaves the unit fields as they were. The user then picks the
                    // unit manually.
                    val unit = viewModel.getSingleUnit(workPermitModel.communityId, workPermitModel.buildingId)
                    unit?.let {
                        workPermitModel.unitId = it.id
                        workPermitModel.unitNum = it.name
                        binding.unitNumEditTextLayout.templateEditText.error = null
                    }

                    //reset savedState
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("COMMUNITY_OBJECT")
                }
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<BuildingsListResponse>("BUILDING_OBJECT")
            ?.observe(viewLifecycleOwner) {
                // Only a change of building clears the unit. The name is refreshed every time.
                if (workPermitModel.buildingId != it.id) {
                    workPermitModel.buildingId = it.id
                    workPermitModel.unitId = ""
                    workPermitModel.unitNum = ""
                }
                workPermitModel.buildingNum = it.name
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_ID")
            ?.observe(viewLifecycleOwner) {
                workPermitModel.unitId = it
                //reset savedState
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_ID")
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_NAME")
            ?.observe(viewLifecycleOwner) {
                workPermitModel.unitNum = it
                //reset savedState
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_NAME")
            }
        // The TYPE_NAME handler reads typeOfWorksId, so this observer is registered ahead of it.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("TYPE_ID")
            ?.observe(viewLifecycleOwner) {
                workPermitModel.typeOfWorksId = it
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("TYPE_NAME")
            ?.observe(viewLifecycleOwner) {
                workPermitModel.typeOfWorks = it
                binding.selectTypeWorksSpinner.setMyInputValue(it)
                // The "other" type needs a required free-text description. Any other type discards
                // a previous description.
                if (workPermitModel.typeOfWorksId == "other") {
                    binding.selectAnotherTypeWorksSpinner.myEditTextRoot.visibility = View.VISIBLE
                    binding.selectAnotherTypeWorksSpinner.setMyTitle(workPermitModel.typeOfWorks)
                    binding.selectAnotherTypeWorksSpinner.setMyHint(workPermitModel.typeOfWorks)
                    binding.selectAnotherTypeWorksSpinner.setMyRequired(true)
                } else {
                    workPermitModel.otherTypeOfWorks = ""
                    binding.selectAnotherTypeWorksSpinner.myEditTextRoot.visibility = View.GONE
                }

                //reset this field to start new selection
                workPermitModel.categoryOfWorks = ""
                workPermitModel.durationOfWork = ""
                workPermitModel.fromDate = ""
                binding.dateFromEditTextLayout.templateEditText.setText("")
                workPermitModel.toDate = ""
                binding.dateToEditTextLayout.templateEditText.setText("")
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel>("file_model")
            ?.observe(viewLifecycleOwner) { fileModel ->
                fileModel?.document?.let { doc ->
                    val type = doc.type
                    // Files of types not in unknownFilesTypesHashMap are ignored.
                    if (unknownFilesTypesHashMap.keys.contains(type)) {
                        LogInstrumentation.d(TAG, "QNP checkFieldsSelection: " + doc.type)

                        // Each type's list is created on the first file of that type. Later files
                        // are appended without checking for duplicates.
                        if (workPermitModel.unknownFiles.containsKey(doc.type).not()) {
                            workPermitModel.unknownFiles[doc.type] = arrayListOf()
                        }
                        workPermitModel.unknownFiles[doc.type]?.add(fileModel)

                        val attachment = getUnknownFilesAdapter().getAttachmentByType(doc.type)
                        val adapter = getUnknownFilesAdapter().getFilesAdapterByType(doc.type)

                        LogInstrumentation.d(TAG, "QNP checkFieldsSelection: adapter $adapter")
                        LogInstrumentation.d(TAG, "QNP checkFieldsSelection: attachment $attachment")

                        adapter?.let {
                            // The same mutable list instance is passed every time, and a diffing
                            // adapter treats it as unchanged. notifyDataSetChanged forces the
                            // redraw.
                            it.submitList(workPermitModel.unknownFiles[doc.type])
                            it.notifyDataSetChanged()

                            // The list was just appended to, so this holds whenever an adapter
                            // exists. The required marker is then cleared.
                            if (workPermitModel.unknownFiles[doc.type].isNullOrEmpty().not()) {
                                attachment?.let {
                                    it.cardParent.strokeColor =
                                        ContextCompat.getColor(requireContext(), R.color.my_light_gray)
                                    it.txtFieldRequired.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<DocTemplate>("doc_temp")
            ?.observe(viewLifecycleOwner) { model ->
                LogInstrumentation.i(this::class.java.simpleName, "Found: ${model.issueDate}")
            }

        // reset all popBackStack results when backStackEntry build again
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_ID")
        // These removals run after all observers are attached. Any result still stored under these
        // keys is cleared.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COMMUNITY_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("UNIT_NAME")
        // The type argument only shapes the unused return value, so it need not match the type
        // observed for the key.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("BUILDING_OBJECT")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PropertiesResponse>("COMMUNITY_OBJECT")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("TYPE_ID")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("TYPE_NAME")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FileModel>("file_model")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<DocTemplate>("doc_temp")
    }

}
