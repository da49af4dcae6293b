package com.calsavia.socienta.presentation.home.work_permit

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.responses.WorkDuration
import com.calsavia.socienta.databinding.FragmentWorkPermitBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.WorkPermitModel
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.email_procedures.EmailEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.phone_procedures.PhoneEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.fragment.base_fragment.MyBaseFragment
import com.calsavia.socienta.model.fragment.fragments_with_messages.MessagesFragments
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.MyDateFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Screen for a work permit request. It also receives item events from both the known-type file
 * adapter and the unknown-type file adapter.
 */
@AndroidEntryPoint
@Instrumented
class WorkPermitFragment : MessagesFragments(),FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {
    private val TAG = WorkPermitFragment::class.java.simpleName
    private lateinit var binding:FragmentWorkPermitBinding
    private var workPermitModel = WorkPermitModel()
    private val unknownFilesTypesHashMap = LinkedHashMap<String,DocType>()
    private val unknownFilesTypes = ArrayList<String>()
    private val unknownFilesNames = ArrayList<String>()
    private val viewModel by lazy { Any() }
    private val dynamicDocsAdapter =HashMap<String, FileAdapter>()
    private var unknownType:String? = null
    private var isEditMode = false
    private lateinit var from:DateOverFlowProcedures
    private lateinit var to:DateOverFlowProcedures
    private lateinit var tradeLicense:DateOverFlowProcedures
    private var priContrName:ShortTextEditTextOverFlowTitleProcedures? = null
    private var priContrNum:PhoneEditTextOverFlowTitleProcedures? = null
    private var emContrName:ShortTextEditTextOverFlowTitleProcedures? = null
    private var emContrNum: PhoneEditTextOverFlowTitleProcedures? = null
    private var location:ShortTextEditTextOverFlowTitleProcedures? = null
    private var email: EmailEditTextOverFlowTitleProcedures? = null
    private var workDesc:ShortTextEditTextOverFlowTitleProcedures? = null
    private var consCompName:ShortTextEditTextOverFlowTitleProcedures? = null
    private var requirements: ShortTextEditTextOverFlowTitleProcedures? = null
    private var enableMajor = false
    private var enableMinor = false
    private var isEnabled = false
    private var menu: Menu?=null
    private var btnEdit: Button?=null

    @Inject
    lateinit var unknownFilesAdapter: UnknownFilesAdapter

    private val durationUnitMap: HashMap<String, Int> = HashMap()

    /**
     * Handles a tap on a form field by opening the matching picker or screen. Taps are ignored
     * entirely while isEnabled is false.
     */
    private fun onFieldSelected(actions: WorkPermitActions) {

        if (!isEnabled) return
        when(actions){

            WorkPermitActions.SELECT_COMMUNITY -> {
                val bundle = Bundle()
                bundle.putBoolean("MINE", true)
                findNavController().navigate(R.id.propertiesFragment,bundle)
            }

            WorkPermitActions.SELECT_BUILDING -> {
                   if (workPermitModel.communityId.isEmpty()) {
                       val message = getString(R.string.please_select_community)
                       showSnack(message)
                   }
            }

            // Prerequisites are checked in order, community first and then building, so only the
            // first missing one is reported.
            WorkPermitActions.SELECT_UNIT -> {
                if (workPermitModel.communityId.isEmpty()) {
                    val message = getString(R.string.please_select_community)
                    showSnack(message)
                }else if (workPermitModel.buildingId.isEmpty()) {
                    val message = getString(R.string.please_select_building_first)
                    showSnack(message)
                }else{
                    val bundle = Bundle()
                    bundle.putBoolean("MINE", true)
                    bundle.putString("COMMUNITY_ID", workPermitModel.communityId)
                    bundle.putString("BUILDING_ID", workPermitModel.buildingId)
                    findNavController().navigate(R.id.unitsListFragment,bundle)
                }
            }

            // The type-of-work list is scoped to the chosen community. The id is passed even if it
            // is still empty.
            WorkPermitActions.SELECT_TYPE_OF_WORK -> {
                val directions = WorkPermitFragmentDirections.actionWorkPermitFragmentToTypeOfWorkFragment(
                    workPermitModel.communityId
                )
                findNavController().navigate(directions)
            }

            WorkPermitActions.SELECT_CATEGORY_OF_WORK -> {
                showCategoryWorkDialog()
            }

            WorkPermitActions.SELECT_DURATION_OF_WORKS -> {
                // Duration choices depend on the category, so a category must be chosen first.
                if (workPermitModel.categoryOfWorks.isEmpty()) {
                    val message = getString(R.string.please_choose_category_of_work)
                    showSnack(message)
                } else {

                    val dateRanges=workPermitModel.communityM?.settings?.workDuration

                    // Null when the community has no configured durations. Otherwise the durations
                    // are sorted by convertToDays so the shortest is listed first.
                    val durations=if(dateRanges.isNullOrEmpty())null else {
                        LogInstrumentation.d(TAG, "QQQ onFieldSelected: "+workPermitModel.communityM?.settings?.workDuration)

                        workPermitModel.communityM?.settings?.workDuration?.let { ranges->

                            val rangeConverted=ranges.sortedBy {
                                convertToDays(it)
                            }

                            rangeConverted.toCollection(ArrayList<WorkDuration>())

                        }

                    }


                    // Labels shown in the duration dialog. Community settings take precedence, and
                    // the fixed lists are used only when none are configured.
                    val ss  =

                        if(dateRanges.isNullOrEmpty()){
                            // no durations configured for the community: offer defaults by category and type of work
                            if (workPermitModel.categoryOfWorks == "Minor"
                                && workPermitModel.typeOfWorks.isNullOrEmpty()
                            ) {
                                 // A Minor work with no type of work chosen yet gets only 24 and
                                 // 48 hours. This branch must stay first so the contains checks
                                 // below never see an empty type.
                                 arrayOf(
                                    getString(R.string.hours_24),
                                    getString(R.string.hours_48)
                                )

                            } else if (workPermitModel.categoryOfWorks == "Minor" &&
                                workPermitModel.typeOfWorks.lowercase().contains("painting")
                            ) {
                                 arrayOf(
                                    getString(R.string.hours_24),
                                    getString(R.string.hours_48),
                                    getString(R.string.hours_72)
                                )
                            } else if (workPermitModel.categoryOfWorks == "Minor" &&
                                (workPermitModel.typeOfWorks.lowercase().contains("garden") ||
                                        workPermitModel.typeOfWorks.lowercase().contains("pool"))
                            ) {

                                 arrayOf(
                                    getString(R.string.hours_24),
                                    getString(R.string.hours_48),
                                    getString(R.string.months_3_and_6)
                                )
                            } else {
                                //any other major or minor work lasts more than 48 hours

                                arrayOf(getString(R.string.more_than_48))


                            }

                        }else {

                            val newDurations = ArrayList<String>()
                            durations?.forEach {
                                // An entry tagged "Minor & Major" is offered for both categories.
                                // Entries matching neither category are dropped. Each label is
                                // duration then unit, so a duration of 3 with type Days reads "3
                                // Days".
                                if (workPermitModel.categoryOfWorks == "Minor" &&
                                    (it.workCatType == "Minor" || it.workCatType == "Minor & Major")
                                ) {

                                    newDurations.add("${it.duration} ${it.durationType}")
                                } else if (workPermitModel.categoryOfWorks == "Major" &&
                                    (it.workCatType == "Major" || it.workCatType == "Minor & Major")
                                ) {
                                    newDurations.add("${it.duration} ${it.durationType}")
                                }
                            }

                            // Empty when no configured duration matches the category, which leaves
                            // the dialog with no choices.
                            newDurations.toTypedArray()

                        }




                    showDurationOfWorkDialog(ss)
                }
            }

            WorkPermitActions.SELECT_FROM_DATE -> {
                // The end of the permit is derived from the duration, so a duration is required
                // before a start date.
                if (!(workPermitModel.durationOfWork.length > 0)) {
                    val message = getString(R.string.please_choose_duration_of_work)
                    showSnack(message)
                } else {
                    // The start date cannot be earlier than the current moment.
                    from.notBefore = Date()
                    from.doAfterSetValue { year, month, dayOfMonth ->

                        val calendar = Calendar.getInstance()
                        // The time picker opens at the current time in 24-hour mode.
                        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute: Int = calendar.get(Calendar.MINUTE)

                        val timePicker = android.app.TimePickerDialog(
                            requireContext(),R.style.MyDatePickerDialog,
                            { view, hourOfDay, minuteOfTheHour ->

                                val hr = if (hourOfDay > 9) hourOfDay.toString() else "0$hourOfDay"
                                val min = if (minuteOfTheHour > 9) minuteOfTheHour.toString() else "0$minuteOfTheHour"

                                binding.dateFromEditTextLayout.templateEditText
                                    .setText("${workPermitModel.fromDate} $hr:$min")

                                binding.dateFromEditTextLayout.templateEditText.error = null

                                val dateFromDurationOfWork=getDateFromDurationOfWork()

                                // Prefills the end field with the latest end allowed by the
                                // duration, when one can be computed.
                                dateFromDurationOfWork?.let {
                                    binding.dateToEditTextLayout.templateEditText
                                        .setText(MyDateFormatter.getStringDate(dateFromDurationOfWork,"dd-MMM-yyyy HH:mm"))
                                }


                                // The end date is bounded between the start date and the start
                                // plus the duration.
                                to.notBefore = MyDateFormatter.getObjFromStr(workPermitModel.fromDate,"dd-MMM-yyyy HH:mm")
                                to.notAfter =dateFromDurationOfWork

                            },
                            hour,
                            minute,
                            true
                        )

                        // show() does not wait for a choice, so the lines below run first. Any
                        // earlier end date and its bounds are cleared before the new start is set,
                        // which means an old end date never survives a new start.
                        timePicker.show()
                        binding.dateToEditTextLayout.templateEditText.setText("")
                        workPermitModel.toDate=""
                        to.notBefore = null
                        to.notAfter = null
                    }

                }
            }

            WorkPermitActions.SELECT_TO__DATE -> {
                // Both a start date and a duration are needed to validate the end date.
                if (workPermitModel.fromDate.length > 0 && workPermitModel.durationOfWork.length > 0) {
                    to.doAfterSetValue { year, month, dayOfMonth ->

                        val calendar = Calendar.getInstance()
                        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute: Int = calendar.get(Calendar.MINUTE)

                        val timePicker = android.app.TimePickerDialog(
                            requireContext(),R.style.MyDatePickerDialog,
                            { view, hourOfDay, minuteOfTheHour ->

                                val hr = if (hourOfDay > 9) hourOfDay.toString() else "0$hourOfDay"
                                val min = if (minuteOfTheHour > 9) minuteOfTheHour.toString() else "0$minuteOfTheHour"

                                // The end date part is combined with the picked time before it is
                                // compared.
                                val toDate="${workPermitModel.toDate} $hr:$min"

                                val toDateObj=MyDateFormatter.getObjFromStr(toDate,"dd-MMM-yyyy HH:mm")

                                val fromDateObj = MyDateFormatter.getObjFromStr(workPermitModel.fromDate,"dd-MMM-yyyy HH:mm")

                                val dateFromDurationOfWork=getDateFromDurationOfWork()

                                LogInstrumentation.d(TAG, "onFieldSelected SELECT_TO__DATE: $dateFromDurationOfWork")

                                // An end before the start is rejected, and so is an end past the
                                // duration limit. When no limit can be computed, only the lower
                                // bound applies. A rejected value clears the field.
                                if(toDateObj.before(fromDateObj)){
                                    Snackbar.make(binding.root, getString(R.string.date_not_before)+" "
                                            +workPermitModel.fromDate, Snackbar.LENGTH_SHORT).show()
                                    binding.dateToEditTextLayout.templateEditText.setText("")
                                }else if(dateFromDurationOfWork!=null&&toDateObj.after(dateFromDurationOfWork)){
                                    val dateFromDurationOfWorkStr=MyDateFormatter.getStringDate(dateFromDurationOfWork,"dd-MMM-yyyy HH:mm")
                                    Snackbar.make(binding.root, getString(R.string.date_not_after)+" "
                                            +dateFromDurationOfWorkStr, Snackbar.LENGTH_SHORT).show()
                                    binding.dateToEditTextLayout.templateEditText.setText("")
                                }else{
                                    binding.dateToEditTextLayout.templateEditText.setText(toDate)
                                    binding.dateToEditTextLayout.templateEditText.error = null
                                }
                            },
                            hour,
                            minute,
                            true
                        )

                        timePicker.show()
                    }
                } else if (workPermitModel.fromDate.length == 0) {
                    val message = getString(R.string.plz_select_from_date_first)
                    showSnack(message)

                } else if (workPermitModel.durationOfWork.length == 0) {
                    val message = getString(R.string.plz_select_duration_first)
                    showSnack(message)

                }
            }

            WorkPermitActions.SELECT_TRADE_LICENCE_DATE -> {


                // The trade licence date cannot be earlier than the current moment.
                tradeLicense.notBefore= Date()
                tradeLicense.onClick()
            }

            else -> {}

        }

    }

    override fun onOpenFile(model: FileModel?, view: View?, fragment: MyBaseFragment?, isGoogleSuportedFileType: Boolean?) {

        // The class has more than one supertype, so the qualifier selects the
        // FileAdapter.ItemListener implementation to run.
        super<FileAdapter.ItemListener>.onOpenFile(model, view, fragment, isGoogleSuportedFileType)
    }

}
