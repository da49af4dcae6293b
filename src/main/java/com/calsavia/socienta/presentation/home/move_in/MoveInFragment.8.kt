package com.calsavia.socienta.presentation.home.move_in

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.responses.FacilityByBuildingResponse
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.remote.responses.facility.Time
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.databinding.FragmentMoveInBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.ContactM
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.EmailAPIModel
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.FacilityModel
import com.calsavia.socienta.model.MoveInModel
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.documents.DocumentType
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Move-in request form. It covers creating and editing a request together with its optional
 * elevator booking, documents, terms and the person the request is for.
 */
@Instrumented
@AndroidEntryPoint
class MoveInFragment : Hilt_MoveInFragment(), FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {
    private lateinit var binding: FragmentMoveInBinding
    /**
     * Form state shared by all observers. Whatever it holds when the chain runs is what gets
     * submitted.
     */
    private var moveInModel = MoveInModel()
    private var myName: String = ""
    /**
     * Selects the edit paths (edit, post or delete the booking) instead of the create paths after
     * files upload.
     */
    private var isEditMode = false
    /**
     * While true, fetched community and unit names do not overwrite values already in the form.
     */
    private var isReloading = false

    private val TAG = this::class.java.simpleName


    /**
     * Registers the click listeners and every view-model observer. Observers are bound to
     * viewLifecycleOwner, so they stop with the view and must be registered again for a new one.
     */
    private fun setObservers() {
        binding.addResidentButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type_move_in", "add_resident")
            // The number is one past the current count, so with 2 residents the new one is number
            // 3.
            bundle.putInt("resident_number", moveInModel.residents.size + 1)
            findNavController().navigate(
                R.id.fillResidentFragment,
                bundle
            )
        }

        binding.addStuffButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type_move_in", "add_staff")
            // The number is one past the current count, so with 2 staff members the new one is
            // number 3.
            bundle.putInt("staff_number", moveInModel.staffMembers.size + 1)
            findNavController().navigate(
                R.id.fillResidentFragment,
                bundle
            )
        }
        // Validation results are passed to validateFields.
        getViewModel().validation.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<MoveInValidation> {
            override fun onEventUnhandledContent(event: MoveInValidation) {
                validateFields(event)
            }
        }))

        getViewModel().moveToMyOwnUnit.observe(viewLifecycleOwner) { moveToMyOwnUnit ->

            moveInModel.moveToMyUnit = moveToMyOwnUnit

            // Moving into one's own unit has no lease period. Both lease dates are hidden and
            // cleared in the model and the views, so stale dates are not submitted.
            if (moveToMyOwnUnit == true) {

                binding.leaseStartDateEditTextLayout.root.visibility = View.GONE
                moveInModel.startLeasingDate = ""
                binding.leaseStartDateEditTextLayout.templateEditText.setText("")

                binding.leaseEndDateEditTextLayout.root.visibility = View.GONE
                moveInModel.endLeasingDate = ""
                binding.leaseEndDateEditTextLayout.templateEditText.setText("")

            } else {
                // Only an explicit false counts. A null shortTermLeasing leaves the fields and the
                // move-out date untouched.
                if (getViewModel().shortTermLeasing.value == false) {
                    binding.dateMoveOutEditTextLayout.root.visibility = View.GONE
                    binding.leaseStartDateEditTextLayout.root.visibility = View.VISIBLE
                    binding.leaseEndDateEditTextLayout.root.visibility = View.VISIBLE

                    binding.dateMoveOutEditTextLayout.templateEditText.setText("")
                    moveInModel.moveOutDate = ""
                }
            }
            // Labels change only when short-term leasing is explicitly false. In the short-term
            // case the guest labels set by the other observer remain.
            if (getViewModel().shortTermLeasing.value == false) {
                if (moveToMyOwnUnit) {
                    setSomeOneElseLabels(
                        getString(R.string.owner_name),
                        getString(R.string.owner_email),
                        getString(R.string.owner_middle_name),
                        getString(R.string.owner_surname),
                        getString(R.string.owner_phone)
                    )
                } else
                    setSomeOneElseLabels(
                        getString(R.string.tenant_name),
                        getString(R.string.tenant_email),
                        getString(R.string.tenant_middle_name),
                        getString(R.string.tenant_surname),
                        getString(R.string.tenant_phone)
                    )

            }
        }

        getViewModel().shortTermLeasing.observe(viewLifecycleOwner) {

            // Visibility follows the checkbox state, but the model and labels below use the
            // emitted value. Both must agree for the form to stay consistent.
            if (binding.shortTermLeasingCheck.isChecked) {
                binding.dateMoveOutEditTextLayout.root.visibility = View.VISIBLE
                binding.leaseStartDateEditTextLayout.root.visibility = View.GONE
                moveInModel.startLeasingDate = ""
                binding.leaseStartDateEditTextLayout.templateEditText.setText("")

                binding.leaseEndDateEditTextLayout.root.visibility = View.GONE
                moveInModel.endLeasingDate = ""
                binding.leaseEndDateEditTextLayout.templateEditText.setText("")

            } else {
                binding.dateMoveOutEditTextLayout.root.visibility = View.GONE
                // When moving to one's own unit, the lease fields stay hidden. Only the move-out
                // field is hidden here.
                if (getViewModel().moveToMyOwnUnit.value == false) {
                    binding.leaseStartDateEditTextLayout.root.visibility = View.VISIBLE
                    binding.leaseEndDateEditTextLayout.root.visibility = View.VISIBLE

                    binding.dateMoveOutEditTextLayout.templateEditText.setText("")
                    moveInModel.moveOutDate = ""
                }

            }

            moveInModel.shortTermLeasing = it
            if (getViewModel().moveToMyOwnUnit.value == false && !it) {
                // Setting a LiveData value notifies observers even when it is unchanged. The
                // moveToMyOwnUnit observer therefore runs again and re-applies the tenant
                // visibility and labels after short-term leasing is switched off.
                getViewModel().moveToMyOwnUnit.value = moveInModel.moveToMyUnit
                if (getViewModel().moveToMyOwnUnit.value == false) {

                    moveInModel.moveOutDate = ""
                }
            }

            if (it) {
                setSomeOneElseLabels(
                    getString(R.string.guest_name),
                    getString(R.string.guest_email),
                    getString(R.string.guest_middle_name),
                    getString(R.string.guest_surname),
                    getString(R.string.guest_phone)
                )
            } else {
                if (getViewModel().moveToMyOwnUnit.value == true) {
                    setSomeOneElseLabels(
                        getString(R.string.owner_name),
                        getString(R.string.owner_email),
                        getString(R.string.owner_middle_name),
                        getString(R.string.owner_surname),
                        getString(R.string.owner_phone)
                    )
                } else
                    setSomeOneElseLabels(
                        getString(R.string.tenant_name),
                        getString(R.string.tenant_email),
                        getString(R.string.tenant_middle_name),
                        getString(R.string.tenant_surname),
                        getString(R.string.tenant_phone)
                    )

            }

        }
        // Only true is handled. False or null leaves the contact fields as they were.
        getViewModel().requestForSomeone.observe(viewLifecycleOwner) { requestForSomeone ->
            when (requestForSomeone) {
                true -> {
                    binding.nameEditTextLayout.root.visibility = View.VISIBLE
                    binding.middleNameEditTextLayout.root.visibility = View.VISIBLE
                    binding.surnameEditTextLayout.root.visibility = View.VISIBLE
                    binding.emailEditTextLayout.root.visibility = View.VISIBLE
                    binding.phoneEditTextLayout.root.visibility = View.VISIBLE

                    // The requester field is filled with this user's name.
                    ShortTextEditTextOverFlowTitleProcedures(
                        binding.tenantNameEditTextLayout,
                        getString(R.string.requester_name),
                        true,
                        myName,
                        getString(R.string.requester_name)
                    ).shape()
                }
            }

        }


        // Field actions from the view model are passed to onFieldSelected.
        getViewModel().action.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<MoveInActions> {
            override fun onEventUnhandledContent(event: MoveInActions) {
                onFieldSelected(event)
            }
        }))

        getViewModel().termResponse.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<TermsByCommunitiesResponse>> {
            override fun onEventUnhandledContent(event: Resource<TermsByCommunitiesResponse>) {
                when (event) {
                    is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                    is Resource.Success -> {
                        val response = (event as Resource.Success).response
                        moveInModel.termsAndCondition = response.body
                        // A null body means no terms. The terms text, container and agree checkbox
                        // are all hidden.
                        if (response.body == null) {
                            binding.termsAndCondTextView.visibility = View.GONE
                            binding.termsContainer.visibility = View.GONE
                            binding.agreeCheck.visibility = View.GONE

                        } else {
                            response.body?.let {
                                binding.termsAndCondTextView.visibility = View.VISIBLE
                                binding.termsContainer.visibility = View.VISIBLE
                                binding.agreeCheck.visibility = View.VISIBLE
                                binding.termsAndCondContentTextView.visibility = View.GONE
                                binding.termsWebView.visibility = View.VISIBLE
                                // The HTML body is shown in the WebView, and the plain text view
                                // is hidden.
                                binding.termsWebView.loadData(it, "text/html", "UTF-8")
                            }

                        }
                        showProgressBar(binding.moveInProgressBar, false)
                    }
                    is Resource.DataError -> {
                        // On failure, the plain text view shows the no-terms message.
                        binding.termsAndCondContentTextView.text = getString(R.string.no_terms)
                        showProgressBar(binding.moveInProgressBar, false)
                        // DataError responses are cast to ErrorManager and Exception responses to
                        // String. Any other payload type throws ClassCastException here and in the
                        // handlers below.
                        val errorModel = event.response as ErrorManager
                        errorModel.error?.let { showSnack(it) }
                    }
                    is Resource.Exception -> {
                        binding.termsAndCondContentTextView.text = getString(R.string.no_terms)
                        showProgressBar(binding.moveInProgressBar, false)
                        val errorMessage = event.response as String
                        showSnack(errorMessage)
                    }
                }
            }
        }))
        getViewModel().moveInResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<IdResponse>> {
                override fun onEventUnhandledContent(event: Resource<IdResponse>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            // The confirmation screen receives the id already held in the model.
                            // The IdResponse body is not read.
                            findNavController().navigate(
                                MoveInFragmentDirections.actionMoveInFragmentToThanksSubmittingRequestFragment(
                                    moveInModel.generatedId,
                                    RequestType.MOVE_IN.typeName
                                )
                            )
                        }
                        is Resource.DataError -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorModel = event.response as ErrorManager
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorMessage = event.response as String
                            showSnack(errorMessage)
                        }
                    }
                }
            })
        )
        getViewModel().uploadFileResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            // A successful upload starts the submission chain: files, then the
                            // booking if any, then the move-in request. The booking must exist
                            // first so its id can travel with the move-in.
                            if (!isEditMode) {

                                if (moveInModel.hasBooking)
                                    // The booking is created first. submitBookingRequestResponse
                                    // stores its id in bookingId and then posts the move-in
                                    // request.
                                    getViewModel().submitBookingRequest(moveInModel)
                                else
                                    getViewModel().postMoveInRequest(moveInModel)


                            } else {
                                // In edit mode the existing booking decides whether it is created, edited or removed
                                if (moveInModel.bookingModel?.id.isNullOrEmpty())
                                    // Inside this branch there is no stored booking id, so the
                                    // first test is false and routing depends only on hasBooking.
                                    // Without a booking the move-in is edited directly. With one,
                                    // the booking is posted first, and postBookingOnEditResponse
                                    // performs the edit.
                                    if (moveInModel.bookingModel?.id?.toString().isNullOrEmpty().not() || !moveInModel.hasBooking)
                                        getViewModel().editMoveInRequest(moveInModel)
                                    else
                                        getViewModel().postBookingOnEdit(moveInModel)
                                else if (moveInModel.hasBooking)
                                    // An existing booking that is still wanted is edited first.
                                    // The move-in edit runs from the booking response's success
                                    // handler, so the request never refers to a booking that
                                    // failed to update.
                                    getViewModel().editBookingRequest(moveInModel)
                                else
                                    getViewModel().deleteBookingOnEdit(moveInModel)
                            }

                        }
                        is Resource.DataError -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorModel = event.response as ErrorManager
                            Log.i(
                                TAG,
                                "  api  failed because of " + errorModel.error
                            )
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorMessage = event.response as String
                            Log.i(TAG, "api is failed because of $errorMessage")
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )

        getViewModel().uploadShortTermDocsResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<Any>> {
                override fun onEventUnhandledContent(event: Resource<Any>) {
                    when (event) {
                        is Resource.Loading -> {
                            showLoadingDialog()
                        }
                        is Resource.Success -> {
                            hideLoadingDialog()
                            showSnack(getString(R.string.success))
                            // After short-term documents upload, the document list for the request
                            // is fetched again so the adapter shows them.
                            getViewModel().getDocs(moveInModel.generatedId)
                        }
                        is Resource.DataError -> {
                            hideLoadingDialog()
                            val errorModel = event.response as ErrorManager
                            Log.i(TAG, "  api  failed because of " + errorModel.error)
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            hideLoadingDialog()
                            val errorMessage = event.response as String
                            Log.i(TAG, "api is failed because of $errorMessage")
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )

        getViewModel().fetchingCommunityName.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<String>> {
                override fun onEventUnhandledContent(event: Resource<String>) {
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            // While reloading, the community name already in the form is kept and
                            // not overwritten by the fetched one.
                            if (!isReloading) {
                                moveInModel.communityName = event.response
                                binding.selectUnitCommunityNameSpinner.setMyInputValue(event.response)
                            }
                        }
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.DataError -> {
                            val errorModel = event.response as ErrorManager
                            showProgressBar(binding.moveInProgressBar, false)
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            val errorMessage = event.response as String
                            showProgressBar(binding.moveInProgressBar, false)
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )
        getViewModel().editBookingRequestResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    // The bar is hidden before dispatching. A Loading event shows it again, and
                    // every other state leaves it hidden.
                    showProgressBar(binding.moveInProgressBar, false)

                    when (event) {
                        is Resource.Success -> {
                            // A successful booking edit is followed by the move-in edit.
                            getViewModel().editMoveInRequest(moveInModel)
                        }
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.DataError -> {
                            val errorModel = event.response as ErrorManager
                            showSnack(errorModel.error.toString())
                        }
                        is Resource.Exception -> {
                            val errorMessage = event.response.toString()
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )

        getViewModel().fetchingBuildingName.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<String>> {
                override fun onEventUnhandledContent(event: Resource<String>) {
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
                        }
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.DataError -> {
                            val errorModel = event.response as ErrorManager
                            showProgressBar(binding.moveInProgressBar, false)
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            val errorMessage = event.response as String
                            showProgressBar(binding.moveInProgressBar, false)
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )
        getViewModel().fetchingUnitName.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<String>> {
                override fun onEventUnhandledContent(event: Resource<String>) {
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            // While reloading, the unit number already in the form is kept and not
                            // overwritten by the fetched one.
                            if (!isReloading) {
                                moveInModel.unitNum = event.response
                                binding.unitNumEditTextLayout.setMyInputValue(event.response)
                            }
                        }
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.DataError -> {
                            val errorModel = event.response as ErrorManager
                            showProgressBar(binding.moveInProgressBar, false)
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            val errorMessage = event.response as String
                            showProgressBar(binding.moveInProgressBar, false)
                            Log.i(TAG, errorMessage)
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )

        getViewModel().docs.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            // Loaded documents go into the files adapter.
                            notifyFilesAdapter(event.response as ArrayList<UploadFileResponse>)
                        }
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.DataError -> {
                            val errorModel = event.response as ErrorManager
                            showProgressBar(binding.moveInProgressBar, false)
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            val errorMessage = event.response as String
                            showProgressBar(binding.moveInProgressBar, false)
                            Log.i(TAG, errorMessage)
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )
        getViewModel().communityRulesFileResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val response = event.response as ArrayList<UploadFileResponse>
                            // An empty rules list means nothing to agree to, so agreement is set
                            // and the request is submitted at once. Otherwise each H11 document is
                            // opened, and submission does not start from this handler.
                            if (response.isEmpty()) {
                                moveInModel.agreeCommunityRules = true
                                getViewModel().onSubmit(moveInModel)
                            } else {
                                response.forEach {
                                    // Only project documents of section H11 are shown. Other types
                                    // in the response are skipped.
                                    if (it.type == DocumentType.PROJECT_DOCUMENTS_SECTION_H11.type) {
                                        val model = FileModel(it.url ?: "", it.name ?: "").apply {
                                            uuid = it.id ?: ""
                                            isUploaded = true
                                        }
                                        onOpenFile(model, binding.root, this@MoveInFragment, true)
                                    }
                                }
                            }
                        }
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.DataError -> {
                            val errorModel = event.response as ErrorManager
                            showProgressBar(binding.moveInProgressBar, false)
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            val errorMessage = event.response as String
                            showProgressBar(binding.moveInProgressBar, false)
                            Log.i(TAG, errorMessage)
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )
        getViewModel().getRequestDocuments.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<RequestDocument>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<RequestDocument>>) {

                // This hides the bar first, the same way. Only Loading turns it back on.
                showProgressBar(binding.moveInProgressBar, false)
                when (event) {

                    is Resource.Loading -> {
                        showProgressBar(binding.moveInProgressBar, true)

                    }


                    is Resource.Success -> {
                        val myResponse = event.response.map { document ->
                            DocType(
                                type = document.type ?: "",
                                label = document.label ?: "",
                                required = document.required,
                                refType = document.refType,
                                requestSubType = document.requestSubType
                            )
                        }

                        // A missing LiveData value counts as false for both flags.
                        val isLandLord = getViewModel().moveToMyOwnUnit.value ?: false
                        val isShortTerm = getViewModel().shortTermLeasing.value ?: false

                        // Keep only the documents that belong to the current move-in kind
                        val updatedDocs: MutableList<DocType> = myResponse.filter {
                            when {
                                isLandLord && it.requestSubType == "landlord" -> true
                                isShortTerm && it.requestSubType == "shortTerm" -> true
                                !isLandLord
                                    && it.requestSubType == "tenant" && !isShortTerm
                                -> true
                                else -> false
                            }
                        }.toMutableList()

                        setDynamicFieldsVisibility(updatedDocs)
                    }

                    is Resource.DataError -> {
                        val errorModel = event.response as ErrorManager
                        // A null error message falls back to a fixed text.
                        showToast(errorModel.error ?: "Null Message")
                    }

                    is Resource.Exception -> {
                        val errorMessage = event.response.toString()
                        showToast(errorMessage)

                    }
                }
            }
        }))
        getViewModel().editMoveInResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            // The generated id is replaced only when the response carries one.
                            // Otherwise the id already in the model is used for navigation.
                            event.response.id?.let { moveInModel.generatedId = it }
                            findNavController().navigate(
                                MoveInFragmentDirections.actionMoveInFragmentToThanksSubmittingRequestFragment(
                                    moveInModel.generatedId,
                                    RequestType.MOVE_IN.typeName
                                )
                            )
                        }
                        is Resource.DataError -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorModel = event.response as ErrorManager
                            Log.i(
                                TAG,
                                "  api  failed because of " + errorModel.error
                            )
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorMessage = event.response as String
                            Log.i(TAG, "api is failed because of $errorMessage")
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )

        getViewModel().editBookingResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<IdResponse>> {
                override fun onEventUnhandledContent(event: Resource<IdResponse>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            // The booking edit succeeded, so the move-in edit follows. The
                            // progress bar stays up until that call reports back.
                            getViewModel().editMoveInRequest(moveInModel)
                        }
                        is Resource.DataError -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorModel = event.response as ErrorManager
                            Log.i(
                                TAG,
                                "  api  failed because of " + errorModel.error
                            )
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorMessage = event.response as String
                            Log.i(TAG, "api is failed because of $errorMessage")
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )

        getViewModel().deleteDocResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            val response = event.response
                            if (response.isNotEmpty()) {
                                val docDeleted = response.first()
                                // The keys and each list are copied before iterating, so removing
                                // a file does not raise ConcurrentModificationException. Files are
                                // matched against the first deleted entry's id.
                                DocumentsRequests.contactDocs.keys.toList().forEach { servant ->
                                    DocumentsRequests.contactDocs[servant]?.toList()
                                        ?.forEach { file ->
                                            if (file.id == docDeleted.id)
                                                DocumentsRequests.contactDocs[servant]?.remove(
                                                    file
                                                )
                                        }
                                }
                                // This iterates over a copy for the same reason. The pending list
                                // is matched by uuid, while the contact docs above are matched by
                                // id.
                                getViewModel().deleteDocsList.toList().forEach { file ->
                                    if (file.uuid == docDeleted.id)
                                        getViewModel().deleteDocsList.remove(file)
                                }
                            }

                            // Pending deletions run one at a time. Each success removes the
                            // deleted file from both lists and triggers the next deletion. Once
                            // the list is empty, the uploads start, and uploadFileResponse
                            // continues the chain.
                            if (getViewModel().deleteDocsList.size > 0)
                                getViewModel().deleteDocs(getViewModel().deleteDocsList[0])

                            else
                                getViewModel().uploadFiles()
                        }
                        is Resource.DataError -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorModel = event.response as ErrorManager
                            Log.i(
                                TAG,
                                "  api  failed because of " + errorModel.error
                            )
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorMessage = event.response as String
                            Log.i(TAG, "api is failed because of $errorMessage")
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )

        getViewModel().fetchingBuildingsFacilities.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<FacilityByBuildingResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<FacilityByBuildingResponse>>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            // The building's facilities fill the elevator spinner.
                            setElevatorSpinnerAdapter(event.response)
                        }
                        is Resource.DataError -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorModel = event.response as ErrorManager
                            Log.i(
                                TAG,
                                "  api  failed because of " + errorModel.error
                            )
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorMessage = event.response as String
                            Log.i(TAG, "api is failed because of $errorMessage")
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )

        getViewModel().submitBookingRequestResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            // A null booking id becomes an empty string, and the move-in request
                            // is still posted.
                            moveInModel.bookingId = event.response.id.orEmpty()
                            getViewModel().postMoveInRequest(moveInModel)
                        }
                        is Resource.DataError -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorModel = event.response as ErrorManager
                            Log.i(
                                TAG,
                                "  api  failed because of " + errorModel.error
                            )
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorMessage = event.response as String
                            Log.i(TAG, "api is failed because of $errorMessage")
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )
        getViewModel().fetchingFacilityHours.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<Time>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<Time>>) {
                    showProgressBar(binding.moveInProgressBar, false)
                    when (event) {
                        is Resource.Success -> {
                            val requestFacilities = event.response
                            // In edit mode, the slot already booked is added to the available
                            // hours so the current booking can still be selected.
                            moveInModel.bookingModel?.let { bookingResponse ->
                                if (!bookingResponse.id.isNullOrEmpty()) {
                                    // The label joins start and end, for example "10:00 - 11:00".
                                    // A null hour appears as "null" in the label, while the
                                    // separate start and end fields fall back to empty strings.
                                    val responseTime =
                                        Time(bookingResponse.startHour + " - " + bookingResponse.endHour,
                                            bookingResponse.startHour ?: "",
                                            bookingResponse.endHour ?: "",
                                            1,
                                            bookingResponse.allowedDuration,
                                            bookingResponse.maxDuration
                                        )
                                    // If no duration is stored, 60 is used.
                                    responseTime.setSelectDuration(bookingResponse.duration?.toInt() ?: 60)
                                    bookingResponse.timeResponse = responseTime
                                    requestFacilities.add(responseTime)
                                    if (requestFacilities.size > 1)
                                        // Sorting by start time places the added slot among the
                                        // server's slots.
                                        requestFacilities.sortBy { it.startTime }
                                }
                            }
                            // distinct() relies on Time's equality to drop entries that match each
                            // other.
                            setElevatorTime(requestFacilities.toMutableList().distinct().toMutableList())
                        }
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.DataError -> {
                            Log.i(TAG, "Response is DATA_ERROR")
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorModel = event.response as ErrorManager
                            Log.i(
                                TAG,
                                "  api  failed because of " + errorModel.error
                            )
                            errorModel.error?.let { showSnack(it) }
                        }
                        is Resource.Exception -> {
                            Log.i(TAG, "Response is EXCEPTION")
                            showProgressBar(binding.moveInProgressBar, false)
                            val errorMessage = event.response as String
                            Log.i(TAG, "api is failed because of $errorMessage")
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )
        getViewModel().fetchFacilityRequestResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    showProgressBar(binding.moveInProgressBar, false)
                    when (event) {
                        is Resource.Success -> {
                            val response = event.response
                            val bookingId = response.id

                            // A non-empty id means a booking exists. It is copied into
                            // bookingModel, which is created on first use.
                            if (bookingId.isNullOrEmpty().not()) {
                                if (moveInModel.bookingModel == null)
                                    moveInModel.bookingModel = FacilityModel()
                                moveInModel.bookingModel?.setFromResponse(response)
                                Log.i(
                                    javaClass.simpleName,
                                    "fetchFacilityRequestResponse: ${moveInModel.bookingModel}"
                                )
                            } else {
                                // With no booking id, all booking state is cleared and elevator
                                // booking is switched off, so later submissions take the
                                // no-booking paths.
                                moveInModel.hasBooking = false
                                moveInModel.bookingModel = null
                                moveInModel.bookingId = ""
                                changeBookingServiceElevator(false)

                            }

                        }
                        is Resource.Loading -> {
                            showProgressBar(binding.moveInProgressBar, true)

                        }
                        is Resource.DataError -> {
                            val errorModel = event.response as ErrorManager
                            Log.i(
                                TAG,
                                "  api  failed because of " + errorModel.error
                            )
                            errorModel.error?.let { showSnack(it) }

                        }
                        is Resource.Exception -> {
                            val errorMessage = event.response.toString()
                            Log.i(
                                TAG,
                                "  api  failed because of " + errorMessage
                            )
                            showSnack(errorMessage)

                        }
                    }
                }


            })
        )
        getViewModel().postBookingOnEditResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    showProgressBar(binding.moveInProgressBar, false)
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            // Nothing follows when the response has no id. The progress bar is
                            // hidden, and the edit is not sent.
                            event.response.id?.let {
                                moveInModel.bookingId = it
                                getViewModel().editMoveInRequest(moveInModel)
                            }
                        }
                        is Resource.DataError -> {
                            val errorModel = event.response as ErrorManager
                            showSnack(errorModel.error.toString())
                        }
                        is Resource.Exception -> {
                            val errorMessage = event.response.toString()
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )

        getViewModel().deleteBookingOnEditResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                    showProgressBar(binding.moveInProgressBar, false)
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            // The booking id is cleared so the edited move-in no longer refers to
                            // the deleted booking.
                            moveInModel.bookingId = ""
                            getViewModel().editMoveInRequest(moveInModel)
                        }

                        is Resource.DataError -> {
                            val errorModel = event.response as ErrorManager
                            showSnack(errorModel.error.toString())
                        }
                        is Resource.Exception -> {
                            val errorMessage = event.response.toString()
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )
        getViewModel().deleteMoveInRequest.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
            override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                showProgressBar(binding.moveInProgressBar, false)
                when (event) {
                    is Resource.Success -> {
                        showSnack(getString(R.string.request_deleted))
                        // After deletion, the form is closed by returning to the previous screen.
                        findNavController().popBackStack()
                    }
                    is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                    is Resource.DataError -> {
                        val errorModel = event.response as ErrorManager
                        showSnack(errorModel.error.toString())
                    }
                    is Resource.Exception -> {
                        val errorMessage = event.response.toString()
                        showSnack(errorMessage)
                    }
                }
            }
        }))
        getViewModel().deleteBookingOnDeleteResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                    showProgressBar(binding.moveInProgressBar, false)
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            // After the booking is deleted, the user goes to the request list and
                            // not back to this form.
                            findNavController().navigate(
                                MoveInFragmentDirections.actionMoveInFragmentToMyRequests()
                            )
                        }

                        is Resource.DataError -> {
                            val errorModel = event.response as ErrorManager
                            showSnack(errorModel.error.toString())
                        }
                        is Resource.Exception -> {
                            val errorMessage = event.response.toString()
                            showSnack(errorMessage)
                        }
                    }
                }


            })
        )
        getViewModel().fetchingContact.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ContactM>> {
            override fun onEventUnhandledContent(event: Resource<ContactM>) {
                when (event) {
                    is Resource.Success -> {
                        showProgressBar(
                            binding.moveInProgressBar,
                            false
                        )

                        event.response.let { contact ->
                            contact.isNew?.let {

                                // A null isNew leaves the contact fields untouched. A new contact
                                // stays editable. An existing one is filled in, locked and greyed
                                // out.
                                if (it) {
                                    moveInModel.requestFor = contact.id
                                    moveInModel.granteeContact = contact

                                    contact.name.let {
                                        moveInModel.granteeContact?.name = it
                                        binding.nameEditTextLayout.setMyInputValue(it)
                                    }
                                    contact.middleName.let {
                                        moveInModel.granteeContact?.middleName = it
                                        binding.middleNameEditTextLayout.setMyInputValue(it)
                                    }
                                    contact.surname.let {
                                        moveInModel.granteeContact?.surname = it
                                        binding.surnameEditTextLayout.setMyInputValue(it)
                                    }
                                    // contact and granteeContact are the same object, so this
                                    // replaces the grantee's emails with a single entry built from
                                    // the model's email.
                                    contact.emails = arrayListOf()
                                    contact.emails.add(EmailAPIModel(moveInModel.email, true))

                                    binding.nameEditTextLayout.templateEditText.isEnabled = true
                                    binding.nameEditTextLayout.templateEditText.setBackgroundColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.transparent
                                        )
                                    )

                                    binding.middleNameEditTextLayout.templateEditText.isEnabled =
                                        true
                                    binding.middleNameEditTextLayout.templateEditText.setBackgroundColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.transparent
                                        )
                                    )

                                    binding.surnameEditTextLayout.templateEditText.isEnabled = true
                                    binding.surnameEditTextLayout.templateEditText.setBackgroundColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.transparent
                                        )
                                    )

                                } else {

                                    moveInModel.requestFor = contact.id
                                    moveInModel.granteeContact = contact

                                    contact.name.let {
                                        moveInModel.granteeContact?.name = it
                                        binding.nameEditTextLayout.setMyInputValue(it)
                                    }
                                    contact.middleName.let {
                                        moveInModel.granteeContact?.middleName = it
                                        binding.middleNameEditTextLayout.setMyInputValue(it)
                                    }
                                    contact.surname.let {
                                        moveInModel.granteeContact?.surname = it
                                        binding.surnameEditTextLayout.setMyInputValue(it)
                                    }
                                    // Only the first phone number is shown, though the whole list
                                    // is stored on the grantee.
                                    contact.phones?.let {
                                        moveInModel.granteeContact?.phones = it
                                        if (it.isNotEmpty())
                                            binding.phoneEditTextLayout.setMyInputValue(
                                                it.first().number ?: ""
                                            )
                                    }

                                    binding.nameEditTextLayout.templateEditText.isEnabled = false
                                    binding.nameEditTextLayout.templateEditText.setBackgroundColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.my_light_gray_1
                                        )
                                    )
                                    binding.middleNameEditTextLayout.templateEditText.isEnabled =
                                        false
                                    binding.middleNameEditTextLayout.templateEditText.setBackgroundColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.my_light_gray_1
                                        )
                                    )

                                    binding.surnameEditTextLayout.templateEditText.isEnabled = false
                                    binding.surnameEditTextLayout.templateEditText.setBackgroundColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.my_light_gray_1
                                        )
                                    )
                                    // A null or blank requestFor skips the fetch, which also keeps
                                    // the !! below from failing.
                                    if (!moveInModel.requestFor.isNullOrBlank())
                                        getViewModel().getDocs(moveInModel.requestFor!!)

                                }
                            }

                        }

                    }
                    is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                    is Resource.DataError -> {
                        val errorModel = event.response as ErrorManager
                        showProgressBar(binding.moveInProgressBar, false)
                        errorModel.error?.let { showSnack(it) }
                    }
                    is Resource.Exception -> {
                        val errorMessage = event.response as String
                        showProgressBar(binding.moveInProgressBar, false)
                        showSnack(errorMessage)
                    }
                }
            }


        }))


    }

}
