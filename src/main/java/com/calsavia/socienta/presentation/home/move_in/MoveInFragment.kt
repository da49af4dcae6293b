package com.calsavia.socienta.presentation.home.move_in

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.calsavia.socienta.data.remote.requests.UploadShortTermsFilesRequest
import com.calsavia.socienta.databinding.FragmentMoveInBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.MoveInModel
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.email_procedures.EmailEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.number_procedures.NumberEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.phone_procedures.PhoneEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.fragment.base_fragment.MyBaseFragment
import com.calsavia.socienta.utils.Const
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.MyDateFormatter
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class MoveInFragment : MyBaseFragment(), FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {
    private val viewModel: MoveInViewModel by viewModels()

    private lateinit var binding: FragmentMoveInBinding

    private var moveInModel = MoveInModel()

    private lateinit var btnEdit: Button
    private var isEditMode = false
    private var isReloading = false
    private lateinit var menu: Menu
    private var isEnabled = true

    @Inject
    lateinit var residentAdapter: ResidentAdapter

    @Inject
    lateinit var stuffAdapter: ResidentAdapter

    @Inject
    lateinit var unknownFilesAdapter: UnknownFilesAdapter

    /**
     * LinkedHashMap keeps document types in insertion order.
     */
    private val unknownFilesTypesHashMap = LinkedHashMap<String, DocType>()
    private val unknownFilesTypes = ArrayList<String>()
    private val unknownFilesNames = ArrayList<String>()
    /**
     * One FileAdapter per document key, so each dynamic document list keeps its own files.
     */
    private val dynamicDocsAdapter = HashMap<String, FileAdapter>()
    private var unknownType = ""

    private var myName = ""
    private val TAG = "MoveInFragment"


    private fun setViews() {
        // The name parts are not editable here. The tenant name comes from preferences below.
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
        // Sets a numeric keyboard for the unit number.
        binding.unitNumEditTextLayout.templateEditText.inputType = InputType.TYPE_CLASS_NUMBER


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

        // Missing preferences give "No Name" plus a space and the last name. With no last name
        // either, the result is "No Name " with a trailing space.
        val firstName =
            PreferenceManager.getInstance().getString("FIRST_NAME", "No Name") + " " +
                    PreferenceManager.getInstance().getString("LAST_NAME", "")
        myName = firstName
        // The model starts with the signed-in user's name, so a submit without edits still carries
        // a tenant name.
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

        // Whether vehicle details are required is read from the community already in the model.
        // With no community or settings, the field is optional.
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

        // Only phones marked default are kept. If there are none, or no contact, the phone field
        // is left as it is.
        val list = ContactManager.getCurrentContact()?.contactResponse?.phones?.filter {
            it.isDefault == true
        }

        if (list?.isNotEmpty() == true) {
            // When several phones are marked default, the first one wins.
            val mainPhone = list[0].number
            binding.phoneNumEditTextLayout.setMyInputValue(mainPhone ?: "")
            moveInModel.phoneNum = list[0].number ?: ""
            binding.phoneNumEditTextLayout.templateEditText.error = null
        }

        // The email is prefilled from preferences and locked, so the submitted email always comes
        // from the stored profile.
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

        // The text is set on the inner EditText and also through setMyInputValue, before the field
        // is disabled below.
        binding.tenantNameEditTextLayout.templateEditText.setText(myName)

        binding.tenantNameEditTextLayout.setMyInputValue(myName)



        binding.tenantNameEditTextLayout.templateEditText.isEnabled = false

        binding.tenantNameEditTextLayout.templateEditText.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.my_light_gray_1
            )
        )
        binding.shortTermLeasingCheck.setOnClickListener {
            if (binding.shortTermLeasingCheck.isChecked) {
                binding.dateMoveOutEditTextLayout.root.visibility = View.VISIBLE

                // Lease dates are cleared in both the view and the model so that hidden values are
                // never submitted with a short-term request.
                binding.leaseStartDateEditTextLayout.root.visibility = View.GONE
                moveInModel.startLeasingDate = ""
                binding.leaseStartDateEditTextLayout.templateEditText.setText("")
                binding.leaseEndDateEditTextLayout.root.visibility = View.GONE
                moveInModel.endLeasingDate = ""
                binding.leaseEndDateEditTextLayout.templateEditText.setText("")

                // Short-term documents are requested only once both the generated request id and
                // the unit id are known.
                if (!(moveInModel.generatedId.isEmpty() || moveInModel.unitId.isEmpty())) {

                    val new = UploadShortTermsFilesRequest()
                    new.request = moveInModel.generatedId
                    new.unit = moveInModel.unitId
                    viewModel.uploadShortTermDocs(new)


                }
            } else {

                binding.dateMoveOutEditTextLayout.root.visibility = View.GONE

                // This branch runs only when moveToMyOwnUnit is exactly false. With null or true,
                // the lease dates stay hidden and the move-out value is kept in the model.
                if (viewModel.moveToMyOwnUnit.value == false) {

                    binding.leaseStartDateEditTextLayout.root.visibility = View.VISIBLE
                    binding.leaseEndDateEditTextLayout.root.visibility = View.VISIBLE

                    binding.dateMoveOutEditTextLayout.templateEditText.setText("")
                    moveInModel.moveOutDate = ""

                }
            }
        }
        binding.bookingHours.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null bookingTime turns off all checks in this watcher, so hours are then
                // accepted unchecked.
                val bookingTimeModel = moveInModel.bookingTime ?: return
                if (s.isNullOrBlank()) {
                    // The setText call runs this watcher again with "0", which passes the range
                    // check below.
                    binding.bookingHours.setText("0")
                    return
                } else if (s != "0") {
                    // toInt throws NumberFormatException for text that is not a plain integer or
                    // that overflows Int.
                    val hour = s.toString().toInt()
                    // Hours must lie in 0..23. Anything else is reset to "0" and not stored in the
                    // model.
                    if (hour < 0 || hour >= 24) {
                        binding.bookingHours.setText("0")
                        return
                    }
                    // The total is built from the hours and minutes stored in the model, not from
                    // the text just typed.
                    val enteredTime = MyDateFormatter.getMinutes(
                        moveInModel.bookingHours.toInt(),
                        moveInModel.bookingMinutes.toInt()
                    )
                    // A null maxDuration counts as 0. When the limit is exceeded, both fields are
                    // reset, not only this one.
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
                // A null bookingTime turns off all checks in this watcher, so minutes are then
                // accepted unchecked.
                val bookingTimeModel = moveInModel.bookingTime ?: return
                if (s.isNullOrBlank()) {
                    binding.bookingMinutes.setText("0")
                    return
                } else if (s != "0") {
                    val min = s.toString().toInt()
                    // Minutes must lie in 0..59. Anything else is reset to "0".
                    if (min < 0 || min >= 60) {
                        binding.bookingMinutes.setText("0")
                        return
                    }
                    val enteredTime = MyDateFormatter.getMinutes(
                        moveInModel.bookingHours.toInt(),
                        moveInModel.bookingMinutes.toInt()
                    )
                    // Same limit check as the hours watcher, so the two fields always reset
                    // together.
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

        binding.emailEditTextLayout.templateEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val email = binding.emailEditTextLayout.templateEditText.text
                val myEmail =
                    PreferenceManager.getInstance().getString("EMAIL", "").lowercase(Locale.ROOT)
                // The lookup runs only for a well-formed address that differs from the signed-in
                // user's own email. Both sides are lowercased with Locale.ROOT, so the comparison
                // does not depend on the device language.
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

        binding.landlordUploadDocsFormSubmitButton.setOnSingleCLick {
            // The whole model is submitted as it is. Field values reach it only through the
            // listeners and setters in this fragment.
            viewModel.onSubmit(moveInModel)
        }


        // btnEdit is lateinit, so it must be assigned before setViews runs. Otherwise this line
        // throws UninitializedPropertyAccessException.
        btnEdit.setOnSingleCLick {
            showSaveChangesDialog()
        }

    }

    override fun onOpenFile(
        item: FileModel,
        delete: View,
        fragment: MyBaseFragment,
        isNonImage: Boolean?
    ) {
        // Opening files is left entirely to MyBaseFragment.
        super.onOpenFile(item, delete, fragment, isNonImage)
    }


}
