package com.calsavia.socienta.presentation.home.move_in

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.calsavia.socienta.databinding.FragmentMoveInBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.MoveInModel
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.presentation.home.welcome_screen.MovingTypeEnum
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.MyDateFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects

@AndroidEntryPoint
class MoveInFragment : Hilt_MoveInFragment(), FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {
    private lateinit var binding: FragmentMoveInBinding

    private var isEditMode: Boolean = false
    private var moveInModel: MoveInModel = MoveInModel()
    private var myName = ""
    private val TAG = ""
    private var isEnabled: Boolean = false
    /**
     * Builds or reuses the view, then fills it from the "item", "is_request_for_someone_else" and
     * "moving_type" arguments.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding survives view recreation when returning from the back stack, so inflation,
        // adapter setup and model binding run only once. The steps after this block run on every
        // call.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_move_in, container, false)
            setFilesAdapter()
            binding.viewModel = viewModel
            viewModel.setModel(moveInModel)
        }
        setViews()
        setObservers()
        checkFieldsSelection()
        // An "item" argument means an existing request is being shown. Without it the screen
        // behaves as a new request form.
        arguments?.let {
            val serializableRequestResponse =
                it.getParcelable<SerializableRequestResponse?>("item")
            serializableRequestResponse?.let { item ->
                binding.agreeCheck.isEnabled = false
                // The creator line is shown only when cm is non-empty.
                if (moveInModel.cm.isNullOrEmpty()) {
                    binding.txtCreatedBy.visibility = View.GONE
                } else {
                    binding.txtCreatedBy.visibility = View.VISIBLE
                }
                binding.shortTermLeasingCheck.isEnabled = true
                if (item.communityM?.movInDisclaimer.isNullOrEmpty()) {
                    binding.txtDisclaimer.visibility = View.GONE
                } else {
                    binding.txtDisclaimer.visibility = View.VISIBLE
                }
                binding.btnShowRequestComments.visibility = View.VISIBLE
                // The unread icon is set only when unReadCount is true. Null or false keeps the
                // default icon.
                item.unReadCount?.let {
                    if (it) {
                        binding.btnShowRequestComments.setImageResource(R.drawable.unread_white_comment_icon)
                    }
                }
                binding.btnShowRequestComments.setOnClickListener { _ ->
                    findNavController().navigate(
                        MoveInFragmentDirections.actionMoveInFragmentToCommentsFragment(
                            moveInModel.generatedId, item
                        )
                    )
                }

                viewModel.moveToMyOwnUnit.value = moveInModel.moveToMyUnit
                viewModel.shortTermLeasing.value = moveInModel.shortTermLeasing

                moveInModel.requestFor = item.requestFor
                moveInModel.granteeContact = item.granteeContact

                // True only when requestFor is a non-empty string.
                viewModel.requestForSomeone.value = !(moveInModel.requestFor.isNullOrEmpty())
                item.requestFor?.let {
                    if (it.isNotEmpty()) {
                        ShortTextEditTextOverFlowTitleProcedures(
                            binding = binding.tenantNameEditTextLayout,
                            "${getString(R.string.requester_name)}",
                            isToHide = false,
                            text = myName,
                            fieldName = "${getString(R.string.requester_name)}",
                        ).shape()
                        binding.nameEditTextLayout.setMyInputValue(item.granteeContact?.name)
                        binding.middleNameEditTextLayout.setMyInputValue(item.granteeContact?.middleName)
                        binding.surnameEditTextLayout.setMyInputValue(item.granteeContact?.surname)

                        // Only the first phone is used. A null number is stored as an empty
                        // string.
                        item.granteeContact?.phones?.firstOrNull()?.let { phone ->
                            binding.phoneEditTextLayout.setMyInputValue(phone.number ?: "")
                            moveInModel.phone = phone.number ?: ""
                        }
                        binding.emailEditTextLayout.root.visibility = View.VISIBLE
                        binding.phoneEditTextLayout.root.visibility = View.VISIBLE
                        // The grantee's name comes from the request, so these fields are locked
                        // and greyed out.
                        binding.nameEditTextLayout.templateEditText.isEnabled = false
                        binding.nameEditTextLayout.templateEditText.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.my_light_gray_1
                            )
                        )
                        binding.middleNameEditTextLayout.templateEditText.isEnabled = false
                        binding.middleNameEditTextLayout.templateEditText.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.my_light_gray_1
                            )
                        )
                        binding.surnameEditTextLayout.templateEditText.isEnabled = false
                        binding.surnameEditTextLayout.templateEditText.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.my_light_gray_1
                            )
                        )

                        binding.nameEditTextLayout.root.visibility = View.VISIBLE
                        binding.middleNameEditTextLayout.root.visibility = View.VISIBLE
                        binding.surnameEditTextLayout.root.visibility = View.VISIBLE
                        // Loads documents for the requestFor value.
                        viewModel.getDocs(it)
                    }
                }

                // Converts the server's ISO-8601 UTC timestamp into the "dd-MMM-yyyy HH:mm"
                // display form. The other dates are normalised to "dd-MMM-yyyy".
                moveInModel.moveInDate = MyDateFormatter.changeFormatFromTo(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", moveInModel.moveInDate, "dd-MMM-yyyy HH:mm"
                )
                moveInModel.startLeasingDate = MyDateFormatter.changeFormat(
                    "dd-MMM-yyyy", moveInModel.startLeasingDate
                )
                moveInModel.endLeasingDate = MyDateFormatter.changeFormat(
                    "dd-MMM-yyyy", moveInModel.endLeasingDate
                )
                moveInModel.moveOutDate = MyDateFormatter.changeFormat(
                    "dd-MMM-yyyy", moveInModel.moveOutDate
                )
                //hide docs upload  button
                binding.shortTermLeasingCheck.setChecked(moveInModel.shortTermLeasing)
                // Existing requests never show the document upload button.
                binding.landlordUploadDocsFormSubmitButton.visibility = View.GONE
                // Outside edit mode the lytDisable overlay is shown and all actions are disabled.
                if (!isEditMode) {
                    binding.lytDisable.visibility = View.VISIBLE
                    isEnabled = false
                    disableActions()
                }

                // Only approved requests get the consolidated download in the activity toolbar,
                // and only when hosted by HomeActivity.
                if ((item.status == RequestStatus.APPROVAL.status)) {
                    if (requireActivity() is HomeActivity) {
                        (requireActivity() as HomeActivity).binding.downloadButton.visibility =
                            View.VISIBLE
                        (requireActivity() as HomeActivity).binding.downloadButton.setOnClickListener { view ->
                            item.id?.let(::downloadConsolidate)
                        }
                    }
                } else {
                    // For any other status the in-form approval download button is hidden.
                    binding.btnDownloadApprovalRequestFile.visibility = View.GONE
                }

                // Short-term leasing shows the move-out date in place of the lease start and end
                // dates.
                if (moveInModel.shortTermLeasing) {
                    binding.dateMoveOutEditTextLayout.root.visibility = View.VISIBLE
                    binding.leaseStartDateEditTextLayout.root.visibility = View.GONE
                    binding.leaseEndDateEditTextLayout.root.visibility = View.GONE
                }
                // Only NEW or Rejected requests stay editable. The request id is copied into
                // generatedId so the toolbar save icon edits the existing record through onEdit.
                if (item.status == RequestStatus.Rejected.status || item.status == RequestStatus.NEW.status) {
                    isEnabled = true
                    setHasOptionsMenu(true)
                    moveInModel.generatedId = item.id ?: ""
                    (requireActivity() as HomeActivity).binding.saveIcon.setOnClickListener { view ->
                        viewModel.onEdit(moveInModel = moveInModel)
                    }
                } else {
                    isEnabled = false
                    disableActions()
                }
                if (moveInModel.communityObject != null) {
                    Log.d(
                        TAG, "KKK onCreateView: ${moveInModel.communityObject?.settings.toString()}"
                    )
                    // Community settings decide which fields are visible.
                    if (moveInModel.communityObject != null && moveInModel.communityObject!!.settings != null) {
                        setFieldsVisibility(moveInModel.communityObject!!.settings)
                    }
                }
                // Edit and delete buttons on the resident and stuff lists appear only in edit
                // mode.
                residentAdapter.showEditDeleteButtons(isEditMode)
                stuffAdapter.showEditDeleteButtons(isEditMode)
            }

        }
        // Bound after the dates are reformatted and the request fields are copied, so the layout
        // sees the display values.
        binding.item = moveInModel
        // getBoolean returns false when the key is absent, so this always assigns a value. It
        // takes precedence over the value derived from requestFor above.
        arguments?.let {
            it.getBoolean("is_request_for_someone_else").let { isRequestForSomeoneElse ->
                viewModel.requestForSomeone.value = isRequestForSomeoneElse
            }
        }
        arguments?.let {
            // Landlord and tenant set moveToMyOwnUnit. Short-term sets only shortTermLeasing and
            // leaves moveToMyOwnUnit as it was. Unknown values change neither.
            it.getString("moving_type")?.let { movingType ->
                when (movingType) {
                    MovingTypeEnum.MOVING_TYPE_LANDLORD.typeName -> {
                        viewModel.moveToMyOwnUnit.value = true
                    }

                    MovingTypeEnum.MOVING_TYPE_TENANT.typeName -> {
                        viewModel.moveToMyOwnUnit.value = false
                    }

                    MovingTypeEnum.MOVING_TYPE_TENANT_SHORT_TERM.typeName -> {
                        viewModel.shortTermLeasing.value = true
                    }
                }
                // Falls back to false when the community, its settings or requireVehicleDetails is
                // null.
                val showCarDetails = moveInModel.communityObject?.settings?.run {
                    this.requireVehicleDetails ?: false
                } ?: false
                val carDetails = if (viewModel.moveToMyOwnUnit.value == true) {
                    "${getString(R.string.landlord_car_details)}"
                } else {
                    "${getString(R.string.tenant_car_details)}"
                }
                ShortTextEditTextOverFlowTitleProcedures(
                    binding = binding.vehicleDetailsEditTextLayout,
                    carDetails,
                    isToHide = showCarDetails,
                    text = null,
                    fieldName = carDetails,
                ).shape()
                // The label chooses requester first, then landlord or tenant according to
                // moveToMyOwnUnit.
                val name = if (viewModel.requestForSomeone.value == true) {
                    "${getString(R.string.requester_name)}"
                } else {
                    if (viewModel.moveToMyOwnUnit.value == true) {
                        "${getString(R.string.landlord_name)}"
                    } else {
                        "${getString(R.string.tenant_name)}"
                    }
                }
                ShortTextEditTextOverFlowTitleProcedures(
                    binding = binding.tenantNameEditTextLayout,
                    name,
                    isToHide = false,
                    text = myName,
                    fieldName = name,
                ).shape()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view. In edit mode, back
        // asks before discarding changes.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEditMode) {
                        showDiscardChangesDialog()
                    } else {
                        if (Objects.nonNull(findNavController())) {
                            // Navigates up through the instrumented NavigationController wrapper.
                            NavigationController.navigateUp(findNavController())
                        } else {
                            findNavController().navigateUp()
                        }
                    }
                }
            })
        return binding.root
    }

}
