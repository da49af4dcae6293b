/*
 * Drives the move-in request form, creating a new request or showing, editing and deleting a
 * stored one, with every form value held in one mutable MoveInModel shared with MoveInViewModel
 * through setModel and data binding. For a stored request, onAttach fills the model from the
 * "item" argument and starts fetches, onCreateView applies it to the views, and the options menu
 * switches to edit mode. Taps arrive as MoveInActions events that open picker screens, whose
 * results return through the back stack entry's saved state into checkFieldsSelection. Submitting
 * runs validation, queued document deletions, upload, elevator booking and then posting or
 * editing, each step started by the previous step's response observer.
 */
package com.calsavia.socienta.presentation.home.move_in

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TimePicker
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.requests.DeleteRequestResponse
import com.calsavia.socienta.data.remote.requests.UploadShortTermsFilesRequest
import com.calsavia.socienta.data.remote.responses.BuildingM
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.FacilityByBuildingResponse
import com.calsavia.socienta.data.remote.responses.IdResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.remote.responses.TermsByCommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.remote.responses.facility.Time
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.databinding.DialogDeleteConfirmationBinding
import com.calsavia.socienta.databinding.DialogSaveChangesBinding
import com.calsavia.socienta.databinding.FragmentMoveInBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.ContactM
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.EmailAPIModel
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.FacilityModel
import com.calsavia.socienta.model.MoveInModel
import com.calsavia.socienta.model.MovingCompanyDetails
import com.calsavia.socienta.model.PetDetailedDetails
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.ResidentModel
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.DocumentType
import com.calsavia.socienta.model.documents.DocumentsRefTypes
import com.calsavia.socienta.model.documents.RequestDocument
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.email_procedures.EmailEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.number_procedures.NumberEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.phone_procedures.PhoneEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.fragment.base_fragment.MyBaseFragment
import com.calsavia.socienta.model.fragment.fragments_with_messages.MessagesFragments
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.presentation.home.welcome_screen.MovingTypeEnum
import com.calsavia.socienta.utils.Const
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.MyDateFormatter
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import javax.inject.Inject

/**
 * The fragment outlives its view when the user goes to a picker screen and comes back; binding,
 * moveInModel and the adapters are kept and only wired again, so values typed before navigating
 * are still there afterwards. The fragment itself is the click listener for FileAdapter items and
 * for UnknownFilesAdapter cards and upload buttons, which is why it implements both ItemListener
 * interfaces.
 */
@Instrumented
@AndroidEntryPoint(RetryFragment::class)
class MoveInFragment : Hilt_MoveInFragment(), FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {
    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation; it receives the
     * same moveInModel instance through setModel and is handed that model again on every validate,
     * upload, post, edit and delete call.
     */
    private val viewModel: MoveInViewModel by viewModels()
    /**
     * Inflated once in onCreateView and reused on every later call; anything touching it before
     * the first onCreateView would throw, which is why onAttach works only on moveInModel and the
     * view model.
     */
    private lateinit var binding: FragmentMoveInBinding
    /**
     * The single source of form state: filled from the "item" argument in onAttach, then changed
     * by field listeners, saved-state observers and response observers, and passed whole to each
     * view model request. Mutating this one object in place is how the binding, the view model and
     * this class all see the same values.
     */
    private var moveInModel = MoveInModel()
    /**
     * Looked up in the activity layout during onAttach, so the button belongs to the hosting
     * activity rather than this fragment's view; in edit mode its click opens the save-changes
     * dialog, and showSaveInsteadEditIcons makes it visible.
     */
    private lateinit var btnEdit: Button
    /**
     * Turned on only by the save item of the options menu. While true, back opens the discard
     * dialog, edit and delete buttons show on the resident, staff and file lists, the disabling
     * layout is not shown again on recreation, and a finished upload continues with the edit chain
     * instead of posting a new request.
     */
    private var isEditMode = false
    /**
     * Set once the user picks a community, building or unit; from then on, names fetched for the
     * stored request stop overwriting the community and unit fields, so a fresh pick is not
     * replaced by a late response. Nothing in this class sets it back to false.
     */
    private var isReloading = false
    /**
     * Assigned only in onCreateOptionsMenu, which runs after setHasOptionsMenu(true) for new or
     * rejected requests; showSaveInsteadEditIcons reads it, so that method must not run before the
     * menu exists.
     */
    private lateinit var menu: Menu
    /**
     * Gate for user actions: onFieldSelected, onCardClicked and onCardUnknownClicked do nothing
     * while it is false, and disableActions copies it onto the inputs. It becomes false for stored
     * requests whose status is neither new nor rejected, and true again for those two statuses.
     */
    private var isEnabled = true
    /**
     * setViews runs on every onCreateView while the same EditTexts are reused, and
     * addTextChangedListener stacks listeners rather than replacing them; this flag keeps the two
     * booking watchers from being added a second time. Click and focus listeners are replaced by
     * their setters, so they need no such guard.
     */
    private var bookingWatchersAdded = false

    /**
     * Lists moveInModel.residents; wired once in setFilesAdapter and updated with item-level
     * notify calls when residents are added, edited or deleted through the saved-state observers
     * and the delete callback.
     */
    @Inject
    lateinit var residentAdapter: ResidentAdapter

    /**
     * Same adapter type as residentAdapter, but bound to moveInModel.staffMembers and to the staff
     * add, edit and delete paths.
     */
    @Inject
    lateinit var stuffAdapter: ResidentAdapter

    /**
     * Shows one card per entry of unknownFilesTypesHashMap, each card listing its files through
     * its own FileAdapter taken from dynamicDocsAdapter.
     */
    @Inject
    lateinit var unknownFilesAdapter: UnknownFilesAdapter

    /**
     * Maps a document type key to its DocType for the current community and move-in kind; a
     * LinkedHashMap so the cards appear in the order the server listed them. Rebuilt in
     * setDynamicFieldsVisibility and consulted to accept returned files and to check required
     * documents on validation.
     */
    private val unknownFilesTypesHashMap = LinkedHashMap<String, DocType>()
    /**
     * Type keys in insertion order, holding only types whose request subtype matched the move-in
     * kind; onItemUnknownClicked looks up the clicked type by its position in this list.
     */
    private val unknownFilesTypes = ArrayList<String>()
    /**
     * Labels kept in the same order as unknownFilesTypes and cleared together with it.
     */
    private val unknownFilesNames = ArrayList<String>()

    /**
     * One FileAdapter per document type, created on demand in setRequiredDocuments and
     * notifyFilesAdapter and handed to unknownFilesAdapter; entries stay across rebuilds of the
     * type list, so a type that comes back reuses its adapter and the files already given to it.
     */
    private val dynamicDocsAdapter = HashMap<String, FileAdapter>()
    /**
     * Type chosen for the latest upload, set in onItemUnknownClicked just before opening the
     * upload screen.
     */
    private var unknownType = ""
    /**
     * The signed-in user's display name, built in setViews and used as the value of the tenant,
     * landlord or requester name field.
     */
    private var myName = ""
    private val TAG = "MoveInFragment"

    /**
     * Sets titles, hints, required flags and listeners for the whole form. It runs on every
     * onCreateView against a reused view, so each step here must be safe to repeat; the two text
     * watchers are the only additions guarded by a flag.
     */
    private fun setViews() {
        // These three name fields hold the other person in a request for someone else; they start
        // disabled and are enabled only when a contact lookup reports a new contact.
        binding.nameEditTextLayout.root.isEnabled = false
        binding.middleNameEditTextLayout.root.isEnabled = false
        binding.surnameEditTextLayout.root.isEnabled = false
        binding.bookingDurationLayout.visibility = View.GONE
        binding.selectUnitCommunityNameSpinner.setMyTitle(getString(R.string.property))
        binding.selectUnitCommunityNameSpinner.setMyHint(getString(R.string.property) + "*")
        binding.selectUnitCommunityNameSpinner.setMyRequired(true)

        binding.nationalityEditTextLayout.setMyTitle(getString(R.string.nationality))
        binding.nationalityEditTextLayout.setMyHint(getString(R.string.nationality) + "*")
        binding.nationalityEditTextLayout.setMyRequired(true)

        binding.unitNumEditTextLayout.setMyTitle(getString(R.string.unit_no))
        binding.unitNumEditTextLayout.setMyHint(getString(R.string.unit_no) + "*")
        binding.unitNumEditTextLayout.setMyRequired(true)
        // Numeric keyboard only; the value is normally written from the unit picker through
        // setMyInputValue.
        binding.unitNumEditTextLayout.templateEditText.inputType = InputType.TYPE_CLASS_NUMBER


        // Each procedures object is created, shaped once and dropped; onFieldSelected builds fresh
        // ones for the same layouts when the user actually opens a date picker.
        DateOverFlowProcedures(
            binding.dateMoveInEditTextLayout,
            getString(R.string.date_time_move_in),
            true,
            getString(R.string.move_in),
            requireActivity()
        ).shape()

        DateOverFlowProcedures(
            binding.dateMoveOutEditTextLayout,
            getString(R.string.date_time_move_out),
            true,
            getString(R.string.move_out),
            requireActivity()
        ).shape()

        DateOverFlowProcedures(
            binding.dateVaccinationEditTextLayout,
            getString(R.string.vaccination_date),
            false,
            getString(R.string.vaccination_date),
            requireActivity()
        ).shape()

        DateOverFlowProcedures(
            binding.leaseStartDateEditTextLayout,
            getString(R.string.start_leasing_date),
            true,
            getString(R.string.start_leasing_date),
            requireActivity()
        ).shape()

        DateOverFlowProcedures(
            binding.leaseEndDateEditTextLayout,
            getString(R.string.end_leasing_date),
            true,
            getString(R.string.end_leasing_date),
            requireActivity()
        ).shape()


        // The someone-else fields start with tenant labels; the moveToMyOwnUnit and
        // shortTermLeasing observers swap in owner or guest labels once those values are emitted.
        val tenantNameText = getString(R.string.tenant_name)
        val tenantMiddleNameText = getString(R.string.tenant_middle_name)
        val tenantSurnameText = getString(R.string.tenant_surname)
        val tenantEmailText = getString(R.string.tenant_email)
        val tenantPhoneText = getString(R.string.tenant_phone)

        setSomeOneElseLabels(
            tenantNameText,
            tenantEmailText,
            tenantMiddleNameText,
            tenantSurnameText,
            tenantPhoneText
        )

        // The stored first name defaults to "No Name" and the last name to an empty string, so a
        // user without a stored last name gets a trailing space, such as "No Name ". The result is
        // written to tenantName again on each view creation.
        val firstName =
            PreferenceManager.getInstance().getString("FIRST_NAME", "No Name") + " " +
                    PreferenceManager.getInstance().getString("LAST_NAME", "")
        myName = firstName
        moveInModel.tenantName = firstName

        ShortTextEditTextOverFlowTitleProcedures(
            binding.ownerNameEditTextLayout,
            getString(R.string.owner_name),
            true,
            null,
            getString(R.string.owner_name)
        ).shape()

        PhoneEditTextOverFlowTitleProcedures(
            binding.phoneNumEditTextLayout,
            getString(R.string.phone_no),
            true,
            null
        ).shape()

        ShortTextEditTextOverFlowTitleProcedures(
            binding.idNumberEditTextLayout,
            getString(R.string.id_number),
            false,
            null,
            getString(R.string.id_number)
        ).shape()

        ShortTextEditTextOverFlowTitleProcedures(
            binding.petTypeEditTextLayout,
            getString(R.string.pet_type),
            false,
            null,
            getString(R.string.pet_type)
        ).shape()

        ShortTextEditTextOverFlowTitleProcedures(
            binding.movingCompanyNameEditTextLayout,
            getString(R.string.moving_company_name),
            false,
            null,
            getString(R.string.moving_company_name)
        ).shape()

        ShortTextEditTextOverFlowTitleProcedures(
            binding.movingVehicleDetailsEditTextLayout,
            getString(R.string.moving_vehicle_details),
            false,
            null,
            getString(R.string.moving_vehicle_details)
        ).shape()

        ShortTextEditTextOverFlowTitleProcedures(
            binding.contactNumberEditTextLayout,
            getString(R.string.contact_number),
            false,
            null,
            getString(R.string.contact_number)
        ).shape()

        // The label follows a priority read at this moment: requester when asking for someone
        // else, otherwise landlord when moving into one's own unit, otherwise tenant. onCreateView
        // and the requestForSomeone observer shape this field again once those flags are known.
        ShortTextEditTextOverFlowTitleProcedures(
            binding.tenantNameEditTextLayout,
            when {
                viewModel.requestForSomeone.value == true -> getString(R.string.requester_name)
                viewModel.moveToMyOwnUnit.value == true -> getString(R.string.landlord_name)
                else -> getString(R.string.tenant_name)
            },
            false,
            myName,
            when {
                viewModel.requestForSomeone.value == true -> getString(R.string.requester_name)
                viewModel.moveToMyOwnUnit.value == true -> getString(R.string.landlord_name)
                else -> getString(R.string.tenant_name)
            }
        ).shape()

        EmailEditTextOverFlowTitleProcedures(
            binding.emailIdEditTextLayout,
            getString(R.string.email_id),
            true,
            null,
            getString(R.string.email_id)
        ).shape()

        ShortTextEditTextOverFlowTitleProcedures(
            binding.petDetailsEditTextLayout,
            getString(R.string.pet_details),
            true,
            null,
            getString(R.string.pet_details)
        ).shape()

        NumberEditTextOverFlowTitleProcedures(
            binding.numOfResidentsEditTextLayout,
            getString(R.string.number_of_residents),
            true,
            null,
            getString(R.string.number_of_residents),
            1
        ).shape()

        // Whether vehicle details are mandatory comes from the selected community's settings; with
        // no community yet the value is false, and onCreateView shapes the field again after
        // reading the moving type.
        val carDetailsRequired =
            moveInModel.communityObject?.settings?.requireVehicleDetails ?: false
        val carDetailsString =
            if (viewModel.moveToMyOwnUnit.value == true) getString(R.string.landlord_car_details) else getString(
                R.string.tenant_car_details
            )
        ShortTextEditTextOverFlowTitleProcedures(
            binding.vehicleDetailsEditTextLayout,
            carDetailsString,
            carDetailsRequired,
            null,
            carDetailsString
        ).shape()

        ShortTextEditTextOverFlowTitleProcedures(
            binding.additionalCommentEditTextLayout,
            getString(R.string.enter_additional_comment),
            false,
            null,
            getString(R.string.additional_comments_remarks)
        ).shape()

        // Only phones flagged as default are kept, and the first of them becomes the main phone.
        val list = ContactManager.getCurrentContact()?.contactResponse?.phones?.filter {
            it.isDefault == true
        }

        // Fills the main phone only when a default phone exists, keeping the form field and
        // moveInModel.phoneNum equal and clearing any error left from an earlier validation.
        if (list?.isNotEmpty() == true) {
            val mainPhone = list[0].number
            binding.phoneNumEditTextLayout.setMyInputValue(mainPhone ?: "")
            moveInModel.phoneNum = list[0].number ?: ""
            binding.phoneNumEditTextLayout.templateEditText.error = null
        }

        // The requester's own email comes from preferences and is locked and grayed, so it cannot
        // differ from the signed-in account.
        binding.emailIdEditTextLayout.setMyInputValue(
            PreferenceManager.getInstance().getString("EMAIL", "")
        )
        binding.emailIdEditTextLayout.templateEditText.isEnabled = false

        binding.emailIdEditTextLayout.templateEditText.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.my_light_gray_1
            )
        )

        // Both the raw text and the custom input value are set so the field shows and reports the
        // same name; the field is then locked and grayed like the email.
        binding.tenantNameEditTextLayout.templateEditText.setText(myName)

        binding.tenantNameEditTextLayout.setMyInputValue(myName)



        binding.tenantNameEditTextLayout.templateEditText.isEnabled = false

        binding.tenantNameEditTextLayout.templateEditText.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.my_light_gray_1
            )
        )
        // Checking the box switches to short-term mode: the move-out date appears and both lease
        // dates are hidden and emptied in the model and the view. Unchecking hides move-out and,
        // only when moveToMyOwnUnit is exactly false, shows lease dates again and clears move-out;
        // landlords keep lease dates hidden. This listener reacts only to user clicks, not to
        // setChecked.
        binding.shortTermLeasingCheck.setOnClickListener {
            if (binding.shortTermLeasingCheck.isChecked) {
                binding.dateMoveOutEditTextLayout.root.visibility = View.VISIBLE

                binding.leaseStartDateEditTextLayout.root.visibility = View.GONE
                moveInModel.startLeasingDate = ""
                binding.leaseStartDateEditTextLayout.templateEditText.setText("")
                binding.leaseEndDateEditTextLayout.root.visibility = View.GONE
                moveInModel.endLeasingDate = ""
                binding.leaseEndDateEditTextLayout.templateEditText.setText("")

                // Short-term documents are attached only for a request that already has an id and
                // a unit; a new request or one without a unit skips this, and the UNIT_ID observer
                // attaches them once a unit is chosen.
                if (!(moveInModel.generatedId.isEmpty() || moveInModel.unitId.isEmpty())) {

                    val new = UploadShortTermsFilesRequest()
                    new.request = moveInModel.generatedId
                    new.unit = moveInModel.unitId
                    viewModel.uploadShortTermDocs(new)


                }
            } else {

                binding.dateMoveOutEditTextLayout.root.visibility = View.GONE

                if (viewModel.moveToMyOwnUnit.value == false) {

                    binding.leaseStartDateEditTextLayout.root.visibility = View.VISIBLE
                    binding.leaseEndDateEditTextLayout.root.visibility = View.VISIBLE

                    binding.dateMoveOutEditTextLayout.templateEditText.setText("")
                    moveInModel.moveOutDate = ""

                }
            }
        }
        if (!bookingWatchersAdded) {
        bookingWatchersAdded = true
        binding.bookingHours.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing is checked until moveInModel.bookingTime is set. Clearing the field
                // writes "0" back, which fires this watcher again with "0".
                val bookingTimeModel = moveInModel.bookingTime ?: return
                if (s.isNullOrBlank()) {
                    binding.bookingHours.setText("0")
                    return
                } else if (s != "0") {
                    val hour = s.toString().toInt()
                    // Hours outside 0 to 23 are replaced by "0". When the total duration exceeds
                    // the slot's maxDuration, a snackbar shows the limit and both fields are
                    // reset; a missing maxDuration counts as 0, so then any positive total resets
                    // them.
                    if (hour < 0 || hour >= 24) {
                        binding.bookingHours.setText("0")
                        return
                    }
                    val enteredTime = MyDateFormatter.getMinutes(
                        moveInModel.bookingHours.toInt(),
                        moveInModel.bookingMinutes.toInt()
                    )
                    if (enteredTime > (bookingTimeModel.maxDuration ?: 0)) {
                        showSnack("Maximum is " + bookingTimeModel.maxDuration)
                        binding.bookingHours.setText("0")
                        binding.bookingMinutes.setText("0")
                        return
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.bookingMinutes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val bookingTimeModel = moveInModel.bookingTime ?: return
                if (s.isNullOrBlank()) {
                    binding.bookingMinutes.setText("0")
                    return
                } else if (s != "0") {
                    val min = s.toString().toInt()
                    // Same rule for minutes with the range 0 to 59; exceeding the slot's maximum
                    // resets both hours and minutes, not only the field being edited.
                    if (min < 0 || min >= 60) {
                        binding.bookingMinutes.setText("0")
                        return
                    }
                    val enteredTime = MyDateFormatter.getMinutes(
                        moveInModel.bookingHours.toInt(),
                        moveInModel.bookingMinutes.toInt()
                    )
                    if (enteredTime > (bookingTimeModel.maxDuration ?: 0)) {
                        showSnack("Maximum is " + bookingTimeModel.maxDuration)
                        binding.bookingHours.setText("0")
                        binding.bookingMinutes.setText("0")
                        return
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        }

        // Checked when the someone-else email loses focus: a well-formed address that differs from
        // the user's own, ignoring letter case, clears the error and looks the contact up; the
        // user's own address gets its own error, and anything else is marked invalid. The lookup
        // result arrives in the fetchingContact observer.
        binding.emailEditTextLayout.templateEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val email = binding.emailEditTextLayout.templateEditText.text
                val myEmail =
                    PreferenceManager.getInstance().getString("EMAIL", "").lowercase(Locale.ROOT)
                if (!email.isNullOrBlank() && Const.EMAIL_ADDRESS.matcher(email.toString())
                        .matches() && email.toString().lowercase(Locale.ROOT) != myEmail
                ) {
                    binding.emailEditTextLayout.templateEditText.error = null
                    viewModel.fetchContactByEmail(email.toString())
                } else if (email.toString().lowercase(Locale.ROOT) == myEmail) {
                    binding.emailEditTextLayout.templateEditText.error =
                        getString(R.string.current_email_is_invalid)
                } else {
                    binding.emailEditTextLayout.templateEditText.error =
                        getString(R.string.email_field_is_invalid)
                }

            }
        }

        // Starts validation; the view model answers through validation events, and the community
        // rules path can later call onSubmit again without another tap.
        binding.landlordUploadDocsFormSubmitButton.setOnSingleCLick {
            viewModel.onSubmit(moveInModel)
        }


        // btnEdit belongs to the activity, so this click replaces whatever listener it had; only
        // the save-changes dialog actually sends the edit.
        btnEdit.setOnSingleCLick {
            showSaveChangesDialog()
        }

    }

    /**
     * Delegates to the base class; the community rules observer calls it with isNonImage true to
     * open the rules document.
     */
    override fun onOpenFile(
        item: FileModel,
        delete: View,
        fragment: MyBaseFragment,
        isNonImage: Boolean?
    ) {
        super.onOpenFile(item, delete, fragment, isNonImage)
    }

    /**
     * Handles both first creation and recreation after returning from another screen. Order
     * matters: setViews shapes defaults, setObservers and checkFieldsSelection attach listeners,
     * and only then are argument-driven changes applied so they override those defaults.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // First creation only: the binding, list adapters and model hookup are kept for later
        // recreations, so typed values and list contents survive trips to picker screens.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_move_in, container, false)
            setFilesAdapter()
            binding.viewModel = viewModel
            viewModel.setModel(moveInModel)
        }
        // The short-term leasing box follows viewModel.shortTermLeasing both ways.
        binding.lifecycleOwner = viewLifecycleOwner
        // The lifecycle owner above is set on every call because each view gets a new
        // viewLifecycleOwner; observers registered below are tied to it and removed with the view,
        // so registering them again does not duplicate them.
        setViews()
        setObservers()
        checkFieldsSelection()
        // An "item" argument means a stored request is shown; moveInModel was already filled from
        // it in onAttach, so this block only adjusts views and flags.
        arguments?.let {
            val serializableRequestResponse =
                it.getParcelable<SerializableRequestResponse?>("item")
            serializableRequestResponse?.let { item ->
                binding.agreeCheck.isEnabled = false
                // The agree box is locked because terms were accepted when the request was made;
                // the created-by line shows only when the model has a cm value.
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
                // unReadCount is a Boolean flag here; true swaps in the unread comments icon.
                item.unReadCount?.let {
                    if (it) {
                        binding.btnShowRequestComments.setImageResource(R.drawable.unread_white_comment_icon)
                    }
                }
                // Opens the comments screen for this request with its generated id and the
                // original item.
                binding.btnShowRequestComments.setOnClickListener { _ ->
                    findNavController().navigate(
                        MoveInFragmentDirections.actionMoveInFragmentToCommentsFragment(
                            moveInModel.generatedId, item
                        )
                    )
                }

                // Copying the stored flags into the LiveData lets the observers registered in
                // setObservers redo labels and lease fields for this request once the view is
                // started.
                viewModel.moveToMyOwnUnit.value = moveInModel.moveToMyUnit
                viewModel.shortTermLeasing.value = moveInModel.shortTermLeasing

                // A non-empty requestFor marks a request made for someone else.
                moveInModel.requestFor = item.requestFor
                moveInModel.granteeContact = item.granteeContact

                viewModel.requestForSomeone.value = !(moveInModel.requestFor.isNullOrEmpty())
                // For a request made for someone else, the name field is relabelled as requester,
                // the other person's names and first phone come from granteeContact and are
                // locked, the phone also goes into moveInModel.phone, and that person's documents
                // are fetched with the requestFor id.
                item.requestFor?.let {
                    if (it.isNotEmpty()) {
                        ShortTextEditTextOverFlowTitleProcedures(
                            item = binding.tenantNameEditTextLayout,
                            "${getString(R.string.requester_name)}",
                            isRequired = false,
                            input = myName,
                            title = "${getString(R.string.requester_name)}",
                        ).shape()
                        binding.nameEditTextLayout.setMyInputValue(item.granteeContact?.name)
                        binding.middleNameEditTextLayout.setMyInputValue(item.granteeContact?.middleName)
                        binding.surnameEditTextLayout.setMyInputValue(item.granteeContact?.surname)

                        item.granteeContact?.phones?.firstOrNull()?.let { phone ->
                            binding.phoneEditTextLayout.setMyInputValue(phone.number ?: "")
                            moveInModel.phone = phone.number ?: ""
                        }
                        binding.emailEditTextLayout.root.visibility = View.VISIBLE
                        binding.phoneEditTextLayout.root.visibility = View.VISIBLE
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
                        viewModel.getDocs(it)
                    }
                }

                // Stored dates come in server formats and are turned into the display formats the
                // pickers use: move-in into "dd-MMM-yyyy HH:mm", the other three through
                // changeFormat into "dd-MMM-yyyy".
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
                // The box above was set with setChecked, which does not run its click listener, so
                // no short-term upload starts here. The create-form submit button is hidden
                // because stored requests are saved through the edit dialog or the activity's save
                // icon.
                binding.landlordUploadDocsFormSubmitButton.visibility = View.GONE
                // Outside edit mode the lytDisable layout is shown and all inputs are disabled,
                // until the save menu item switches to edit mode.
                if (!isEditMode) {
                    binding.lytDisable.visibility = View.VISIBLE
                    isEnabled = false
                    disableActions()
                }

                // Approved requests show the activity's download button, which fetches the
                // consolidated file for this request's id; the type check keeps the cast from
                // running in another activity.
                if ((item.status == RequestStatus.APPROVAL.status)) {
                    if (requireActivity() is HomeActivity) {
                        (requireActivity() as HomeActivity).binding.downloadButton.visibility =
                            View.VISIBLE
                        (requireActivity() as HomeActivity).binding.downloadButton.setOnClickListener { view ->
                            item.id?.let(::downloadConsolidate)
                        }
                    }
                } else {
                    binding.btnDownloadApprovalRequestFile.visibility = View.GONE
                }

                // Short-term requests show move-out instead of lease dates.
                if (moveInModel.shortTermLeasing) {
                    binding.dateMoveOutEditTextLayout.root.visibility = View.VISIBLE
                    binding.leaseStartDateEditTextLayout.root.visibility = View.GONE
                    binding.leaseEndDateEditTextLayout.root.visibility = View.GONE
                }
                // Only new or rejected requests can be changed: they get the options menu,
                // generatedId is taken from the item, and the activity's save icon sends the edit.
                // Any other status leaves the inputs disabled.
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
                // Applies the community's visibility settings again when the stored request
                // carries a community object.
                if (moveInModel.communityObject != null) {
                    Log.d(
                        TAG, "KKK onCreateView: ${moveInModel.communityObject?.settings.toString()}"
                    )
                    if (moveInModel.communityObject != null && moveInModel.communityObject!!.settings != null) {
                        setFieldsVisibility(moveInModel.communityObject!!.settings)
                    }
                }
                // Edit and delete buttons on both person lists follow the current edit mode.
                residentAdapter.showEditDeleteButtons(isEditMode)
                stuffAdapter.showEditDeleteButtons(isEditMode)
            }

        }
        // The binding gets the model after the date conversions above, so bound fields show the
        // display formats.
        binding.item = moveInModel
        // getBoolean returns false for a missing key, so requestForSomeone is assigned on every
        // pass through here.
        arguments?.let {
            it.getBoolean("is_request_for_someone_else").let { isRequestForSomeoneElse ->
                viewModel.requestForSomeone.value = isRequestForSomeoneElse
            }
        }
        // The moving type decides which flag applies: landlord and tenant set moveToMyOwnUnit,
        // short-term sets shortTermLeasing and leaves moveToMyOwnUnit as it was, and an unknown
        // name changes neither. The vehicle and name fields are shaped again afterwards because
        // their labels depend on those flags.
        arguments?.let {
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
                val showCarDetails = moveInModel.communityObject?.settings?.run {
                    this.requireVehicleDetails ?: false
                } ?: false
                val carDetails = if (viewModel.moveToMyOwnUnit.value == true) {
                    "${getString(R.string.landlord_car_details)}"
                } else {
                    "${getString(R.string.tenant_car_details)}"
                }
                ShortTextEditTextOverFlowTitleProcedures(
                    item = binding.vehicleDetailsEditTextLayout,
                    carDetails,
                    isRequired = showCarDetails,
                    input = null,
                    title = carDetails,
                ).shape()
                // Same label priority as in setViews: requester first, then landlord, then tenant.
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
                    item = binding.tenantNameEditTextLayout,
                    name,
                    isRequired = false,
                    input = myName,
                    title = name,
                ).shape()
            }
        }
        // Registered against the view lifecycle, so each view has one callback and it goes away
        // with the view. In edit mode back asks whether to discard changes instead of leaving the
        // screen.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEditMode) {
                        showDiscardChangesDialog()
                    } else {
                        if (Objects.nonNull(findNavController())) {
                            NavigationController.navigateUp(findNavController())
                        } else {
                            findNavController().navigateUp()
                        }
                    }
                }
            })
        return binding.root
    }

    // Collects the files of every contact document group and shows them, if there are any.
    private fun loadContactDocs() {
        // contactDocs is shared state in DocumentsRequests keyed by group; all groups are
        // flattened into one list, and notifyFilesAdapter skips uploads already listed by id, so
        // repeated calls do not duplicate cards.
        val filesList = ArrayList<UploadFileResponse>()

        for ((_, files) in DocumentsRequests.contactDocs) {
            for (file in files) {
                filesList.add(file)
            }
        }

        if (filesList.isNotEmpty()) {
            notifyFilesAdapter(filesList)
        }
    }

    // Maps each MoveInValidation result to an error on the matching form field,
    // a snackbar message, or a community rules download.
    private fun validateFields(validation: MoveInValidation) {
        // Results that show their own message, or none, skip the generic required-fields snackbar;
        // PASSPORT_FILE_EXPIRED and VISA_FILE_EXPIRED are excluded and also match no branch below,
        // so they produce no message. DYNAMIC_FILE_EXPIRED is not excluded and shows the generic
        // message before its own ones.
        if (validation != MoveInValidation.PASSPORT_FILE_EXPIRED &&
            validation != MoveInValidation.VISA_FILE_EXPIRED &&
            validation != MoveInValidation.REMOVE_ERRORS &&
            validation != MoveInValidation.NO_FACILITY_SELECTED &&
            validation != MoveInValidation.NO_FACILITY_TIME_SELECTED &&
            validation != MoveInValidation.NO_RESIDENT_ADDED &&
            validation != MoveInValidation.NO_STAFF_ADDED &&
            validation != MoveInValidation.UNKNOWN_DOC_REQUIRED &&
            validation != MoveInValidation.AGREE_COMMUNITY_RULES_REQUIRED
        ) {
            showSnack(getString(R.string.some_fields_required))
        }
        when (validation) {
            MoveInValidation.COMMUNITY_REQUIRED -> {
                binding.selectUnitCommunityNameSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.EMAIL_INVALID -> {
                binding.emailIdEditTextLayout.templateEditText.error =
                    getString(R.string.email_field_is_invalid)
            }

            MoveInValidation.EMAIL_REQUIRED -> {
                binding.emailIdEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.PET_DETAILS_REQUIRED -> {
                binding.petDetailsEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.NATIONALITY_REQUIRED -> {
                binding.nationalityEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.NUM_OF_RESIDENTS_REQUIRED -> {
                binding.numOfResidentsEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.NUM_OF_RESIDENTS_NOT_MATCHED -> {
                binding.numOfResidentsEditTextLayout.templateEditText.error =
                    getString(R.string.number_of_residents_not_matched)
            }

            MoveInValidation.SOMEONE_EMAIL_REQUIRED -> {
                binding.emailEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.SOMEONE_PHONE_REQUIRED -> {
                binding.phoneEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.SOMEONE_NAME_REQUIRED -> {
                binding.nameEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.SOMEONE_SURNAME_REQUIRED -> {
                binding.surnameEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.VEHICLE_DETAILS_REQUIRED -> {
                binding.vehicleDetailsEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.OWNER_NAME_REQUIRED -> {
                binding.ownerNameEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.TENANT_NAME_REQUIRED -> {
                binding.tenantNameEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.PHONE_NUM_REQUIRED -> {
                binding.phoneNumEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.UNIT_NUM_REQUIRED -> {
                binding.unitNumEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.MOVE_IN_DATE_REQUIRED -> {
                binding.dateMoveInEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.MOVE_OUT_DATE_REQUIRED -> {
                binding.dateMoveOutEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.AGREE_REQUIRED -> {
                // Shown directly with Snackbar rather than through showSnack.
                Snackbar.make(
                        requireView(),
                        getString(R.string.agree),
                        Snackbar.LENGTH_SHORT
                    ).show()
            }

            // No error is marked; the rules are fetched instead, and the response observer either
            // treats an empty rules list as accepted and submits again, or opens the rules
            // document.
            MoveInValidation.AGREE_COMMUNITY_RULES_REQUIRED -> {
                val communityId = moveInModel.communityId
                viewModel.loadCommunityRulesFile(communityId)
            }

            // Clears errors on the main fields and booking inputs; the someone-else, detailed pet
            // and moving-company fields keep whatever error they have.
            MoveInValidation.REMOVE_ERRORS -> {
                binding.selectUnitCommunityNameSpinner.templateEditText.error = null
                binding.emailIdEditTextLayout.templateEditText.error = null
                binding.petDetailsEditTextLayout.templateEditText.error = null
                binding.nationalityEditTextLayout.templateEditText.error = null
                binding.numOfResidentsEditTextLayout.templateEditText.error = null
                binding.vehicleDetailsEditTextLayout.templateEditText.error = null
                binding.ownerNameEditTextLayout.templateEditText.error = null
                binding.tenantNameEditTextLayout.templateEditText.error = null
                binding.phoneNumEditTextLayout.templateEditText.error = null
                binding.unitNumEditTextLayout.templateEditText.error = null
                binding.dateMoveInEditTextLayout.templateEditText.error = null
                binding.leaseStartDateEditTextLayout.templateEditText.error = null
                binding.leaseEndDateEditTextLayout.templateEditText.error = null
                binding.bookingServiceElevatorCheck.error = null
                binding.bookingHours.error = null
                binding.bookingMinutes.error = null
            }

            MoveInValidation.END_LEASE_REQUIRED -> {
                binding.leaseEndDateEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.START_LEASE_REQUIRED -> {
                binding.leaseStartDateEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.FACILITY_REQUIRED -> {
                binding.bookingServiceElevatorCheck.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.HOURS_IS_NOT_CORRECT -> {
                binding.bookingHours.error = getString(R.string.invalid_input)
            }

            MoveInValidation.MINUTES_IS_NOT_CORRECT -> {
                binding.bookingMinutes.error = getString(R.string.invalid_input)
            }

            MoveInValidation.TIME_OUT_OF_RANGE -> {
                showSnack(getString(R.string.duration_bigger_than_max_duration))
            }

            MoveInValidation.NO_FACILITY_SELECTED -> {
                showSnack(getString(R.string.no_selected_facilities))
            }

            MoveInValidation.NO_FACILITY_TIME_SELECTED -> {
                showSnack(getString(R.string.no_selected_times_for_booking))
            }

            MoveInValidation.NO_RESIDENT_ADDED -> {
                showSnack(getString(R.string.no_resident_added))
            }

            MoveInValidation.NO_STAFF_ADDED -> {
                showSnack(getString(R.string.no_staff_members_added))
            }

            MoveInValidation.PET_ID_REQUIRED -> {
                binding.idNumberEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.PET_TYPE_REQUIRED -> {
                binding.petTypeEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.VACCINATION_DATE_REQUIRED -> {
                binding.dateVaccinationEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.MOVING_COMPANY_NAME_REQUIRED -> {
                binding.movingCompanyNameEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.MOVING_COMPANY_VEHICLE_DETAILS_REQUIRED -> {
                binding.movingVehicleDetailsEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            MoveInValidation.MOVING_COMPANY_CONTRACT_NUMBER_REQUIRED -> {
                binding.contactNumberEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            // Relies on setDynamicFieldsVisibility having created a list for every type, so a type
            // with no files is present with an empty list. Each required empty type gets its own
            // snackbar, and its card is outlined red with the required label shown.
            MoveInValidation.UNKNOWN_DOC_REQUIRED -> {
                for (entry in moveInModel.unknownFiles.entries) {
                    Log.d(TAG, "filterValidation: ${entry.key}")
                    val docType = unknownFilesTypesHashMap[entry.key]
                    if (docType?.required == true) {
                        if (entry.value.isEmpty()) {
                            showSnack(
                                "${docType.label} ${getString(R.string.document_is_required)}"
                            )
                            unknownFilesAdapter.getAttachmentByType(entry.key)?.apply {
                                cardParent?.strokeColor = ContextCompat.getColor(requireContext(),R.color.my_red_2)
                                txtFieldRequired?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            // A file counts as expired when its document status, lowercased, is "inactive"; one
            // snackbar is shown per such file, labelled with its type.
            MoveInValidation.DYNAMIC_FILE_EXPIRED -> {
                for (entry in moveInModel.unknownFiles.entries) {
                    Log.d(TAG, "filterValidation: ${entry.key}")
                    val docType = unknownFilesTypesHashMap[entry.key]
                    entry.value.forEach {
                        if (it.document?.status?.lowercase() == "inactive")
                            showSnack(
                                "${docType?.label} ${getString(R.string.this_field_contains_expired_file)}"
                            )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Runs once, when the binding is first inflated. The resident and staff adapters are given the
     * model's lists, and every later add, edit or delete changes those lists and then sends the
     * matching notify call.
     */
    private fun setFilesAdapter() {
        residentAdapter.submitList(moveInModel.residents)
        residentAdapter.setListener(object : ResidentAdapter.ResidentItemListener{
            // Editing opens the resident screen with the item and "edit_resident"; the result
            // comes back under the "edit_resident" saved-state key.
            override fun onEditClicked(item: ResidentModel, position: Int) {
                val args = Bundle()
                args.putParcelable("item", item)
                args.putString("type_move_in", "edit_resident")
                findNavController().navigate(R.id.fillResidentFragment, args)

            }

            // Removes the resident and any queued new contact with the same id, then checks the
            // count. With numberOfResidents "3", two residents and two staff, deleting one
            // resident gives a total of 3 and clears the mismatch error; a non-numeric count is
            // read as 0.
            override fun onDeleteClicked(item: ResidentModel, position: Int) {
                moveInModel.residents.remove(item)
                moveInModel.newContacts.removeAll { it.id == item.id }
                residentAdapter.notifyItemRemoved(position)
                val total =
                    moveInModel.residents.size + moveInModel.staffMembers.size
                // Elvis binds tighter than ==, so this compares the parsed count, or 0, with the
                // total.
                if (moveInModel.numberOfResidents.toIntOrNull() ?: 0 == total) {
                    binding.numOfResidentsEditTextLayout.templateEditText.error = null
                }

            }
        })
        binding.residentsList.adapter = residentAdapter

        stuffAdapter.submitList(moveInModel.staffMembers)
        stuffAdapter.setListener(object : ResidentAdapter.ResidentItemListener{
            // Staff edits return under the "edit_stuff" key.
            override fun onEditClicked(item: ResidentModel, position: Int) {
                val args = Bundle()
                args.putParcelable("item", item)
                args.putString("type_move_in", "edit_staff")
                findNavController().navigate(R.id.fillResidentFragment, args)
            }

            // Same as the resident delete, for staff; the compared total still adds residents and
            // staff.
            override fun onDeleteClicked(item: ResidentModel, position: Int) {
                moveInModel.staffMembers.remove(item)
                moveInModel.newContacts.removeAll { it.id == item.id }
                stuffAdapter.notifyItemRemoved(position)
                val total =
                    moveInModel.residents.size + moveInModel.staffMembers.size
                if (moveInModel.numberOfResidents.toIntOrNull() ?: 0 == total) {
                    binding.numOfResidentsEditTextLayout.templateEditText.error = null
                }
            }
        })
        binding.stuffsList.adapter = stuffAdapter

        // Document cards flow left to right and wrap onto new rows.
        val layoutManager = FlexboxLayoutManager(requireActivity())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.FLEX_START
        binding.recyclerUnknownFiles.layoutManager = layoutManager
        binding.recyclerUnknownFiles.adapter = unknownFilesAdapter
        // Both hooks point back to this fragment, so upload taps and file-card taps reach
        // onItemUnknownClicked and onCardUnknownClicked.
        unknownFilesAdapter.listenerFragment = this
        unknownFilesAdapter.setListener(this)
    }

    /**
     * The building is stored and a reload marked before the facility request, so the elevator
     * spinner is refilled for the new building. Callers pass the building name as buildingNum.
     */
    private fun setBuildingValue(buildingId: String, buildingNum: String) {
        moveInModel.buildingId = buildingId
        moveInModel.buildingNum = buildingNum
        isReloading = true
        viewModel.updateElevatorFacilities(moveInModel.buildingId)
    }

    // Applies the current isEnabled state to every input of the form.
    private fun disableActions() {
        binding.selectUnitCommunityNameSpinner.root.isEnabled = isEnabled
        binding.emailIdEditTextLayout.root.isEnabled = isEnabled
        binding.petDetailsEditTextLayout.root.isEnabled = isEnabled
        binding.nationalityEditTextLayout.root.isEnabled = isEnabled
        binding.numOfResidentsEditTextLayout.root.isEnabled = isEnabled
        binding.bookingServiceElevatorCheck.isEnabled = isEnabled
        binding.elevatorSpinner.isEnabled = isEnabled
        binding.bookingTimeSpinner.isEnabled = isEnabled
        binding.bookingHours.isEnabled = isEnabled
        binding.bookingMinutes.isEnabled = isEnabled
        binding.vehicleDetailsEditTextLayout.templateEditText.isEnabled = isEnabled
        binding.ownerNameEditTextLayout.templateEditText.isEnabled = isEnabled
        binding.tenantNameEditTextLayout.templateEditText.isEnabled = isEnabled
        binding.phoneNumEditTextLayout.templateEditText.isEnabled = isEnabled
        binding.additionalCommentEditTextLayout.templateEditText.isEnabled = isEnabled
        binding.unitNumEditTextLayout.root.isEnabled = isEnabled
        binding.dateMoveInEditTextLayout.root.isEnabled = isEnabled
        binding.nameEditTextLayout.root.isEnabled = isEnabled
        binding.emailEditTextLayout.root.isEnabled = isEnabled
        binding.phoneEditTextLayout.root.isEnabled = isEnabled
        binding.middleNameEditTextLayout.root.isEnabled = isEnabled
        binding.surnameEditTextLayout.root.isEnabled = isEnabled
        binding.shortTermLeasingCheck.isEnabled = isEnabled
        binding.agreeCheck.isEnabled = isEnabled
    }

    // Observes the values that other screens pass back through the current back stack
    // entry's saved state, then clears any pending values.
    private fun checkFieldsSelection() {
        // Observers are added on each view creation and tied to the view lifecycle. A community
        // differing from the stored one clears building, unit and elevator booking and locks the
        // short-term box until a unit is picked; terms and move-in documents are reloaded even
        // when the same community is picked again.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_ID")
            ?.observe(viewLifecycleOwner) {
                isReloading = true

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
        // Stores the name and removes the required error from the property field.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COMMUNITY_NAME")
            ?.observe(viewLifecycleOwner) {
                moveInModel.communityName = it
                binding.selectUnitCommunityNameSpinner.templateEditText.error = null

            }
        // The property picker returns one object used both as the community holder and as the
        // building: its id becomes buildingId. Everything is cleared first, then buildingId is set
        // before setFieldsVisibility, because that call may turn the elevator booking on, which
        // needs a building id to load facilities.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PropertiesResponse>(
            "COMMUNITY_OBJECT"
        )?.observe(viewLifecycleOwner) {

            moveInModel.buildingId = ""
            moveInModel.buildingNum = ""
            moveInModel.unitId = ""
            moveInModel.unitNum = ""
            binding.shortTermLeasingCheck.isEnabled = false
            moveInModel.bookingServiceElevator=false
            binding.bookingServiceElevatorCheck.isChecked=false
            changeBookingServiceElevator(false)


            // The community object carries the settings later read by setFieldsVisibility,
            // onCreateView and the vehicle field.
            moveInModel.communityObject = it.communityM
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


            // The disclaimer is emptied and hidden when the picked property has none.
            if (it.movInDisclaimer.isNullOrEmpty()) {
                binding.txtDisclaimer.text = null
                binding.txtDisclaimer.visibility = View.GONE
            } else {
                binding.txtDisclaimer.text = it.movInDisclaimer
                binding.txtDisclaimer.visibility = View.VISIBLE
            }


        }


        // Stores the chosen country as nationality and clears the error.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("COUNTRY_NAME")
            ?.observe(viewLifecycleOwner) {
                moveInModel.nationality = it
                binding.nationalityEditTextLayout.setMyInputValue(it)
                binding.nationalityEditTextLayout.templateEditText.error = null

            }

        // A different building clears the unit and locks the short-term box; setBuildingValue runs
        // either way so facilities reload. Here buildingNum receives the building name, while the
        // property picker path stores subCommunityName.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PropertiesResponse>("BUILDING_OBJECT")
            ?.observe(viewLifecycleOwner) {
                if (moveInModel.buildingId != it.id) {
                    moveInModel.buildingId = it.id
                    moveInModel.unitId = ""
                    moveInModel.unitNum = ""
                    binding.shortTermLeasingCheck.isEnabled = false


                }
                setBuildingValue(it.id,it.name)

            }


        // A unit unlocks the short-term box; in short-term mode with an existing request id, the
        // short-term documents are attached for the new unit at once.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("UNIT_ID")
            ?.observe(viewLifecycleOwner) {
                isReloading = true

                moveInModel.unitId = it
                binding.shortTermLeasingCheck.isEnabled = true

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


        // A file returned from the upload screen is kept only if its document type is one of the
        // current types. It is appended to that type's list, the type's adapter is given the list
        // again, and the card's outline goes back to light gray with the required label hidden
        // because the list is no longer empty.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel>(
            "file_model"
        )?.observe(viewLifecycleOwner) { fileModel ->
            val document = fileModel?.document
            if (document != null) {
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
        // A picked existing contact (isNew false) gets the resident's details written onto it; a
        // new one is converted with getGranteeContactFromResident; both go into newContacts, while
        // a resident without a contact is only listed. The count then grows to fit: with
        // numberOfResidents "1", one staff member and a second resident added, the total is 3, so
        // the field becomes "3".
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
            // The new resident is last in the list, so only that row is inserted.
            residentAdapter.notifyItemInserted(moveInModel.residents.size - 1)


            val totalResidentsAndStuff =
                moveInModel.residents.size + moveInModel.staffMembers.size
            val totalNumber = moveInModel.numberOfResidents.toIntOrNull() ?: 0
            if (totalNumber < totalResidentsAndStuff) {
                moveInModel.numberOfResidents = totalResidentsAndStuff.toString()

            } else if (totalNumber == totalResidentsAndStuff) {
                binding.numOfResidentsEditTextLayout.templateEditText.error = null
            }


        }

        // Same handling as new residents, for staff; the count covers residents and staff
        // together.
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

            moveInModel.staffMembers.add(resident)
            stuffAdapter.notifyItemInserted(moveInModel.staffMembers.size - 1)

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

            // getGranteeContactFromResident changes the contact in place, so its return value is
            // not needed here.
            if (contactIndex >= 0) {
                moveInModel.newContacts.getOrNull(contactIndex)?.apply {
                    getGranteeContactFromResident(this, resident)

                }
            }

            val residentIndex = moveInModel.residents.indexOfFirst { it.id == resident.id }


            // The edited resident replaces the listed one and only its row is redrawn. A resident
            // whose id is not in the list is not added here.
            if ((residentIndex >= 0)) {
                moveInModel.residents[residentIndex] = resident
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



            // Staff counterpart of the resident edit; an id missing from the staff list changes
            // nothing.
            val residentIndex = moveInModel.staffMembers.indexOfFirst { it.id == resident.id }
            if ((residentIndex >= 0)) {
                moveInModel.staffMembers[residentIndex] = resident
                stuffAdapter.notifyItemChanged(residentIndex)
            }

        }

        // Set by the rules screen; accepting the rules there submits the form again without
        // another tap.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("IS_AGREE_COMMUNITY_RULES")
            ?.observe(viewLifecycleOwner) {
                moveInModel.agreeCommunityRules = it
                viewModel.onSubmit(moveInModel)

            }


        // Each key read above is removed from the handle after its observer is attached.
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

    /**
     * Makes sure each current type has a FileAdapter, gives the whole set to unknownFilesAdapter
     * and lists the type entries. When a contact-referenced type has no files yet and no grantee
     * contact is set, the user's contact documents are loaded to fill it.
     */
    private fun setRequiredDocuments() {
        if (dynamicDocsAdapter.isEmpty()) {
            dynamicDocsAdapter.clear()
            unknownFilesTypes.forEach { key ->
                dynamicDocsAdapter[key] = FileAdapter()
            }
        } else {
            unknownFilesTypes.forEach { key ->
                if (!dynamicDocsAdapter.containsKey(key))
                    dynamicDocsAdapter[key] = FileAdapter()
            }
        }

        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())
        unknownFilesAdapter.notifyDataSetChanged()

        val list =
            unknownFilesTypesHashMap.entries.filter { it.value.refType == DocumentsRefTypes.CONTACT.refType }.also {
                Log.d(TAG, "setRequiredDocuments: $it")
            }


        var hasEmpty = false

        // A contact document with no files and no grantee contact chosen needs the contact docs loaded
        list.forEach {
            // Types absent from unknownFiles are skipped; a non-empty list returns from this
            // forEach lambda only, moving on to the next type.
            if (moveInModel.unknownFiles.containsKey(it.key)) {

                moveInModel.unknownFiles[it.key]?.let {
                    if (it.isNotEmpty())
                        return@forEach

                }
                if (moveInModel.granteeContact?.id.isNullOrBlank()) {
                    hasEmpty = true
                }
            }
        }

        if (hasEmpty)
            loadContactDocs()
    }

    /**
     * Overwrites the given contact rather than building a new one: its id becomes the resident id,
     * its emails are replaced by one EmailAPIModel built from the resident's email with true, and
     * gender is lowercased. Callers passing a contact already in newContacts rely on this in-place
     * change.
     */
    private fun getGranteeContactFromResident(
        m: ContactM,
        model: ResidentModel,
    ): ContactM {
        m.apply {
            id = model.id
            emails = arrayListOf()
            emails.add(EmailAPIModel(model.email, true))
            name = model.fullName
            birthDate = model.dateOfBirth
            gender = model.gender.lowercase()
            nationality = model.nationality
            occupation = model.occupation
        }
        return m
    }

    /**
     * A null settings object changes nothing. Hidden text fields also have their text emptied, so
     * values entered for another community do not stay in a hidden field.
     */
    private fun setFieldsVisibility(settings: CommunitiesResponse.CommunitySettings?) {
        settings?.let {
            // Show fields if required by community
            if (it.requireNationality == true)
                binding.nationalityEditTextLayout.root.visibility = View.VISIBLE
            else {
                binding.nationalityEditTextLayout.templateEditText.text = null
                binding.nationalityEditTextLayout.root.visibility = View.GONE
            }

            if (it.requireNumberOfResidents == true)
                binding.numOfResidentsEditTextLayout.root.visibility = View.VISIBLE
            else {
                binding.numOfResidentsEditTextLayout.templateEditText.text = null
                binding.numOfResidentsEditTextLayout.root.visibility = View.GONE
            }

            if (it.requirePetDetails == true)
                binding.petDetailsEditTextLayout.root.visibility = View.VISIBLE
            else {
                binding.petDetailsEditTextLayout.templateEditText.text = null
                binding.petDetailsEditTextLayout.root.visibility = View.GONE
            }

            // Clears the vehicle error once the community no longer requires vehicle details.
            if (it.requireVehicleDetails != true) {
                binding.vehicleDetailsEditTextLayout.templateEditText.error = null
            }

            // Set booking elevator visibility
            if (it.moveInRequiresElevator == true) {
                // Turning the elevator on goes through changeBookingServiceElevator, which
                // unchecks the box again and shows a snackbar when no building is set.
                binding.bookingServiceElevatorCheck.visibility = View.VISIBLE
                binding.bookingServiceElevatorCheck.isChecked = true
                changeBookingServiceElevator(true)
            } else {
                binding.bookingServiceElevatorCheck.visibility = View.GONE
                binding.bookingServiceElevatorCheck.isChecked = false
                changeBookingServiceElevator(false)
            }

            // Set residents visibility
            if (it.requestsRequireResidentsDetails == true) {
                binding.residentLayout.visibility = View.VISIBLE
            } else {
                // Residents already added are dropped when the community does not ask for them, so
                // they are not sent with the request; staff below follow the same rule.
                moveInModel.residents.clear()
                binding.residentLayout.visibility = View.GONE
            }

            // Set staff visibility
            if (it.requestsRequireStaffDetails == true) {
                binding.stuffLayout.visibility = View.VISIBLE
            } else {
                moveInModel.staffMembers.clear()
                binding.stuffLayout.visibility = View.GONE
            }

            // Set Moving company details
            moveInModel.movingCompanyDetails = moveInModel.movingCompanyDetails ?: MovingCompanyDetails()
            // The details objects are created even when their sections stay hidden, so bound
            // fields always have an object to write into.
            if (it.requestsRequireMovingCompanyDetails == true) {
                binding.movingCompanyLayout.visibility = View.VISIBLE
            } else {
                binding.movingCompanyLayout.visibility = View.GONE
            }

            // Set detailed pet details
            moveInModel.petDetailedDetails = moveInModel.petDetailedDetails ?: PetDetailedDetails()
            if (it.requireDetailedPetDetails == true) {
                binding.petDetailsLayout.visibility = View.VISIBLE
            } else binding.petDetailsLayout.visibility = View.GONE
        }
    }

    /**
     * Turning on requires a building: without one the box is unchecked again and the booking
     * inputs stay hidden. Turning off keeps the booking model but marks facility and time as not
     * chosen. hasBooking always ends equal to the box's final state, which later decides whether a
     * booking is submitted.
     */
    private fun changeBookingServiceElevator(bool: Boolean) {
        if (bool) {
            if (moveInModel.buildingId.isEmpty()) {
                binding.bookingServiceElevatorCheck.isChecked = false
                binding.bookingInputsLayout.visibility = View.GONE
                showSnack(getString(R.string.please_select_community))
            } else {
                binding.bookingServiceElevatorCheck.isChecked = true
                binding.bookingInputsLayout.visibility = View.VISIBLE
                if (moveInModel.bookingModel == null)
                    moveInModel.bookingModel = FacilityModel()
                viewModel.updateElevatorFacilities(moveInModel.buildingId)
            }
        } else {
            binding.bookingServiceElevatorCheck.isChecked = false
            binding.bookingInputsLayout.visibility = View.GONE
            moveInModel.bookingModel?.hasFacility = false
            moveInModel.bookingModel?.hasTime = false
        }
        moveInModel.hasBooking = binding.bookingServiceElevatorCheck.isChecked
    }

    /**
     * The document headings show only when at least one document type is listed.
     */
    private fun showHideDocumentLabel() {
        if (unknownFilesTypesHashMap.isEmpty()) {
            binding.documentsRequiredTextView.visibility = View.GONE
            binding.onlyPdfText.visibility = View.GONE
        } else {
            binding.documentsRequiredTextView.visibility = View.VISIBLE
            binding.onlyPdfText.visibility = View.VISIBLE
        }
    }

    private fun setObservers() {
        // The next ordinal, list size plus one, is passed so the resident screen can number the
        // new entry; the result returns under "new_resident".
        binding.addResidentButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type_move_in", "add_resident")
            bundle.putInt("resident_number", moveInModel.residents.size + 1)
            findNavController().navigate(
                R.id.fillResidentFragment,
                bundle
            )
        }

        // Staff version; the result returns under "new_stuff".
        binding.addStuffButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type_move_in", "add_staff")
            bundle.putInt("staff_number", moveInModel.staffMembers.size + 1)
            findNavController().navigate(
                R.id.fillResidentFragment,
                bundle
            )
        }
        viewModel.validation.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<MoveInValidation> {
            override fun onEventUnhandledContent(event: MoveInValidation) {
                validateFields(event)
            }
        }))

        // Landlords have no lease, so lease dates are hidden and emptied. Tenants outside
        // short-term mode get lease dates back and lose any move-out date. Labels change only when
        // shortTermLeasing is exactly false, so a null value leaves them as they are.
        viewModel.moveToMyOwnUnit.observe(viewLifecycleOwner) { moveToMyOwnUnit ->

            moveInModel.moveToMyUnit = moveToMyOwnUnit

            if (moveToMyOwnUnit == true) {

                binding.leaseStartDateEditTextLayout.root.visibility = View.GONE
                moveInModel.startLeasingDate = ""
                binding.leaseStartDateEditTextLayout.templateEditText.setText("")

                binding.leaseEndDateEditTextLayout.root.visibility = View.GONE
                moveInModel.endLeasingDate = ""
                binding.leaseEndDateEditTextLayout.templateEditText.setText("")

            } else {
                if (viewModel.shortTermLeasing.value == false) {
                    binding.dateMoveOutEditTextLayout.root.visibility = View.GONE
                    binding.leaseStartDateEditTextLayout.root.visibility = View.VISIBLE
                    binding.leaseEndDateEditTextLayout.root.visibility = View.VISIBLE

                    binding.dateMoveOutEditTextLayout.templateEditText.setText("")
                    moveInModel.moveOutDate = ""
                }
            }
            if (viewModel.shortTermLeasing.value == false) {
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

        viewModel.shortTermLeasing.observe(viewLifecycleOwner) {

            // Visibility, the model and the labels below all follow the emitted value (the box
            // may not show it yet).
            if (it == true) {
                binding.dateMoveOutEditTextLayout.root.visibility = View.VISIBLE
                binding.leaseStartDateEditTextLayout.root.visibility = View.GONE
                moveInModel.startLeasingDate = ""
                binding.leaseStartDateEditTextLayout.templateEditText.setText("")

                binding.leaseEndDateEditTextLayout.root.visibility = View.GONE
                moveInModel.endLeasingDate = ""
                binding.leaseEndDateEditTextLayout.templateEditText.setText("")

            } else {
                binding.dateMoveOutEditTextLayout.root.visibility = View.GONE
                if (viewModel.moveToMyOwnUnit.value == false) {
                    binding.leaseStartDateEditTextLayout.root.visibility = View.VISIBLE
                    binding.leaseEndDateEditTextLayout.root.visibility = View.VISIBLE

                    binding.dateMoveOutEditTextLayout.templateEditText.setText("")
                    moveInModel.moveOutDate = ""
                }

            }

            // For a tenant leaving short-term mode, moveToMyOwnUnit is set again from the model,
            // which reruns its observer so the lease fields come back; the labels are then set
            // below.
            moveInModel.shortTermLeasing = it
            if (viewModel.moveToMyOwnUnit.value == false && !it) {
                viewModel.moveToMyOwnUnit.value = moveInModel.moveToMyUnit
                if (viewModel.moveToMyOwnUnit.value == false) {

                    moveInModel.moveOutDate = ""
                }
            }

            // Guest labels apply in short-term mode whatever moveToMyOwnUnit holds.
            if (it) {
                setSomeOneElseLabels(
                    getString(R.string.guest_name),
                    getString(R.string.guest_email),
                    getString(R.string.guest_middle_name),
                    getString(R.string.guest_surname),
                    getString(R.string.guest_phone)
                )
            } else {
                if (viewModel.moveToMyOwnUnit.value == true) {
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
        // Only true changes the view: the other person's fields appear and the requester name
        // becomes required. False leaves fields that were already shown visible.
        viewModel.requestForSomeone.observe(viewLifecycleOwner) { requestForSomeone ->
            when (requestForSomeone) {
                true -> {
                    binding.nameEditTextLayout.root.visibility = View.VISIBLE
                    binding.middleNameEditTextLayout.root.visibility = View.VISIBLE
                    binding.surnameEditTextLayout.root.visibility = View.VISIBLE
                    binding.emailEditTextLayout.root.visibility = View.VISIBLE
                    binding.phoneEditTextLayout.root.visibility = View.VISIBLE

                    ShortTextEditTextOverFlowTitleProcedures(
                        binding.tenantNameEditTextLayout,
                        getString(R.string.requester_name),
                        true,
                        myName,
                        getString(R.string.requester_name)
                    ).shape()
                }
                else -> {}
            }

        }


        // Field taps from the layout arrive here as actions and go to onFieldSelected.
        viewModel.action.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<MoveInActions> {
            override fun onEventUnhandledContent(event: MoveInActions) {
                onFieldSelected(event)
            }
        }))

        // A null terms body hides the terms and the agree box; otherwise the HTML is loaded into
        // the web view with no base URL and the plain text view is hidden. On errors the text view
        // gets the no-terms message.
        viewModel.termResponse.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<TermsByCommunitiesResponse>> {
            override fun onEventUnhandledContent(event: Resource<TermsByCommunitiesResponse>) {
                when (event) {
                    is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                    is Resource.Success -> {
                        val response = (event as Resource.Success).response
                        moveInModel.termsAndCondition = response.body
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
                                binding.termsWebView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                            }

                        }
                        showProgressBar(binding.moveInProgressBar, false)
                    }
                    is Resource.DataError -> {
                        binding.termsAndCondContentTextView.text = getString(R.string.no_terms)
                        showProgressBar(binding.moveInProgressBar, false)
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
        // The response body is not read; the thanks screen gets moveInModel.generatedId and the
        // move-in type name.
        viewModel.moveInResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<IdResponse>> {
                override fun onEventUnhandledContent(event: Resource<IdResponse>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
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
        // Reached after queued deletions and the upload are done. For a new request a booking is
        // created first when hasBooking is set, and its response then posts the request; otherwise
        // the request is posted directly.
        viewModel.uploadFileResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            if (!isEditMode) {

                                if (moveInModel.hasBooking)
                                    viewModel.submitBookingRequest(moveInModel)
                                else
                                    viewModel.postMoveInRequest(moveInModel)


                            } else {
                                // In edit mode the existing booking decides whether it is created, edited or removed
                                if (moveInModel.bookingModel?.id.isNullOrEmpty())
                                    if (moveInModel.bookingModel?.id?.toString().isNullOrEmpty().not() || !moveInModel.hasBooking)
                                        viewModel.editMoveInRequest(moveInModel)
                                    else
                                        viewModel.postBookingOnEdit(moveInModel)
                                else if (moveInModel.hasBooking)
                                    viewModel.editBookingRequest(moveInModel)
                                else
                                    viewModel.deleteBookingOnEdit(moveInModel)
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

        // On success the request's documents are fetched again, so the attached short-term files
        // appear through the docs observer.
        viewModel.uploadShortTermDocsResponse.observe(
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
                            viewModel.getDocs(moveInModel.generatedId)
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

        // The stored request's community name is written only before the user has picked anything,
        // so a fresh pick is not overwritten.
        viewModel.fetchingCommunityName.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<String>> {
                override fun onEventUnhandledContent(event: Resource<String>) {
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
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
        // The progress bar is hidden first and shown again only for Loading; a successful booking
        // edit continues with editing the request.
        viewModel.editBookingRequestResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    showProgressBar(binding.moveInProgressBar, false)

                    when (event) {
                        is Resource.Success -> {
                            viewModel.editMoveInRequest(moveInModel)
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

        // Only the progress bar is updated; the building name itself is not written to the form.
        viewModel.fetchingBuildingName.observe(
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
        // Same rule as the community name: applied only while isReloading is false.
        viewModel.fetchingUnitName.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<String>> {
                override fun onEventUnhandledContent(event: Resource<String>) {
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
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

        // Loaded files are merged into the per-type lists by notifyFilesAdapter.
        viewModel.docs.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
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
        // An empty rules list means there is nothing to accept, so the flag is set and the form
        // submitted again. Otherwise each file of the PROJECT_DOCUMENTS_SECTION_H11 type is opened
        // as a non-image document for the user to read.
        viewModel.communityRulesFileResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            val response = event.response as ArrayList<UploadFileResponse>
                            if (response.isEmpty()) {
                                moveInModel.agreeCommunityRules = true
                                viewModel.onSubmit(moveInModel)
                            } else {
                                response.forEach {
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
        // The progress bar is hidden first and shown again only for Loading.
        viewModel.getRequestDocuments.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<ArrayList<RequestDocument>>> {
            override fun onEventUnhandledContent(event: Resource<ArrayList<RequestDocument>>) {

                showProgressBar(binding.moveInProgressBar, false)
                when (event) {

                    is Resource.Loading -> {
                        showProgressBar(binding.moveInProgressBar, true)

                    }


                    is Resource.Success -> {
                        // Missing type or label become empty strings.
                        val myResponse = event.response.map { document ->
                            DocType(
                                type = document.type ?: "",
                                label = document.label ?: "",
                                required = document.required,
                                refType = document.refType,
                                requestSubType = document.requestSubType
                            )
                        }

                        val isLandLord = viewModel.moveToMyOwnUnit.value ?: false
                        val isShortTerm = viewModel.shortTermLeasing.value ?: false

                        // Keep only the documents that belong to the current move-in kind
                        val updatedDocs: MutableList<DocType> = myResponse.filter {
                            // Keeps only documents for the current move-in kind: landlord keeps
                            // "landlord", short-term keeps "shortTerm", and "tenant" only when
                            // neither flag is set. If both flags are true, landlord and short-term
                            // documents are both kept.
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
                        // A data error without a message shows "Null Message".
                        showToast(errorModel.error ?: "Null Message")
                    }

                    is Resource.Exception -> {
                        val errorMessage = event.response.toString()
                        showToast(errorMessage)

                    }
                }
            }
        }))
        // A returned id replaces generatedId before moving to the thanks screen.
        viewModel.editMoveInResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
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

        // Success leaves the progress bar on, since editing the request follows at once.
        viewModel.editBookingResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<IdResponse>> {
                override fun onEventUnhandledContent(event: Resource<IdResponse>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            viewModel.editMoveInRequest(moveInModel)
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

        // Deletions run one at a time: the deleted document, taken from the first item of the
        // response, is removed from the shared contact documents and from the pending list, then
        // the next pending one is deleted or, when none remain, the upload starts. Two queued
        // files mean two delete round trips before uploading.
        viewModel.deleteDocResponse.observe(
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
                                DocumentsRequests.contactDocs.keys.toList().forEach { servant ->
                                    DocumentsRequests.contactDocs[servant]?.toList()
                                        ?.forEach { file ->
                                            if (file.id == docDeleted.id)
                                                DocumentsRequests.contactDocs[servant]?.remove(
                                                    file
                                                )
                                        }
                                }
                                viewModel.deleteDocsList.toList().forEach { file ->
                                    if (file.uuid == docDeleted.id)
                                        viewModel.deleteDocsList.remove(file)
                                }
                            }

                            if (viewModel.deleteDocsList.size > 0)
                                viewModel.deleteDocs(viewModel.deleteDocsList[0])

                            else
                                viewModel.uploadFiles()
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

        // Facilities fill the elevator spinner through setElevatorSpinnerAdapter.
        viewModel.fetchingBuildingsFacilities.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<FacilityByBuildingResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<FacilityByBuildingResponse>>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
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

        // The new booking's id, or an empty string, goes onto the model before the move-in request
        // is posted, so the request refers to its booking.
        viewModel.submitBookingRequestResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            showProgressBar(binding.moveInProgressBar, false)
                            moveInModel.bookingId = event.response.id.orEmpty()
                            viewModel.postMoveInRequest(moveInModel)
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
        // For a stored booking its own slot is added to the offered times so the current choice
        // can be shown, with a selected duration of 60 when none is stored. Times are sorted by
        // start when there are several, and distinct drops duplicates before the spinner is
        // filled.
        viewModel.fetchingFacilityHours.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<Time>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<Time>>) {
                    showProgressBar(binding.moveInProgressBar, false)
                    when (event) {
                        is Resource.Success -> {
                            val requestFacilities = event.response
                            moveInModel.bookingModel?.let { bookingResponse ->
                                if (!bookingResponse.id.isNullOrEmpty()) {
                                    val responseTime =
                                        Time(bookingResponse.startHour + " - " + bookingResponse.endHour,
                                            bookingResponse.startHour ?: "",
                                            bookingResponse.endHour ?: "",
                                            1,
                                            bookingResponse.allowedDuration,
                                            bookingResponse.maxDuration
                                        )
                                    responseTime.selectDuration = (bookingResponse.duration?.toInt() ?: 60)
                                    bookingResponse.timeResponse = responseTime
                                    requestFacilities.add(responseTime)
                                    if (requestFacilities.size > 1)
                                        requestFacilities.sortBy { it.startTime }
                                }
                            }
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
        // Follows the booking lookup started in onAttach. A booking with an id fills
        // moveInModel.bookingModel; a response without an id turns booking off and clears its
        // model and id.
        viewModel.fetchFacilityRequestResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    showProgressBar(binding.moveInProgressBar, false)
                    when (event) {
                        is Resource.Success -> {
                            val response = event.response
                            val bookingId = response.id

                            if (bookingId.isNullOrEmpty().not()) {
                                if (moveInModel.bookingModel == null)
                                    moveInModel.bookingModel = FacilityModel()
                                moveInModel.bookingModel?.setFromResponse(response)
                                Log.i(
                                    javaClass.simpleName,
                                    "fetchFacilityRequestResponse: ${moveInModel.bookingModel}"
                                )
                            } else {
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
        // Editing continues only when the new booking has an id; without one the flow stops after
        // hiding the progress bar.
        viewModel.postBookingOnEditResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    showProgressBar(binding.moveInProgressBar, false)
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            event.response.id?.let {
                                moveInModel.bookingId = it
                                viewModel.editMoveInRequest(moveInModel)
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

        // The cleared bookingId keeps the edited request from referring to the removed booking.
        viewModel.deleteBookingOnEditResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                    showProgressBar(binding.moveInProgressBar, false)
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
                            moveInModel.bookingId = ""
                            viewModel.editMoveInRequest(moveInModel)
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
        // After deletion the screen is popped off the back stack.
        viewModel.deleteMoveInRequest.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
            override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                showProgressBar(binding.moveInProgressBar, false)
                when (event) {
                    is Resource.Success -> {
                        showSnack(getString(R.string.request_deleted))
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
        // Leaves for the requests list once the request's booking is removed.
        viewModel.deleteBookingOnDeleteResponse.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<DeleteRequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<DeleteRequestResponse>) {
                    showProgressBar(binding.moveInProgressBar, false)
                    when (event) {
                        is Resource.Loading -> showProgressBar(binding.moveInProgressBar, true)
                        is Resource.Success -> {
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
        // The isNew flag decides how the other person's fields behave: a new contact's names are
        // shown but stay editable, and its emails are replaced by moveInModel.email; an existing
        // contact's names and phone are filled and locked and that contact's documents are
        // fetched. A null isNew changes nothing.
        viewModel.fetchingContact.observe(viewLifecycleOwner, EventObserver(object :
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
                                    contact.emails = arrayListOf()
                                    contact.emails.add(EmailAPIModel(moveInModel.email, true))

                                    // Editable fields drop the gray background used for locked
                                    // ones.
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
                                    // The non-blank check is what makes the non-null assertion
                                    // below hold.
                                    if (!moveInModel.requestFor.isNullOrBlank())
                                        viewModel.getDocs(moveInModel.requestFor!!)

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

    /**
     * This appends to moveInModel.unknownFiles and never clears it; an upload whose id is already
     * listed for its type is not added again. An upload with a null type is skipped entirely. Other null
     * fields become "".
     */
    private fun notifyFilesAdapter(listUploadedFiles: ArrayList<UploadFileResponse>) {
        LogInstrumentation.d(TAG, "SMS onEventUnhandledContent: ${unknownFilesTypesHashMap.keys}")

        // Files are bucketed by uploadedFile.type, while the DocTemplate on each FileModel records
        // refType as its type; uploaded is set so card taps treat them as server files needing a
        // confirmed delete.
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

            // An empty bucket is replaced by a new list before adding; the type's adapter is then
            // given the current list, and is created first if the type has none.
            uploadedFile.type?.let { fileType ->
                if (moveInModel.unknownFiles[fileType].isNullOrEmpty())
                    moveInModel.unknownFiles[fileType] = arrayListOf()
                if (moveInModel.unknownFiles[fileType]?.any { it.uuid.isNotEmpty() && it.uuid == newFile.uuid } != true)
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

        // List buttons follow edit mode only for saved requests; a new request leaves them as the
        // adapters set them.
        if (moveInModel.generatedId.isNotBlank()) {
            unknownFilesAdapter.showUploadButton(isEditMode)
            dynamicDocsAdapter.forEach { (_, fileAdapter) ->
                fileAdapter.showDeleteButtons(isEditMode)
            }

        }
    }

    /**
     * The three collections are rebuilt from scratch; a type matching the current kind is
     * registered, checked in the order short-term, tenant, landlord. Every listed type also gets
     * an empty file list if it has none, and a type matching no kind still enters the map as a
     * DocType rebuilt from type, label and subtype, though not unknownFilesTypes.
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

            if (moveInModel.unknownFiles[it.type].isNullOrEmpty())
                moveInModel.unknownFiles[it.type] = arrayListOf()

            if (!unknownFilesTypesHashMap.keys.contains(it.type)) {
                unknownFilesTypesHashMap[it.type] = DocType(
                    type = it.type,
                    label = it.label,
                    requestSubType = it.requestSubType
                )
            }
        }
        showHideDocumentLabel()
        setRequiredDocuments()
    }

    /**
     * No facilities turns booking off, empties the spinner and clears the time and duration
     * fields. A single facility with no stored booking is selected automatically; a stored booking
     * shows its facility name and reloads its hours. Facilities without a name are left out of the
     * spinner text list.
     */
    private fun setElevatorSpinnerAdapter(listFacility: List<FacilityByBuildingResponse>) {
        val elevatorList = listFacility.size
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

        // Picking a facility stores it and, once a move-in date exists, reloads its hours.
        binding.elevatorSpinner.setOnItemClickListener { _, _, index, _ ->
            LogInstrumentation.i(javaClass.simpleName, "Selected: ${listFacility[index].name}")
            setElevatorModel(listFacility[index])
        }
    }

    /**
     * Same pattern for time slots, shown as "from - to": an empty list clears the duration fields,
     * a single slot without a stored booking is chosen automatically, and a stored booking shows
     * its own start and end before the duration spinners are filled.
     */
    private fun setElevatorTime(listTime: List<Time>) {
        LogInstrumentation.d(TAG, "setElevatorTime: $listTime")
        val elevatorList = listTime.size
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

        // Picking a slot stores it and rebuilds the duration spinners.
        binding.bookingTimeSpinner.setOnItemClickListener { _, _, i, _ ->
            listTime.let { setTimeModel(it[i]) }
            setBookingHoursAndMinutes()
        }
    }

    /**
     * Save switches to edit mode: menu items are hidden in favor of btnEdit, the disabling layout
     * goes away, inputs get the current isEnabled, and list buttons appear. isEnabled is already
     * true here because the menu exists only for new or rejected requests.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.request_actions_menu_item_delete -> {
                showDeleteConfirmationDialog("REQUEST")
            }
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
        return super.onOptionsItemSelected(item)
    }

    /**
     * Name, surname, email and phone are required and the middle name optional, whatever the
     * labels say.
     */
    private fun setSomeOneElseLabels(
        label: String,
        emailLabel: String,
        middleNameLabel: String,
        familyNameLabel: String,
        mobileLabel: String
    ) {

        binding.apply {
            ShortTextEditTextOverFlowTitleProcedures(nameEditTextLayout, label, true, null, label).shape()
            ShortTextEditTextOverFlowTitleProcedures(middleNameEditTextLayout, middleNameLabel, false, null, middleNameLabel).shape()
            ShortTextEditTextOverFlowTitleProcedures(surnameEditTextLayout, familyNameLabel, true, null, familyNameLabel).shape()
            ShortTextEditTextOverFlowTitleProcedures(emailEditTextLayout, emailLabel, true, null, emailLabel).shape()
            PhoneEditTextOverFlowTitleProcedures(phoneEditTextLayout, mobileLabel, true, null, mobileLabel).shape()
        }
    }

    /**
     * Ignored while the form is disabled. Building and unit pickers need the earlier choices,
     * giving a snackbar otherwise.
     */
    private fun onFieldSelected(action: MoveInActions) {
        if (!isEnabled) return
            when (action) {
                MoveInActions.SELECT_COUNTRY -> {
                    val action = MoveInFragmentDirections.actionMoveInFragmentToCountriesFragment()
                    findNavController().navigate(action)
                }
                MoveInActions.SELECT_COMMUNITY -> {
                    val action = MoveInFragmentDirections.actionMoveInFragmentToPropertiesFragment()
                    findNavController().navigate(action)
                }
                MoveInActions.SELECT_BUILDING -> {
                    if (moveInModel.communityId.isEmpty()) {
                        val message = getString(R.string.please_select_community)
                        showSnack(message)
                        return
                    }
                    val action = MoveInFragmentDirections.actionMoveInFragmentToPropertiesFragmentBuilding(moveInModel.communityId)
                    findNavController().navigate(action)
                }
                MoveInActions.SELECT_UNIT -> {
                    if (moveInModel.communityId.isEmpty()) {
                        val message = getString(R.string.please_select_community)
                        showSnack(message)
                        return
                    }
                    if (moveInModel.buildingId.isEmpty()) {
                        val message = getString(R.string.please_select_building_first)
                        showSnack(message)
                        return
                    }
                    val action = MoveInFragmentDirections.actionMoveInFragmentToUnitsListFragmentWithBuilding(moveInModel.communityId, moveInModel.buildingId)
                    findNavController().navigate(action)
                }
                // The date picker allows no date before now. After a date is set a time dialog
                // opens; its listener runs only when the user confirms, after the lines following
                // show() have already copied the date into the lease start and filled the lease
                // end.
                MoveInActions.SELECT_MOVE_IN_DATE -> {
                    DateOverFlowProcedures(binding.dateMoveInEditTextLayout, getString(R.string.date_time_move_in), true, getString(R.string.move_in), requireActivity()).apply {
                        setNotBefore(Date())
                        doAfterSetValue { year, month, day ->
                            val calendar = Calendar.getInstance()
                            val hour = calendar.get(Calendar.HOUR_OF_DAY)
                            val minute = calendar.get(Calendar.MINUTE)

                            TimePickerDialog(
                                requireContext(),
                                R.style.MyDatePickerDialog,
                                { timePicker: TimePicker, selectedHour: Int, selectedMinute: Int ->
                                    val hourOfDay = if (selectedHour > 9) "$selectedHour" else "0$selectedHour"
                                    val minutes = if (selectedMinute > 9) "$selectedMinute" else "0$selectedMinute"
                                    binding.dateMoveInEditTextLayout.templateEditText.setText(moveInModel.moveInDate + " $hourOfDay:$minutes")
                                    binding.dateMoveInEditTextLayout.templateEditText.error = null
                                    // A new move-in time empties the move-out date so it cannot
                                    // stay earlier than move-in, and facility hours are reloaded
                                    // for the new date.
                                    moveInModel.moveOutDate = ""
                                    binding.dateMoveOutEditTextLayout.setMyInputValue("")

                                    if (moveInModel.moveInDate.isNotEmpty())
                                        viewModel.updateFacilityHours(moveInModel)

                                }, hour, minute, true
                            ).show()
                            binding.leaseStartDateEditTextLayout.myInputValue = moveInModel.moveInDate
                            binding.leaseStartDateEditTextLayout.templateEditText.setText(moveInModel.moveInDate)
                            binding.leaseStartDateEditTextLayout.templateEditText.error = null
                            val selectedDate = "$day-$month-${year + 1}"
                            val date = MyDateFormatter.getObjFromStr(selectedDate, "dd-MM-yyyy")
                            val c = Calendar.getInstance()
                            c.time = date
                            c.add(Calendar.DATE, -1)
                            val tomorrow = c.time
                            val tomorrowStr = MyDateFormatter.getStringDate(tomorrow, "dd-MMM-yyyy")
                            binding.leaseEndDateEditTextLayout.templateEditText.setText(tomorrowStr)
                            binding.leaseEndDateEditTextLayout.templateEditText.error = null
                            // Re-runs the booking switch with its current state so facilities are
                            // reloaded after the date change.
                            changeBookingServiceElevator(moveInModel.hasBooking)
                        }
                    }
                }
                MoveInActions.SELECT_MOVE_OUT_DATE -> {

                    // Without a move-in date this return leaves onFieldSelected itself, because
                    // apply is inline. The picker allows only dates from move-in onward.
                    DateOverFlowProcedures(binding.dateMoveOutEditTextLayout, getString(R.string.date_time_move_out), true, getString(R.string.date_time_move_out), requireActivity()).apply {
                        if (moveInModel.moveInDate.isEmpty()) {
                            val message = getString(R.string.plz_select_date_first)
                            showSnack(message)
                            return
                        }
                        setNotBefore(MyDateFormatter.getObjFromStr(moveInModel.moveInDate))
                        doAfterSetValue { day, month, year ->
                            val calendar = Calendar.getInstance()
                            val hour = calendar.get(Calendar.HOUR_OF_DAY)
                            val minute = calendar.get(Calendar.MINUTE)

                            TimePickerDialog(
                                requireContext(),
                                R.style.MyDatePickerDialog,
                                { timePicker: TimePicker, selectedHour: Int, selectedMinute: Int ->
                                    val hourOfDay = if (selectedHour > 9) "$selectedHour" else "0$selectedHour"
                                    val minutes = if (selectedMinute > 9) "$selectedMinute" else "0$selectedMinute"
                                    binding.dateMoveOutEditTextLayout.templateEditText.setText(moveInModel.moveOutDate + " $hourOfDay:$minutes")
                                    binding.dateMoveOutEditTextLayout.templateEditText.error = null
                                }, hour, minute, true
                            ).show()
                        }
                    }
                }
                MoveInActions.SELECT_VACCINATION_DATE -> {
                    DateOverFlowProcedures(binding.dateVaccinationEditTextLayout, getString(R.string.vaccination_date), true, getString(R.string.vaccination_date), requireActivity()).doAfterSetValue { day, month, year ->
                        binding.dateVaccinationEditTextLayout.templateEditText.error = null
                    }
                }
                MoveInActions.SELECT_START_LEASING_DATE-> {
                    DateOverFlowProcedures(binding.leaseStartDateEditTextLayout, getString(R.string.plz_select_date), true, getString(R.string.start_leasing_date), requireActivity()).doAfterSetValue { year, month, day ->
                        val date = "$day-$month-${year + 1}"
                        val dateObj = MyDateFormatter.getObjFromStr(date, "dd-MM-yyyy")
                        val c = Calendar.getInstance()
                        c.time = dateObj
                        c.add(Calendar.DATE, -1)
                        val tomorrow = c.time
                        val tomorrowStr = MyDateFormatter.getStringDate(tomorrow, "dd-MMM-yyyy")
                        binding.leaseEndDateEditTextLayout.templateEditText.setText(tomorrowStr)
                        binding.leaseEndDateEditTextLayout.templateEditText.error = null
                    }
                }
                // Needs a start date first; the picker is then bounded by it and opened with
                // onClick.
                MoveInActions.SELECT_END_LEASING_DATE -> {
                    DateOverFlowProcedures(binding.leaseEndDateEditTextLayout, getString(R.string.plz_select_date), true, getString(R.string.end_leasing_date), requireActivity()).apply {
                        if (moveInModel.startLeasingDate.isEmpty()){
                            val message = getString(R.string.plz_select_start_leasing_first)
                            showSnack(message)
                            return
                        }
                        setNotBefore(MyDateFormatter.getObjFromStr(moveInModel.startLeasingDate))
                        onClick()
                    }
                }
                MoveInActions.DELETE_REQUEST -> {
                    showDeleteConfirmationDialog("REQUEST")
                }
                else -> {}
            }
    }

    /**
     * A facility without an id is ignored. Changing facility clears the chosen time and duration
     * and reloads hours only when a move-in date exists, since hours depend on that date.
     */
    private fun setElevatorModel(facilityByBuildingResponse: FacilityByBuildingResponse) {
        facilityByBuildingResponse.id?.let {
            moveInModel.bookingModel?.facilityId = it
            moveInModel.bookingModel?.facilityName = facilityByBuildingResponse.name
            moveInModel.bookingModel?.facilityByBuildingResponse = facilityByBuildingResponse

            if (moveInModel.moveInDate.isNotEmpty()){
                binding.bookingTimeSpinner.setText(null)
                binding.durationHoursSpinner.setText(null)
                binding.durationMinutesSpinner.setText(null)
                viewModel.updateFacilityHours(moveInModel)
            }
            moveInModel.bookingModel?.hasFacility = true
        }
    }

    /**
     * The booking date is the move-in date converted from "dd-MMM-yyyy" to "yyyyMMdd"; the
     * duration takes the slot's selected duration when present, otherwise its default. The
     * duration spinners are cleared because their options depend on the slot.
     */
    private fun setTimeModel(item: Time) {
        moveInModel.bookingModel?.apply {
            timeResponse = item
            startHour = item.from
            endHour = item.to
            allowedDuration = item.duration
            buildingId = moveInModel.buildingId
            date = MyDateFormatter.changeFormatFromTo(
                "dd-MMM-yyyy",
                moveInModel.moveInDate,
                "yyyyMMdd"
            )
            duration = item.selectDuration ?: item.duration
            maxDuration = item.maxDuration
            hasTime = true
        }
        binding.durationHoursSpinner.setText(null)
        binding.durationMinutesSpinner.setText(null)
    }

    /**
     * Hour options run from 1 to the hours in maxDuration; with a missing maxDuration the list is
     * empty. A single option without a stored booking is picked automatically, while a stored
     * booking shows its own hours.
     */
    private fun setBookingHoursAndMinutes() {
        val maxDurationInMin = moveInModel.bookingModel?.maxDuration ?: 0
        val maxHour = MyDateFormatter.getHours(maxDurationInMin)
        val list = ArrayList<Int>()
        if (maxHour > 0) {
            for (i in 1..maxHour) {
                list.add(i)
            }
        }
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            list
        )
        binding.durationHoursSpinner.setAdapter(adapter)
        // A stored facility id marks a booking loaded from the server, whose values are shown
        // instead of auto-selecting.
        val id = moveInModel.bookingModel?.facilityM?.id
        if (list.size == 1 && id.isNullOrEmpty()) {
            binding.durationHoursSpinner.setText(list.first().toString(), false)
            moveInModel.hours = list.first()
            binding.durationMinutesSpinner.setText(null)
            setBookingMinutes()
        } else if (!id.isNullOrEmpty()) {
            val duration = moveInModel.bookingModel?.duration ?: 0
            val hours = MyDateFormatter.getHours(duration)
            binding.durationHoursSpinner.setText(hours.toString(), false)
            moveInModel.hours = hours
            setBookingMinutes()
        }
        binding.durationHoursSpinner.setOnItemClickListener { _, _, i, _ ->
            moveInModel.hours = list[i]
            binding.durationMinutesSpinner.setText(null)
            setBookingMinutes()
        }
    }

    /**
     * Minutes left are maxDuration minus chosen hours times 60. With maxDuration 150 and 2 hours,
     * 30 remain, giving options 0 to 29; with maxDuration 120 and 2 hours, none remain, so the
     * only option is 0 and, without a stored booking, it is selected automatically.
     */
    private fun setBookingMinutes() {
        val max = moveInModel.bookingModel?.maxDuration ?: 0
        val maxMinutes = max - (moveInModel.hours * 60)
        LogInstrumentation.d(
            TAG,
            "setBookingMinutes: $maxMinutes"
        )
        LogInstrumentation.d(
            TAG,
            "setBookingMinutes: $max - ${moveInModel.hours}"
        )
        val list = ArrayList<Int>()
        if (maxMinutes > 0) {
            for (i in 0 until maxMinutes) {
                list.add(i)
            }
        } else {
            list.add(0)
        }

        val minuteAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            list
        )
        binding.durationMinutesSpinner.setAdapter(minuteAdapter)
        val id = moveInModel.bookingModel?.facilityM?.id
        if (list.size == 1 && id.isNullOrEmpty()) {
            binding.durationMinutesSpinner.setText(list.first().toString(), false)
            moveInModel.minutes = list.first()
        } else if (!id.isNullOrEmpty()) {
            val duration = moveInModel.bookingModel?.duration ?: 0
            val minutes = MyDateFormatter.getMinutesOfHour(duration)
            binding.durationMinutesSpinner.setText(minutes.toString(), false)
            moveInModel.minutes = minutes
        }
        binding.durationMinutesSpinner.setOnItemClickListener { _, _, i, _ ->
            moveInModel.minutes = list[i]
        }
    }

    /**
     * Server files tapped while the form is enabled are only queued; the deleteDocResponse
     * observer works through the queue during submission.
     */
    override fun onCardClicked(item: FileModel) {
        if (isEnabled) {
            if (item.uploaded) viewModel.deleteDocsList.add(item)
        }
    }

    /**
     * The dialog cannot be cancelled from outside; save sends the edit, discard only closes and
     * stays in edit mode.
     */
    private fun showSaveChangesDialog() {
        val alertDialog = AlertDialog.Builder(requireActivity())
        val binding: DialogSaveChangesBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireActivity()), R.layout.dialog_save_changes, null, false
            )
        alertDialog.setView(binding.root)

        val dialog: AlertDialog = alertDialog.create()
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.btnSave.setOnClickListener {
            viewModel.onEdit(moveInModel)
            dialog.dismiss()
        }
        binding.btnDiscard.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Runs before any view exists, so it works only on moveInModel and the view model; the fetches
     * started here leave values in LiveData that the observers registered in onCreateView receive.
     * Opening an approved request from a notification downloads its consolidated file at once.
     */
    override fun onAttach(context: Context) {
        val requestResponse: SerializableRequestResponse? = arguments?.getParcelable("item")
        requestResponse?.let { it ->
            if (it.status == RequestStatus.APPROVAL.status) {
                val isNotification = arguments?.getBoolean("IS_NOTIFICATION") == true
                if (isNotification) {
                    it.id?.let { id ->
                        downloadConsolidate(id)
                    }
                }
            }
            moveInModel.setFromResponse(it)
            // A booking lookup starts only when the stored request has a booking with an id; the
            // error logs mark the missing cases.
            if (moveInModel.hasBooking) {
                LogInstrumentation.d(
                    TAG,
                    "onAttach: moveInModel.bookingModel " + moveInModel.bookingModel
                )
                moveInModel.bookingModel?.let { bookModel ->
                    bookModel.id?.let { id ->
                        viewModel.updateFacilityRequest(id)
                    }
                    if (bookModel.id == null)
                        LogInstrumentation.e(
                            MoveInFragment::class.java.simpleName,
                            "Booking ID is null"
                        )
                }
                if (moveInModel.bookingModel == null)
                    LogInstrumentation.e(
                        MoveInFragment::class.java.simpleName,
                        "Booking Object is null"
                    )
            } else LogInstrumentation.e(
                MoveInFragment::class.java.simpleName,
                "has booking is false"
            )
            viewModel.getCommunityByID(moveInModel.communityId)
            viewModel.getRequestDocuments(
                it.community ?: "",
                it.requestType ?: RequestType.MOVE_IN.typeName
            )
            viewModel.moveToMyOwnUnit.value = moveInModel.moveToMyUnit
            viewModel.getTermByCommunity(it.community ?: "")
            // The requester's own documents are fetched only when the request is not for someone
            // else; otherwise onCreateView fetches the other person's documents.
            if (moveInModel.requestFor.isNullOrEmpty()) {
                viewModel.getDocs(it.id ?: "")
            }
        }

        // btnEdit is read from the activity here, before any view of this fragment exists.
        btnEdit = requireActivity().findViewById(R.id.edit_profile_button)

        super.onAttach(context)
    }

    /**
     * Keeps the icons hidden if the menu is rebuilt while in edit mode.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.editable_request_actions, menu)
        this.menu = menu
        if (isEditMode) {
            showSaveInsteadEditIcons()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Hides the menu's save and delete items and shows the activity's edit button in their place.
     */
    private fun showSaveInsteadEditIcons() {
        menu.findItem(R.id.request_actions_menu_item_save).isVisible = false
        menu.findItem(R.id.request_actions_menu_item_delete).isVisible = false
        btnEdit.visibility = View.VISIBLE
    }

    /**
     * Upload needs permissions first; without them they are requested and nothing else happens.
     * The chosen type, its label and its refType go to the upload screen, which returns the file
     * under "file_model".
     */
    override fun onItemUnknownClicked(position: Int) {
        if (hasNoPermission()) {
            requestPermissions()
            return
        }
        unknownType = unknownFilesTypes[position]
        findNavController().navigate(
            R.id.docuementUploadFragment, Bundle().apply {
                putStringArrayList(
                    "unknown_type", arrayListOf(
                        unknownFilesTypes[position],
                        unknownFilesTypesHashMap[unknownFilesTypes[position]]?.label,
                        unknownFilesTypesHashMap[unknownFilesTypes[position]]?.refType
                    )
                )
            }
        )
    }

    /**
     * Uploaded files need confirmation and are queued for server deletion; files not yet uploaded
     * are removed from the list at once.
     */
    override fun onCardUnknownClicked(entry: Map.Entry<String, DocType>, item: FileModel) {
        if (isEnabled) {
            if (item.uploaded) {
                showDeleteConfirmationDialog("FILE", entry, item)
            } else deleteFileDocument(entry, item)
        }
    }

    /**
     * Removes the file only if its type's list holds it, then gives that list to the type's
     * adapter again.
     */
    private fun deleteFileDocument(
        entry: Map.Entry<String, DocType>,
        item: FileModel
    ) {
        val moveInFiles: ArrayList<FileModel>? =
            moveInModel.unknownFiles[entry.key]

        if (moveInFiles != null && moveInFiles.contains(item)) {
            moveInModel.unknownFiles[entry.key]?.remove(item)
            unknownFilesAdapter.getAttachmentByType(entry.key)
            val filesAdapterByType = unknownFilesAdapter.getFilesAdapterByType(entry.key)
            filesAdapterByType?.apply {
                submitList(moveInModel.unknownFiles[entry.key])
                notifyDataSetChanged()
            }
        }
    }

    /**
     * "REQUEST" deletes the whole request through the view model with the dialog's default texts;
     * "FILE" changes the texts and, when both entry and file are given, queues the file and
     * removes it locally. The dialog cannot be cancelled from outside.
     */
    private fun showDeleteConfirmationDialog(
        deleteType: String, entry: Map.Entry<String, DocType>? = null, file: FileModel? = null
    ) {
        val alertDialog = AlertDialog.Builder(requireActivity())
        val binding: DialogDeleteConfirmationBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireActivity()),
                R.layout.dialog_delete_confirmation, null, false
            )
        alertDialog.setView(binding.root)

        val dialog: AlertDialog = alertDialog.create()
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (deleteType == "FILE") {
            binding.txtTitle.text = getString(R.string.delete_document)
            binding.txtBody.text = getString(R.string.are_you_sure_you_want_to_delete_the_document)
        }
        binding.btnDelete.setOnClickListener {
            if (deleteType == "REQUEST") {
                viewModel.onDelete(moveInModel)
            } else if (entry != null && file != null) {
                viewModel.deleteDocsList.add(file)
                deleteFileDocument(entry, file)
            }
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

}
