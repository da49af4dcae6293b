package com.calsavia.socienta.presentation.home.move_in

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.calsavia.socienta.databinding.FragmentMoveInBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.MoveInModel
import com.calsavia.socienta.utils.FileAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoveInFragment : Hilt_MoveInFragment(), FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {

    private lateinit var binding: FragmentMoveInBinding
    /**
     * Maps each unknown-file key to its DocType for the label and required flag. Insertion order
     * is kept, but lookups here go by key only.
     */
    private val unknownFilesTypesHashMap = LinkedHashMap<String, DocType>()
    private var moveInModel: MoveInModel = MoveInModel()
    private val TAG = MoveInFragment::class.java.simpleName

    // Maps each MoveInValidation result to an error on the matching form field,
    // a snackbar message, or a community rules download.
    private fun validateFields(validation: MoveInValidation) {
        // Every result not listed here first gets the generic "some fields required" snackbar. The
        // listed ones post their own message, clear errors, or load the rules file instead. A new
        // result with its own snackbar must be added here, or the user also sees the generic one.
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
        // PASSPORT_FILE_EXPIRED and VISA_FILE_EXPIRED have no branch here, so they fall into else.
        // Being excluded above, they produce no field error and no snackbar.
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

            // This uses the same field as NUM_OF_RESIDENTS_REQUIRED but with a different message,
            // so whichever result arrives last decides the text shown.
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

            // This result is not excluded above, so the generic snackbar is posted first and this
            // one after it. requireView() throws if the fragment has no view.
            MoveInValidation.AGREE_REQUIRED -> {
                Snackbar.make(
                        requireView(),
                        getString(R.string.agree),
                        Snackbar.LENGTH_SHORT
                    ).show()
            }

            MoveInValidation.AGREE_COMMUNITY_RULES_REQUIRED -> {
                // No field error is set here. Instead the view model loads the rules file for the
                // community currently stored on moveInModel.
                val communityId = moveInModel.communityId
                viewModel.loadCommunityRulesFile(communityId)
            }

            // Only the fields listed below are cleared. No snackbar is shown for this result
            // because it is excluded above.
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
                // The booking views take the error directly rather than through a
                // templateEditText.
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

            // This one is not excluded either, so the generic message precedes the duration
            // message.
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

            MoveInValidation.UNKNOWN_DOC_REQUIRED -> {
                // Walks every unknown-file slot and posts one snackbar per required type with no
                // attachment, so several empty required types give several snackbars in a row.
                for (entry in moveInModel.unknownFiles.entries) {
                    // Logs each unknown-file key as it is checked.
                    Log.d(TAG, "filterValidation: ${entry.key}")
                    // A key missing from unknownFilesTypesHashMap gives a null docType and is
                    // skipped, as is any type whose required flag is false or null.
                    val docType = unknownFilesTypesHashMap[entry.key]
                    if (docType?.required == true) {
                        if (entry.value.isEmpty()) {
                            showSnack(
                                "${docType.label} ${getString(R.string.document_is_required)}"
                            )
                            // Marks the matching attachment card with a red stroke and shows its
                            // required label. Nothing happens if the adapter has no attachment for
                            // that key.
                            unknownFilesAdapter.getAttachmentByType(entry.key)?.apply {
                                cardParent?.strokeColor = ContextCompat.getColor(requireContext(),R.color.my_red_2)
                                txtFieldRequired?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            MoveInValidation.DYNAMIC_FILE_EXPIRED -> {
                // Posts one snackbar per inactive file, so one type holding two inactive files
                // reports twice. This result is not excluded above, so the generic snackbar comes
                // first.
                for (entry in moveInModel.unknownFiles.entries) {
                    Log.d(TAG, "filterValidation: ${entry.key}")
                    val docType = unknownFilesTypesHashMap[entry.key]
                    entry.value.forEach {
                        // The status check ignores case. A file with no document or no status
                        // never counts as expired.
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
}
