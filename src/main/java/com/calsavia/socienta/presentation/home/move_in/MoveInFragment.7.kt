package com.calsavia.socienta.presentation.home.move_in

import android.util.Log
import android.view.View
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.databinding.FragmentMoveInBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.ContactM
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.EmailAPIModel
import com.calsavia.socienta.model.FacilityModel
import com.calsavia.socienta.model.MoveInModel
import com.calsavia.socienta.model.MovingCompanyDetails
import com.calsavia.socienta.model.PetDetailedDetails
import com.calsavia.socienta.model.ResidentModel
import com.calsavia.socienta.model.documents.DocumentsRefTypes
import com.calsavia.socienta.model.fragment.fragments_with_messages.MessagesFragments
import com.calsavia.socienta.utils.FileAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoveInFragment : MessagesFragments(), FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {

    private lateinit var binding: FragmentMoveInBinding
    private val unknownFilesTypesHashMap = LinkedHashMap<String, DocType>()
    private val unknownFilesTypes = ArrayList<String>()
    private val dynamicDocsAdapter = HashMap<String, FileAdapter>()
    private var moveInModel: MoveInModel = MoveInModel()

    private val TAG: String = MoveInFragment::class.java.simpleName

    private fun setRequiredDocuments() {
        if (dynamicDocsAdapter.isEmpty()) {
            dynamicDocsAdapter.clear()
            unknownFilesTypes.forEach { key ->
                dynamicDocsAdapter[key] = FileAdapter()
            }
        } else {
            // Existing adapters are kept so files already attached to a document type survive a
            // refresh; only new types get a fresh adapter.
            unknownFilesTypes.forEach { key ->
                if (!dynamicDocsAdapter.containsKey(key))
                    dynamicDocsAdapter[key] = FileAdapter()
            }
        }

        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        // The LinkedHashMap keeps insertion order, so rows appear in the order the document types
        // were added.
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())
        unknownFilesAdapter.notifyDataSetChanged()

        val list =
            unknownFilesTypesHashMap.entries.filter { it.value.refType == DocumentsRefTypes.CONTACT.refType }.also {
                Log.d(TAG, "setRequiredDocuments: $it")
            }


        var hasEmpty = false

        // A contact document with no files and no grantee contact chosen needs the contact docs loaded
        list.forEach {
            // A contact document type with no entry in unknownFiles never triggers loading.
            if (moveInModel.unknownFiles.containsKey(it.key)) {

                moveInModel.unknownFiles[it.key]?.let {
                    if (it.isNotEmpty())
                        // Acts as continue: a type that already has files is skipped.
                        return@forEach

                }
                // True when there is no grantee contact at all, or its id is null or blank.
                if (moveInModel.granteeContact?.id.isNullOrBlank()) {
                    hasEmpty = true
                }
            }
        }

        if (hasEmpty)
            loadContactDocs()
    }


    private fun getGranteeContactFromResident(
        m: ContactM,
        model: ResidentModel,
    ): ContactM {
        // Mutates and returns the same instance; any previous emails are replaced by the
        // resident's single email.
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

    private fun setFieldsVisibility(settings: CommunitiesResponse.CommunitySettings?) {
        // Null settings leave every field and model section unchanged.
        settings?.let {
            // Show fields if required by community
            if (it.requireNationality == true)
                binding.nationalityEditTextLayout.root.visibility = View.VISIBLE
            else {
                // Hidden fields are cleared so stale input is not kept.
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

            // Only the error is cleared here; this field's visibility is not changed.
            if (it.requireVehicleDetails != true) {
                binding.vehicleDetailsEditTextLayout.templateEditText.error = null
            }

            // Set booking elevator visibility
            if (it.moveInRequiresElevator == true) {
                binding.bookingServiceElevatorCheck.visibility = View.VISIBLE
                binding.bookingServiceElevatorCheck.isChecked = true
                // May uncheck the box again when no building is selected yet.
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
            moveInModel.movingCompanyDetails = MovingCompanyDetails()
            if (it.requestsRequireMovingCompanyDetails == true) {
                binding.movingCompanyLayout.visibility = View.VISIBLE
            } else {
                binding.movingCompanyLayout.visibility = View.GONE
            }

            // Set detailed pet details
            moveInModel.petDetailedDetails = PetDetailedDetails()
            if (it.requireDetailedPetDetails == true) {
                binding.petDetailsLayout.visibility = View.VISIBLE
            } else binding.petDetailsLayout.visibility = View.GONE
        }
    }

    private fun changeBookingServiceElevator(bool: Boolean) {
        if (bool) {
            // An empty buildingId blocks elevator booking: the check is undone and the booking
            // inputs stay hidden, even when the community requires an elevator.
            if (moveInModel.buildingId.isEmpty()) {
                binding.bookingServiceElevatorCheck.isChecked = false
                binding.bookingInputsLayout.visibility = View.GONE
                showSnack(getString(R.string.please_select_community))
            } else {
                binding.bookingServiceElevatorCheck.isChecked = true
                binding.bookingInputsLayout.visibility = View.VISIBLE
                // An existing booking model is kept, so an earlier facility or time choice
                // survives re-enabling.
                if (moveInModel.bookingModel == null)
                    moveInModel.bookingModel = FacilityModel()
                getViewModel().updateElevatorFacilities(moveInModel.buildingId)
            }
        } else {
            binding.bookingServiceElevatorCheck.isChecked = false
            binding.bookingInputsLayout.visibility = View.GONE
            // Unchecking keeps the booking model but clears its facility and time flags.
            moveInModel.bookingModel?.hasFacility = false
            moveInModel.bookingModel?.hasTime = false
        }
        // This runs after every branch, so hasBooking is false whenever no building is selected,
        // even when the caller asked for a booking.
        moveInModel.hasBooking = binding.bookingServiceElevatorCheck.isChecked
    }

    private fun showHideDocumentLabel() {
        // Both labels follow the same rule: shown only when at least one document type is
        // required.
        if (unknownFilesTypesHashMap.isEmpty()) {
            binding.documentsRequiredTextView.visibility = View.GONE
            binding.onlyPdfText.visibility = View.GONE
        } else {
            binding.documentsRequiredTextView.visibility = View.VISIBLE
            binding.onlyPdfText.visibility = View.VISIBLE
        }
    }
}
