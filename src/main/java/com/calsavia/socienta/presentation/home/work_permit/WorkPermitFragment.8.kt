package com.calsavia.socienta.presentation.home.work_permit

import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.databinding.FragmentWorkPermitBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.WorkPermitModel
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.model.fragment.fragments_with_messages.MessagesFragments
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen for filing a work permit request or editing an existing one. It also receives item
 * callbacks from the file list adapters.
 */
@AndroidEntryPoint
class WorkPermitFragment : MessagesFragments(), FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {

    private val TAG = WorkPermitFragment::class.java.simpleName

    private lateinit var binding: FragmentWorkPermitBinding
    /**
     * Decides whether a finished upload is followed by editRequest or postRequest.
     */
    private var isEditMode = false
    /**
     * Holds the form state. Its generated id and terms are read when the submit result arrives.
     */
    private var workPermitModel = WorkPermitModel()

    /**
     * Wires the view model's observables to the UI, handling loading,
     * success, error and exception states for each request.
     */
    private fun setObservers() {

        viewModel.validation.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<WorkPermitValidation> {
            override fun onEventUnhandledContent(event: WorkPermitValidation) {
                validateFields(event)
            }
        }))


        viewModel.action.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<WorkPermitActions> {
            override fun onEventUnhandledContent(event: WorkPermitActions) {
                onFieldSelected(event)
            }
        }))

        viewModel.response.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<IdResponse>> {
            override fun onEventUnhandledContent(event: Resource<IdResponse>) {
                when (event) {
                    is Resource.Loading -> {
                        showProgressBar(binding.workPermitProgressBar, true)
                    }

                    is Resource.DataError -> {
                        // DataError carries an ErrorManager and Exception carries a String. Any
                        // other payload makes these casts throw ClassCastException.
                        showProgressBar(binding.workPermitProgressBar, false)
                        (event.response as ErrorManager).error?.let {
                            showSnack(it)
                        }
                    }


                    is Resource.Success -> {
                        showProgressBar(binding.workPermitProgressBar, false)
                        // The thanks screen gets the model's generated id and the work-permit type
                        // name. The edit path navigates the same way.
                        val directions = WorkPermitFragmentDirections.actionWorkPermitFragmentToThanksSubmittingRequestFragment(workPermitModel.getGeneratedId(), RequestType.WORK_PERMIT.typeName)
                        findNavController().navigate(directions)
                    }

                    is Resource.Exception -> {
                        showProgressBar(binding.workPermitProgressBar, false)
                        showSnack(event.response as String)
                    }
                }
            }
        }))


        viewModel.termResponse.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<TermsByCommunitiesResponse>> {
            override fun onEventUnhandledContent(event: Resource<TermsByCommunitiesResponse>) {
                when (event) {
                    is Resource.Loading -> {
                        Log.i(TAG, "Response is LOADING")
                        showProgressBar(binding.workPermitProgressBar, true)

                    }

                    is Resource.DataError -> {
                        Log.i(TAG, "Response is DATA_ERROR")
                        showProgressBar(binding.workPermitProgressBar, false)
                        val errorManager = event.response as ErrorManager
                        Log.i(
                            TAG,
                            "  api  failed because of ${errorManager.error}"
                        )
                        errorManager.error?.let {
                            Snackbar.make(
                                requireView(),
                                it,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }

                    is Resource.Success -> {

                        val response = event.response as TermsByCommunitiesResponse

                        // The model keeps the body even when it is null, so it always reflects the
                        // latest terms fetch.
                        workPermitModel.termsAndCondition = response.body

                        // With no terms body, the terms section and its agree checkbox are hidden
                        // together.
                        if (response.body == null) {
                            binding.termsAndCondTextView.visibility = View.GONE
                            binding.termsContainer.visibility = View.GONE
                            binding.agreeCheck.visibility = View.GONE
                        } else {
                            response.body?.let {
                                binding.termsAndCondTextView.visibility = View.VISIBLE
                                binding.termsContainer.visibility = View.VISIBLE
                                binding.agreeCheck.visibility = View.VISIBLE
                                // The terms are rendered as HTML in the WebView, so the plain text
                                // view stays hidden.
                                binding.termsAndCondContentTextView.visibility = View.GONE
                                binding.termsWebView.visibility = View.VISIBLE
                                // The body is passed to the WebView as HTML in UTF-8.
                                binding.termsWebView.loadData(it, "text/html", "UTF-8")
                            }
                        }
                        showProgressBar(binding.workPermitProgressBar, false)
                    }

                    is Resource.Exception -> {
                        Log.i(TAG, "Response is EXCEPTION")
                        showProgressBar(binding.workPermitProgressBar, false)
                        Snackbar.make(requireView(), event.response as String, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }))

        viewModel.uploadFileResponse.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                when (event) {
                    is Resource.Loading -> {
                        Log.i(TAG, "Response is LOADING")
                        showProgressBar(binding.workPermitProgressBar, true)

                    }

                    is Resource.DataError -> {
                        Log.i(TAG, "Response is DATA_ERROR")
                        showProgressBar(binding.workPermitProgressBar, false)
                        val errorManager = event.response as ErrorManager
                        Log.i(
                            TAG,
                            "  api  failed because of ${errorManager.error}"
                        )
                        errorManager.error?.let {
                            Snackbar.make(
                                requireView(),
                                it,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }

                    is Resource.Success -> {
                        Log.i(TAG, "Response is SUCCESS")
                        showProgressBar(binding.workPermitProgressBar, false)
                        val response = event.response as ArrayList<UploadFileResponse>

                        // The request is posted or edited only after the files have uploaded. If
                        // the upload fails, nothing is submitted.
                        if (isEditMode) {
                            viewModel.editRequest(workPermitModel)
                        } else {
                            viewModel.postRequest(workPermitModel)
                        }

                    }

                    is Resource.Exception -> {
                        Log.i(TAG, "Response is EXCEPTION")
                        showProgressBar(binding.workPermitProgressBar, false)
                        Snackbar.make(requireView(), event.response as String, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }))


        viewModel.getRequestDocuments.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<RequestDocument>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<RequestDocument>>) {
                // The progress bar is hidden before every state. Loading then shows it again, so
                // the bar only stays visible while loading.
                showProgressBar(binding.workPermitProgressBar, false)
                when (event) {
                    is Resource.Success -> {
                        val response = event.response as ArrayList<RequestDocument>

                        // This check uses the unfiltered list. The header can therefore show even
                        // when the filter below leaves no fields for the chosen category.
                        if (response.isEmpty()) {
                            binding.docRequireForTextView.visibility = View.GONE
                            binding.onlyPdfImage.visibility = View.GONE
                        } else {
                            binding.docRequireForTextView.visibility = View.VISIBLE
                            binding.onlyPdfImage.visibility = View.VISIBLE
                        }
                        val listOfDocTypes = arrayListOf<DocType>()

                        response.forEach {

                            // Null fields become "" so DocType always gets non-null strings.
                            val type = it.type ?: ""
                            val label = it.label ?: ""
                            val requestSubType = it.requestSubType ?: ""

                            listOfDocTypes.add(DocType(type, label, required = it.required, refType = it.refType, requestSubType = requestSubType))
                        }


                        // Keep only the documents that belong to the selected category of works
                        val filteredList = listOfDocTypes.filter {
                            // A category other than these three, including an empty one, leaves
                            // the list empty and hides every document field. Null subtypes became
                            // "" above, so they never match. For example, with "Minor" selected
                            // and subtypes [Major, Minor, Minor], two entries remain.
                            return@filter (workPermitModel.categoryOfWorks == "Major" && it.requestSubType == "Major") ||
                                    (workPermitModel.categoryOfWorks == "Minor" && it.requestSubType == "Minor") ||
                                    (workPermitModel.categoryOfWorks == "Pre-Approval" && it.requestSubType == "Pre-Approval")
                                }

                        setDynamicFieldsVisibility(filteredList)
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.workPermitProgressBar, true)
                    }

                    is Resource.DataError -> {
                        val errorManager = event.response as ErrorManager
                        // A DataError with no message still shows a toast.
                        showToast(errorManager.error ?: "Null Message")
                    }

                    is Resource.Exception -> {
                        showToast(event.response.toString())
                    }
                }
            }
        }))


        viewModel.docs.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {

                when(event) {
                    is Resource.Success -> {

                        showProgressBar(binding.workPermitProgressBar, false)

                        val response = event.response as ArrayList<UploadFileResponse>
                        // contactDocs maps keys to lists, and flatten merges those lists. The
                        // entries are appended to the server list in place. For example, 2 server
                        // files plus entries holding 1 and 2 files give 5 rows.
                        response.addAll(DocumentsRequests.contactDocs.map {
                            it.value
                        }.flatten())

                        notifyFilesAdapter(response)

                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.workPermitProgressBar, true)
                    }

                    is Resource.DataError -> {
                        val errorManager = event.response as ErrorManager
                        showProgressBar(binding.workPermitProgressBar, false)
                        errorManager.error?.let {
                            showSnack(it)
                        }
                    }

                    is Resource.Exception -> {
                        val response = event.response as String
                        showProgressBar(binding.workPermitProgressBar, false)
                        Log.i(TAG, response)
                        showSnack(response)
                    }

                }
            }
        }))

        viewModel.deleteRequest.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
            override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                showProgressBar(binding.workPermitProgressBar, false)
                when (event) {
                    is Resource.Success -> {
                        // After a successful delete the fragment leaves by popping the back stack,
                        // not by navigating forward.
                        showSnack(getString(R.string.request_deleted))
                        findNavController().popBackStack()
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.workPermitProgressBar, true)
                    }

                    is Resource.DataError -> {
                        val response = event.response as ErrorManager
                        showSnack(response.error.toString())
                    }

                    is Resource.Exception -> {
                        val response = event.response
                        showSnack(response.toString())
                    }
                }
            }
        }))


        viewModel.editRequest.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
            override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                showProgressBar(binding.workPermitProgressBar, false)
                when (event) {
                    is Resource.Success -> {
                        Log.i(javaClass.simpleName, "Request is updated...")
                        showProgressBar(binding.workPermitProgressBar, false)
                        // An edit ends on the same thanks screen as a new request.
                        val directions = WorkPermitFragmentDirections.actionWorkPermitFragmentToThanksSubmittingRequestFragment(workPermitModel.getGeneratedId(), RequestType.WORK_PERMIT.typeName)
                        findNavController().navigate(directions)
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.workPermitProgressBar, true)
                    }

                    is Resource.DataError -> {
                        val response = event.response as ErrorManager
                        showSnack(response.error.toString())
                    }

                    is Resource.Exception -> {
                        val response = event.response
                        showSnack(response.toString())
                    }
                }
            }
        }))


        viewModel.deleteDocResponse.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                // The progress bar is hidden first for every state, and Loading shows it again.
                showProgressBar(binding.workPermitProgressBar, false)
                when (event) {
                    is Resource.Success -> {

                        // Delete pending documents one by one, then upload once none are left
                        if (viewModel.deleteDocsList.isNotEmpty()) {
                            // A success means the head of the queue was deleted, so it is dropped.
                            // The isNotEmpty guard keeps removeAt(0) from throwing if the queue
                            // was already emptied.
                            viewModel.deleteDocsList.removeAt(0)
                        }

                        // Upload starts only after every pending delete has succeeded. A DataError
                        // or Exception stops the chain, so neither the remaining deletes nor the
                        // upload run.
                        if (viewModel.deleteDocsList.isEmpty()) {
                            viewModel.uploadDoc()
                        } else {
                            // Each delete is sent only after the previous one succeeds, so the
                            // calls never overlap. For example, with queue [a, b], deleting a
                            // leaves [b], then b is deleted, then the upload runs.
                            viewModel.deleteDocs(viewModel.deleteDocsList.first())
                        }
                    }

                    is Resource.Loading -> {
                        showProgressBar(binding.workPermitProgressBar, true)
                    }

                    is Resource.DataError -> {
                        val response = event.response as ErrorManager
                        showSnack(response.error.toString())
                    }

                    is Resource.Exception -> {
                        val response = event.response
                        showSnack(response.toString())
                    }
                }
            }
        }))


    }
}
