package com.calsavia.socienta.presentation.home.move_in

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.calsavia.socienta.databinding.FragmentMoveInBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.MoveInModel
import com.calsavia.socienta.model.ResidentModel
import com.calsavia.socienta.utils.FileAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoveInFragment : BaseFragment(), FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {

    private lateinit var binding: FragmentMoveInBinding
    private var moveInModel = MoveInModel()

    /**
     * Starts false, so the form is read-only until this is set and disableActions runs.
     */
    private var isEnabled = false

    private fun setFilesAdapter() {
        residentAdapter.submitList(moveInModel.residents)
        residentAdapter.setListener(object : ResidentAdapter.ResidentItemListener{
            override fun onEditClicked(item: ResidentModel, position: Int) {
                val args = Bundle()
                args.putParcelable("item", item)
                // Residents and staff share one edit screen; this value tells it which list the
                // item belongs to.
                args.putString("type_move_in", "edit_resident")
                findNavController().navigate(R.id.fillResidentFragment, args)

            }

            override fun onDeleteClicked(item: ResidentModel, position: Int) {
                moveInModel.residents.remove(item)
                // Drops new contacts sharing the deleted person's id, so the removed person is not
                // also kept as a new contact.
                moveInModel.newContacts.removeAll { it.id == item.id }
                // The list is changed in place, so the adapter is told about the single removal at
                // the position it reported.
                residentAdapter.notifyItemRemoved(position)
                val total =
                    moveInModel.residents.size + moveInModel.staffMembers.size
                // A count that is empty or not a number counts as 0. The error is cleared only
                // when the count equals residents plus staff; "3" with 2 residents and 1 staff
                // member clears it. A mismatch leaves the error as it is.
                if (moveInModel.numberOfResidents.toIntOrNull() ?: 0 == total) {
                    binding.numOfResidentsEditTextLayout.templateEditText.error = null
                }

            }
        })
        binding.residentsList.adapter = residentAdapter

        stuffAdapter.submitList(moveInModel.staffMembers)
        stuffAdapter.setListener(object : ResidentAdapter.ResidentItemListener{
            override fun onEditClicked(item: ResidentModel, position: Int) {
                val args = Bundle()
                args.putParcelable("item", item)
                args.putString("type_move_in", "edit_staff")
                findNavController().navigate(R.id.fillResidentFragment, args)
            }

            override fun onDeleteClicked(item: ResidentModel, position: Int) {
                moveInModel.staffMembers.remove(item)
                moveInModel.newContacts.removeAll { it.id == item.id }
                stuffAdapter.notifyItemRemoved(position)
                val total =
                    moveInModel.residents.size + moveInModel.staffMembers.size
                // Same check as for residents: the error clears only when the count matches both
                // lists together.
                if (moveInModel.numberOfResidents.toIntOrNull() ?: 0 == total) {
                    binding.numOfResidentsEditTextLayout.templateEditText.error = null
                }
            }
        })
        binding.stuffsList.adapter = stuffAdapter

        // Files flow left to right in rows and wrap onto new lines, aligned to the top of each
        // row.
        val layoutManager = FlexboxLayoutManager(requireActivity())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.FLEX_START
        binding.recyclerUnknownFiles.layoutManager = layoutManager
        binding.recyclerUnknownFiles.adapter = unknownFilesAdapter
        unknownFilesAdapter.setListenerFragment(this)
        unknownFilesAdapter.setListener(this)
    }

    private var isReloading = false
    private fun setBuildingValue(buildingId: String, buildingNum: String) {
        moveInModel.buildingId = buildingId
        moveInModel.buildingNum = buildingNum
        // Set before the elevator facilities are requested for the new building, so the flag is
        // already true when the update begins.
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

}
