package com.calsavia.socienta.presentation.home.move_in

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.responses.facility.Time
import com.calsavia.socienta.databinding.DialogDeleteConfirmationBinding
import com.calsavia.socienta.databinding.DialogSaveChangesBinding
import com.calsavia.socienta.databinding.FragmentMoveInBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.MoveInModel
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.MyDateFormatter
import dagger.hilt.android.AndroidEntryPoint

// This file shows one part of the MoveInFragment class: the booking hour and minute
// pickers, the save and delete dialogs, the attach and menu handling, and the
// unknown-file actions. The members below are declared in the other parts.
//   val unknownFilesAdapter: UnknownFilesAdapter
//   private val viewModel: MoveInViewModel
@AndroidEntryPoint
class MoveInFragment : Hilt_MoveInFragment(),
    FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {

    private lateinit var binding: FragmentMoveInBinding
    private var isEditMode: Boolean = false
    private var moveInModel: MoveInModel = MoveInModel()
    private val TAG: String = MoveInFragment::class.java.simpleName

    private var isEnabled: Boolean = false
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
            // The user's selected duration wins, with the slot's default duration as the fallback.
            duration = item.selectDuration ?: item.duration
            maxDuration = item.maxDuration
            hasTime = true
        }
        // A new slot invalidates any earlier hour and minute choice, so both pickers are cleared.
        binding.durationHoursSpinner.setText(null)
        binding.durationMinutesSpinner.setText(null)
    }


    private fun setBookingHoursAndMinutes() {
        // maxDuration is in minutes. A missing booking gives 0, which leaves the hour list empty.
        val maxDurationInMin = moveInModel.bookingModel?.maxDuration ?: 0
        val maxHour = MyDateFormatter.getHours(maxDurationInMin)
        val list = ArrayList<Int>()
        // The range 1..maxHour is only built when maxHour is positive, so the adapter gets an
        // empty list rather than a descending range.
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
        val id = moveInModel.bookingModel?.facilityM?.id
        // A single hour option for a new booking is picked automatically. An existing booking
        // (facility id set) is prefilled from its saved duration instead.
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
        // Changing the hour clears and rebuilds the minute list, because the minutes left depend
        // on the hours chosen.
        binding.durationHoursSpinner.setOnItemClickListener { _, _, i, _ ->
            moveInModel.hours = list[i]
            binding.durationMinutesSpinner.setText(null)
            setBookingMinutes()
        }
    }

    private fun setBookingMinutes() {
        val max = moveInModel.bookingModel?.maxDuration ?: 0
        // Minutes left after the whole hours. For example, maxDuration 150 with 2 hours gives 30,
        // offered as 0 to 29.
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
            // Upper bound is exclusive, so maxMinutes itself is never offered.
            for (i in 0 until maxMinutes) {
                list.add(i)
            }
        } else {
            // When nothing is left past the chosen hours, 0 is the only minute option.
            list.add(0)
        }

        val minuteAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            list
        )
        binding.durationMinutesSpinner.setAdapter(minuteAdapter)
        val id = moveInModel.bookingModel?.facilityM?.id
        // Same prefill rule as the hours: auto-pick a lone option for a new booking, or restore
        // the saved minutes when a facility id exists.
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

    override fun onCardClicked(item: FileModel) {
        if (isEnabled) {
            // Only files already uploaded are queued for server deletion. Local, unsent files are
            // ignored here.
            if (item.uploaded) viewModel.deleteDocsList.add(item)
        }
    }

    private fun showSaveChangesDialog() {
        val alertDialog = AlertDialog.Builder(requireActivity())
        val binding: DialogSaveChangesBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireActivity()), R.layout.dialog_save_changes, null, false
            )
        alertDialog.setView(binding.root)

        val dialog: AlertDialog = alertDialog.create()
        // Only the dialog's own buttons can close it.
        dialog.setCancelable(false)
        val window = dialog.window
        // The transparent window lets the inflated layout's own background show.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.btnSave.setOnClickListener {
            viewModel.onEdit(moveInModel)
            dialog.dismiss()
        }
        binding.btnDiscard.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onAttach(context: Context) {
        // Arguments are read before super.onAttach, so the model is filled before the view is
        // built.
        val requestResponse: SerializableRequestResponse? = arguments?.getParcelable("item")
        requestResponse?.let { it ->
            if (it.status == RequestStatus.APPROVAL.status) {
                // The consolidated download only starts for approved requests opened from a
                // notification.
                val isNotification = arguments?.getBoolean("IS_NOTIFICATION") == true
                if (isNotification) {
                    it.id?.let { id ->
                        downloadConsolidate(id)
                    }
                }
            }
            moveInModel.setFromResponse(it)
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
            // Documents are fetched only when requestFor is null or empty.
            if (moveInModel.requestFor.isNullOrEmpty()) {
                viewModel.getDocs(it.id ?: "")
            }
        }

        // Looked up here because showSaveInsteadEditIcons uses this lateinit field when the
        // options menu is created.
        btnEdit = requireActivity().findViewById(R.id.edit_profile_button)

        super.onAttach(context)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.editable_request_actions, menu)
        this.menu = menu
        if (isEditMode) {
            showSaveInsteadEditIcons()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private lateinit var menu: Menu
    private lateinit var btnEdit: Button

    private fun showSaveInsteadEditIcons() {
        // Hides the save and delete actions and shows the activity's edit button.
        menu.findItem(R.id.request_actions_menu_item_save).isVisible = false
        menu.findItem(R.id.request_actions_menu_item_delete).isVisible = false
        btnEdit.visibility = View.VISIBLE
    }


    override fun onItemUnknownClicked(position: Int) {
        if (hasNoPermission()) {
            requestPermissions()
            return
        }
        unknownType = unknownFilesTypes[position]
        findNavController().navigate(
            R.id.docuementUploadFragment, Bundle().apply {
                // Key, label and refType, in that order. label and refType are null when the key
                // has no entry in the map.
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
     * Linked map keeps insertion order, matching the positions in unknownFilesTypes.
     */
    private val unknownFilesTypesHashMap = linkedMapOf<String, DocType>()
    private val unknownFilesTypes = arrayListOf<String>()
    private var unknownType = ""

    override fun onCardUnknownClicked(entry: Map.Entry<String, DocType>, item: FileModel) {
        if (isEnabled) {
            // Uploaded files need confirmation and a server delete. Local ones are dropped at
            // once.
            if (item.uploaded) {
                showDeleteConfirmationDialog("FILE", entry, item)
            } else deleteFileDocument(entry, item)
        }
    }

    private fun deleteFileDocument(
        entry: Map.Entry<String, DocType>,
        item: FileModel
    ) {
        val moveInFiles: ArrayList<FileModel>? =
            moveInModel.unknownFiles[entry.key]

        // Removal only happens when the file is in the list for this type, so a repeated tap does
        // nothing.
        if (moveInFiles != null && moveInFiles.contains(item)) {
            moveInModel.unknownFiles[entry.key]?.remove(item)
            unknownFilesAdapter.getAttachmentByType(entry.key)
            val filesAdapterByType = unknownFilesAdapter.getFilesAdapterByType(entry.key)
            filesAdapterByType?.apply {
                // The same list instance is resubmitted after the in-place removal, so
                // notifyDataSetChanged forces the redraw.
                submitList(moveInModel.unknownFiles[entry.key])
                notifyDataSetChanged()
            }
        }
    }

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
            // "REQUEST" deletes the whole move-in request. "FILE" needs both entry and file, or
            // the tap only closes the dialog.
            if (deleteType == "REQUEST") {
                viewModel.onDelete(moveInModel)
            } else if (entry != null && file != null) {
                // Queued for server deletion before the local removal, so the row leaves the
                // screen only once it has been recorded.
                viewModel.deleteDocsList.add(file)
                deleteFileDocument(entry, file)
            }
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
