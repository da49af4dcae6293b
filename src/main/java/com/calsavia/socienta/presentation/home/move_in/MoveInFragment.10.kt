package com.calsavia.socienta.presentation.home.move_in

import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.responses.FacilityByBuildingResponse
import com.calsavia.socienta.databinding.FragmentMoveInBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.MoveInModel
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.fragment.fragments_with_messages.MessagesFragments
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.MyDateFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class MoveInFragment : MessagesFragments(), FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {

    private lateinit var binding: FragmentMoveInBinding
    private var moveInModel: MoveInModel = MoveInModel()
    private var isEnabled = false

    private fun onFieldSelected(action: MoveInActions) {
        // Every selection, delete included, is ignored while the form is not enabled.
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
                    // Buildings are listed per community, so the community id must be chosen
                    // first.
                    if (moveInModel.communityId.isEmpty()) {
                        val message = getString(R.string.please_select_community)
                        showSnack(message)
                        return
                    }
                    val action = MoveInFragmentDirections.actionMoveInFragmentToPropertiesFragmentBuilding(moveInModel.communityId)
                    findNavController().navigate(action)
                }
                MoveInActions.SELECT_UNIT -> {
                    // Community is checked before building, so a user with neither set sees the
                    // community message.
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
                MoveInActions.SELECT_MOVE_IN_DATE -> {
                    DateOverFlowProcedures(binding.dateMoveInEditTextLayout, getString(R.string.date_time_move_in), true, getString(R.string.move_in), requireActivity()).apply {
                        // The move-in date cannot be earlier than the moment the picker opens.
                        setNotBefore(Date())
                        doAfterSetValue { day, month, year ->
                            val calendar = Calendar.getInstance()
                            val hour = calendar.get(Calendar.HOUR_OF_DAY)
                            val minute = calendar.get(Calendar.MINUTE)

                            // The time picker opens at the current hour and minute and uses the
                            // 24-hour format.
                            TimePickerDialog(
                                requireContext(),
                                R.style.MyDatePickerDialog,
                                { timePicker: TimePicker, selectedHour: Int, selectedMinute: Int ->
                                    val hourOfDay = if (selectedHour > 9) "$selectedHour" else "0$selectedHour"
                                    // Hour and minute are padded to two digits, e.g. 7 and 5 give
                                    // "07:05".
                                    val minutes = if (selectedMinute > 9) "$selectedMinute" else "0$selectedMinute"
                                    binding.dateMoveInEditTextLayout.templateEditText.setText(moveInModel.moveInDate + " $hourOfDay:$minutes")
                                    binding.dateMoveInEditTextLayout.templateEditText.error = null
                                    // The move-out lower bound comes from the move-in date, so a
                                    // new move-in date clears any earlier move-out value.
                                    moveInModel.moveOutDate = ""
                                    binding.dateMoveOutEditTextLayout.setMyInputValue("")

                                    // Facility hours are reloaded only once a move-in date exists.
                                    if (moveInModel.moveInDate.isNotEmpty())
                                        viewModel.updateFacilityHours(moveInModel)

                                }, hour, minute, true
                            ).show()
                            // show() does not wait for the user, so the lease fields below are
                            // filled before a time is picked.
                            binding.leaseStartDateEditTextLayout.myInputValue = moveInModel.moveInDate
                            binding.leaseStartDateEditTextLayout.templateEditText.setText(moveInModel.moveInDate)
                            binding.leaseStartDateEditTextLayout.templateEditText.error = null
                            val selectedDate = "$year-${month + 1}-${day + 1}"
                            val date = MyDateFormatter.getObjFromStr(selectedDate, "dd-MM-yyyy")
                            val c = Calendar.getInstance()
                            c.time = date
                            c.add(Calendar.DATE, -1)
                            val tomorrow = c.time
                            val tomorrowStr = MyDateFormatter.getStringDate(tomorrow, "dd-MMM-yyyy")
                            binding.leaseEndDateEditTextLayout.templateEditText.setText(tomorrowStr)
                            binding.leaseEndDateEditTextLayout.templateEditText.error = null
                            // The elevator booking section is refreshed to match the model's
                            // booking flag.
                            changeBookingServiceElevator(moveInModel.hasBooking)
                        }
                    }
                }
                MoveInActions.SELECT_MOVE_OUT_DATE -> {

                    DateOverFlowProcedures(binding.dateMoveOutEditTextLayout, getString(R.string.date_time_move_out), true, getString(R.string.date_time_move_out), requireActivity()).apply {
                        // The return leaves onFieldSelected, so no move-out picker is set up
                        // without a move-in date.
                        if (moveInModel.moveInDate.isEmpty()) {
                            val message = getString(R.string.plz_select_date_first)
                            showSnack(message)
                            return
                        }
                        // The move-out date cannot be earlier than the move-in date.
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
                                    // Only the time part comes from this picker; the date part is
                                    // the stored move-out date.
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
                    DateOverFlowProcedures(binding.leaseStartDateEditTextLayout, getString(R.string.plz_select_date), true, getString(R.string.start_leasing_date), requireActivity()).doAfterSetValue { day, month, year ->
                        val date = "$year-${month + 1}-${day + 1}"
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
                MoveInActions.SELECT_END_LEASING_DATE -> {
                    DateOverFlowProcedures(binding.leaseEndDateEditTextLayout, getString(R.string.plz_select_date), true, getString(R.string.end_leasing_date), requireActivity()).apply {
                        // The end-of-lease picker is bounded by the start date, so the start date
                        // must be set first.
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

    private fun setElevatorModel(facilityByBuildingResponse: FacilityByBuildingResponse) {
        // Nothing on the model changes when the response has no id. Each write below is also
        // skipped when bookingModel is null.
        facilityByBuildingResponse.id?.let {
            moveInModel.bookingModel?.facilityId = it
            moveInModel.bookingModel?.facilityName = facilityByBuildingResponse.name
            moveInModel.bookingModel?.facilityByBuildingResponse = facilityByBuildingResponse

            // With a move-in date already set, the booking time and duration choices are cleared
            // before the hours are reloaded for the newly set facility.
            if (moveInModel.moveInDate.isNotEmpty()){
                binding.bookingTimeSpinner.setText(null)
                binding.durationHoursSpinner.setText(null)
                binding.durationMinutesSpinner.setText(null)
                viewModel.updateFacilityHours(moveInModel)
            }
            // This is set only after the id, name and response are stored, and only for a response
            // with an id.
            moveInModel.bookingModel?.hasFacility = true
        }
    }

} // End MoveInFragment
