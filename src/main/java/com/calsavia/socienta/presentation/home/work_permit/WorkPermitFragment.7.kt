package com.calsavia.socienta.presentation.home.work_permit

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.databinding.FragmentWorkPermitBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.WorkPermitModel
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Instrumented
class WorkPermitFragment : Hilt_WorkPermitFragment(), FileAdapter.ItemListener , UnknownFilesAdapter.ItemListener{

    private lateinit var binding : FragmentWorkPermitBinding
    /**
     * Set by autoSelectUnit from the community settings. When false, the minor category is
     * selected automatically.
     */
    private var enableMajor: Boolean = false
    private var workPermitModel: WorkPermitModel = WorkPermitModel()


    private fun autoSelectUnit(){
        viewModel.mySingleProperty?.let {
            // Runs only while no community is chosen, so a later call never overwrites the user's
            // selection. If communityM is null the id stays empty and the next call repeats the
            // whole auto-selection.
            if (workPermitModel.communityId.isEmpty()){
                workPermitModel.communityId = it.communityM?.id.orEmpty()
                // Building and unit are cleared first so a failed unit lookup below leaves them
                // empty rather than stale.
                workPermitModel.buildingId = ""
                workPermitModel.buildingNum = ""
                workPermitModel.unitId = ""
                workPermitModel.unitNum = ""
                viewModel.getTermByCommunity(workPermitModel.communityId)
                workPermitModel.communityName = it.subCommunityName.orEmpty()
                binding.selectUnitCommunityNameSpinner.templateEditText.error = null
                it.communityM?.let { communityM ->
                    workPermitModel.communityM = getCommunityMFromCommunitiesResponse(
                        communityM
                    )
                }
                workPermitModel.buildingId = it.id
                workPermitModel.buildingNum = it.subCommunityName.orEmpty()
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
                    it.area,
                    it.snagreportProjectId
                )
                // A missing settings object counts as false, so major works stay off unless
                // explicitly enabled.
                enableMajor = it.communityM?.settings?.enableMajorWork == true
                if(!it.workPermitDisclaimer.isNullOrEmpty()){
                    binding.txtDisclaimer.text = it.workPermitDisclaimer
                    binding.txtDisclaimer.visibility = View.VISIBLE
                }else{
                    binding.txtDisclaimer.text = null
                    binding.txtDisclaimer.visibility = View.GONE
                }
                // Without major works only the minor category is possible, so select it automatically
                if(!enableMajor){
                    val dialog = Dialog(requireActivity())
                    dialog.setContentView(R.layout.category_of_work_dialog)
                    dialog.setCancelable(true)
                    val minorTextView = dialog.findViewById<TextView>(R.id.minor_text_view)
                    minorTextView.setOnClickListener {
                        // Duration is cleared only on a real change, so repeating the
                        // auto-selection keeps a chosen duration.
                        if (workPermitModel.categoryOfWorks != minorTextView.text.toString()) {
                            binding.selectDurationOfWorksSpinner.templateEditText.setText("")
                            workPermitModel.durationOfWork =
                                ""
                            workPermitModel.categoryOfWorks =
                                minorTextView.text.toString()
                            binding.selectCategoryWorksSpinner.templateEditText.error = null
                            binding.selectCategoryWorksSpinner.setMyInputValue(minorTextView.text.toString())
                        }
                        dialog.dismiss()
                    }
                    // callOnClick runs the listener directly, so the minor category is applied and
                    // the dialog dismissed without any tap. The guard skips this when minor is
                    // already set.
                    if (workPermitModel.categoryOfWorks != minorTextView.text.toString()) {
                        minorTextView.callOnClick()
                    }
                }
                // Documents are requested only when communityM has an id. The requestSubType
                // filter in the click handlers is applied to this list later.
                it.communityM?.id?.let { id ->
                    viewModel.getRequestDocuments(
                        id,
                        RequestType.WORK_PERMIT.typeName
                    )
                }
                // When no single unit is found, unitId and unitNum keep the empty values set
                // above.
                val singleUnit =
                    viewModel.getSingleUnit(workPermitModel.communityId, workPermitModel.buildingId)
                singleUnit?.let { unit ->
                    workPermitModel.unitId = unit.id
                    workPermitModel.unitNum = unit.name
                    binding.unitNumEditTextLayout.templateEditText.error = null
                }
            }
        }
    }

    companion object {
        // Click handlers for the options of the category-of-work dialog
        private fun categoryWorkClick(fragment: WorkPermitFragment, view: TextView, dialog: Dialog, clickedView: View) {
            // Duration and both dates are reset only when the category actually changes. Picking
            // the same option again keeps them and only refreshes the document list.
            if (fragment.workPermitModel.categoryOfWorks != view.text.toString()) {
                fragment.workPermitModel.categoryOfWorks = view.text.toString()
                fragment.binding.selectCategoryWorksSpinner.templateEditText.error = null
                fragment.binding.selectCategoryWorksSpinner.setMyInputValue(view.text.toString())
                fragment.binding.selectDurationOfWorksSpinner.templateEditText.setText("")
                fragment.workPermitModel.durationOfWork =
                    ""
                fragment.workPermitModel.fromDate =
                    ""
                fragment.binding.dateFromEditTextLayout.templateEditText.setText("")
                fragment.workPermitModel.toDate =
                    ""
                fragment.binding.dateToEditTextLayout.templateEditText.setText("")
            }
            val requestDocumentsResponseList = fragment.viewModel.requestDocumentsResponseList
            // A null list means the documents are not loaded yet. They are requested only when a
            // community is known; otherwise nothing is shown or fetched.
            if (requestDocumentsResponseList != null) {
                val dynamicDocList = requestDocumentsResponseList.map { document ->
                    DocType(
                        type = document.type.orEmpty(),
                        label = document.label.orEmpty(),
                        required = document.required,
                        refType = document.refType,
                        requestSubType = document.requestSubType.orEmpty()
                    )
                }
                val newList: ArrayList<DocType> = arrayListOf()
                // Keep only the documents of the selected category of work
                dynamicDocList.forEach {
                    // Matching is exact and case-sensitive. A category other than "Major", "Minor"
                    // or "Pre-Approval" yields an empty list.
                    if (
                        ((fragment.workPermitModel.categoryOfWorks == "Major") && (it.requestSubType == "Major"))
                        || ((fragment.workPermitModel.categoryOfWorks == "Minor") && (it.requestSubType == "Minor"))
                        || ((fragment.workPermitModel.categoryOfWorks == "Pre-Approval") && (it.requestSubType == "Pre-Approval"))
                    ) {
                        newList.add(it)
                    }
                }
                fragment.setDynamicFieldsVisibility(newList)
            } else {
                if (fragment.workPermitModel.communityId.isNotEmpty()) {
                    fragment.viewModel.getRequestDocuments(
                        fragment.workPermitModel.communityId,
                        RequestType.WORK_PERMIT.typeName
                    )
                }
            }
            // The dialog closes whether or not the category changed or the documents were
            // available.
            dialog.dismiss()
        }

        /**
         * Does the same as categoryWorkClick, except that the category is stored before duration
         * and dates are cleared.
         */
        private fun categoryWorkClickResettingFirst(fragment: WorkPermitFragment, view: TextView, dialog: Dialog, clickedView: View) {
            if (fragment.workPermitModel.categoryOfWorks != view.text.toString()) {
                fragment.workPermitModel.categoryOfWorks = view.text.toString()
                fragment.binding.selectDurationOfWorksSpinner.templateEditText.setText("")
                fragment.workPermitModel.durationOfWork =
                    ""
                fragment.workPermitModel.fromDate =
                    ""
                fragment.binding.dateFromEditTextLayout.templateEditText.setText("")
                fragment.workPermitModel.toDate =
                    ""
                fragment.binding.dateToEditTextLayout.templateEditText.setText("")
                fragment.workPermitModel.categoryOfWorks = view.text.toString()
                fragment.binding.selectCategoryWorksSpinner.templateEditText.error = null
                fragment.binding.selectCategoryWorksSpinner.setMyInputValue(view.text.toString())
            }
            val requestDocumentsResponseList = fragment.viewModel.requestDocumentsResponseList
            if (requestDocumentsResponseList != null) {
                val dynamicDocList = requestDocumentsResponseList.map { document ->
                    DocType(
                        type = document.type.orEmpty(),
                        label = document.label.orEmpty(),
                        required = document.required,
                        refType = document.refType,
                        requestSubType = document.requestSubType.orEmpty()
                    )
                }
                val newList: ArrayList<DocType> = arrayListOf()
                // Keep only the documents of the selected category of work
                dynamicDocList.forEach {
                    if (
                        ((fragment.workPermitModel.categoryOfWorks == "Major") && (it.requestSubType == "Major"))
                        || ((fragment.workPermitModel.categoryOfWorks == "Minor") && (it.requestSubType == "Minor"))
                        || ((fragment.workPermitModel.categoryOfWorks == "Pre-Approval") && (it.requestSubType == "Pre-Approval"))
                    ) {
                        newList.add(it)
                    }
                }
                fragment.setDynamicFieldsVisibility(newList)
            } else {
                // Without a community id nothing is requested, and the document fields stay as
                // they were until the next selection.
                if (fragment.workPermitModel.communityId.isNotEmpty()) {
                    fragment.viewModel.getRequestDocuments(
                        fragment.workPermitModel.communityId,
                        RequestType.WORK_PERMIT.typeName
                    )
                }
            }
            dialog.dismiss()
        }

    }
}
