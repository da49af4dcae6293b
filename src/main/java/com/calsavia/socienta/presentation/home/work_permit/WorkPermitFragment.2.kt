package com.calsavia.socienta.presentation.home.work_permit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.databinding.FragmentWorkPermitBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.WorkPermitModel
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject

@AndroidEntryPoint
class WorkPermitFragment : Hilt_WorkPermitFragment(), FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {

    @Inject
    lateinit var unknownFilesAdapter: UnknownFilesAdapter
    private val TAG = "WorkPermitFragment"
    private val viewModel: WorkPermitViewModel by viewModels()
    private lateinit var binding: FragmentWorkPermitBinding
    private var isEditMode = false
    var btnEdit: Button? = null
    private var workPermitModel = WorkPermitModel()
    private val unknownFilesTypesHashMap = LinkedHashMap<String, DocType>()
    private val unknownFilesTypes = ArrayList<String>()
    private val unknownFilesNames = ArrayList<String>()
    private val dynamicDocsAdapter: HashMap<String, FileAdapter> = HashMap()
    private var unknownType: String = ""
    private var to: DateOverFlowProcedures? = null
    var isEnabled = true

    // Maps duration unit names (singular and plural) to their unit index
    private val durationUnitMap: HashMap<String, Int> = hashMapOf(
        "hour" to 0,
        "hours" to 0,
        "day" to 1,
        "days" to 1,
        "week" to 2,
        "weeks" to 2,
        "month" to 3,
        "months" to 3,
        "year" to 4,
        "years" to 4
    )

    @SuppressLint("CheckResult")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is created once and reused when the view is recreated, so the file adapters
        // and model binding are set only once, while the views, observers and field checks below
        // run on every creation.
        if (!::binding.isInitialized) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_work_permit, container, false)
            setFilesAdapter()
            binding.viewModel = viewModel
            binding.item = workPermitModel
        }
        initViews()
        setObservers()
        checkFieldsSelection()
        val toolbarTitle =
            requireActivity().findViewById<Toolbar>(R.id.toolbar2).findViewById<TextView>(R.id.toolbar_title)
        (toolbarTitle as TextView).text = getString(R.string.work_permit)
        checkFieldsSelection()
        arguments?.let { bundle ->

            val data = bundle.getParcelable<SerializableRequestResponse>("item")

            // An "item" argument means an existing request is being shown, so the agreement
            // checkbox is locked and the request-only controls appear.
            data?.let { it ->
                binding.agreeCheck.isEnabled = false

                if (!it.communityM?.workPermitDisclaimer.isNullOrEmpty()) {
                    binding.txtDisclaimer.visibility = View.VISIBLE
                } else {
                    binding.txtDisclaimer.visibility = View.GONE
                }
                binding.btnShowRequestComments.visibility = View.VISIBLE
                // The icon is only switched to the unread variant here. A read request keeps the
                // layout's default icon.
                if (it.unReadCount == true) {
                    binding.btnShowRequestComments.setImageResource(R.drawable.unread_white_comment_icon)
                }
                // The captured request is forwarded to the comments screen together with the
                // model's generated id.
                binding.btnShowRequestComments.setOnClickListener { _ ->
                    findNavController().navigate(
                        WorkPermitFragmentDirections.actionWorkPermitFragmentToCommentsFragment(
                            workPermitModel.generatedId,
                            it
                        )
                    )
                }
                if (!workPermitModel.cm.isNullOrEmpty()) {
                    binding.txtCreatedBy.visibility = View.VISIBLE
                } else {
                    binding.txtCreatedBy.visibility = View.GONE
                }

                // Outside edit mode this overlay stops input on the form. The submit button is
                // hidden because the request already exists.
                if (!isEditMode) {
                    binding.disableLayout.visibility = View.VISIBLE
                }
                binding.landlordUploadDocsFormSubmitButton.visibility = View.GONE
                // The consolidated download is offered only for approved requests, and only when
                // hosted in HomeActivity. Other statuses hide the in-layout download button
                // instead.
                if (it.status == RequestStatus.APPROVAL.status) {
                    if (requireActivity() is HomeActivity) {
                        (requireActivity() as HomeActivity).binding.downloadButton.visibility =
                            View.VISIBLE
                        (requireActivity() as HomeActivity).binding.downloadButton.setOnClickListener { _ ->
                            it.id?.let { it1 ->
                                downloadConsolidate(
                                    it1
                                )
                            }
                        }
                    }
                } else binding.btnDownloadApprovalRequestFile.visibility = View.GONE
                // Any category other than exactly "Minor", including an empty one, is shown as
                // "Major". Clearing the error first keeps the programmatic value from showing a
                // stale validation message.
                if (workPermitModel.categoryOfWorks == "Minor") {
                    binding.selectCategoryWorksSpinner
                        .templateEditText
                        .error = null
                    binding.selectCategoryWorksSpinner.setMyInputValue("Minor")
                } else {
                    binding.selectCategoryWorksSpinner
                        .templateEditText
                        .error = null
                    binding.selectCategoryWorksSpinner.setMyInputValue("Major")
                }
                // Only new or rejected requests can be edited and saved. Every other status
                // disables the form actions.
                if (it.status == RequestStatus.Rejected.status || it.status == RequestStatus.NEW.status) {
                    isEnabled = true
                    setHasOptionsMenu(true)
                    (requireActivity() as HomeActivity).binding.saveIcon.setOnClickListener {
                        viewModel.onEdit(workPermitModel)
                    }
                } else {
                    isEnabled = false
                    disableActions(false)
                }
                if (workPermitModel.otherTypeOfWorks.isNotEmpty()) {
                    binding.selectAnotherTypeWorksSpinner.setMyTitle(workPermitModel.typeOfWorks)
                    binding.selectAnotherTypeWorksSpinner.root.visibility = View.VISIBLE
                }
            }

        }
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and does not pile up across recreations. In edit mode, back asks before discarding
        // changes.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEditMode) {
                        showDiscardChangesDialog()
                    } else
                        findNavController().navigateUp()
                }
            }
        )
        binding.landlordUploadDocsFormSubmitButton.setOnSingleCLick {
            viewModel.onSubmit(workPermitModel)
        }
        // The edit button is wired only if it was set before the view was created.
        btnEdit?.let {
            it.setOnSingleCLick {
                showSaveChangesDialog()
            }
        }
        // The model is bound again so the layout shows any changes made while handling the
        // arguments.
        binding.item = workPermitModel
        return binding.root
    }

    /**
     * This flattens every group of contact documents into one list. When there are none, the
     * adapter is not notified and keeps its current contents.
     */
    private fun loadContactDocs() {
        val contactDocs = ArrayList<UploadFileResponse>()
        DocumentsRequests.getContactDocs().forEach {
            it.value.forEach { file ->
                contactDocs.add(file)
            }
        }
        if (contactDocs.isNotEmpty())
            notifyFilesAdapter(contactDocs)
    }

}
