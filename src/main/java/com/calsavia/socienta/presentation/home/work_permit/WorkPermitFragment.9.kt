package com.calsavia.socienta.presentation.home.work_permit

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.responses.WorkDuration
import com.calsavia.socienta.databinding.DialogDeleteConfirmationBinding
import com.calsavia.socienta.databinding.FragmentWorkPermitBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.WorkPermitModel
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.fragment.fragments_with_messages.MessagesFragments
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.MyDateFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class WorkPermitFragment : MessagesFragments(), FileAdapter.ItemListener,
    UnknownFilesAdapter.ItemListener {

    private lateinit var binding: FragmentWorkPermitBinding

    private var enableMajor: Boolean = false
    private var isEditMode: Boolean = false
    private lateinit var menu: Menu
    private var btnEdit: Button? = null
    private lateinit var to: DateOverFlowProcedures
    private val TAG = WorkPermitFragment::class.java.simpleName
    private var workPermitModel = WorkPermitModel()


    /**
     * Insertion order is kept so keys line up with unknownFilesTypes, which is read by adapter
     * position.
     */
    private val unknownFilesTypesHashMap: LinkedHashMap<String, DocType> = linkedMapOf()
    private val unknownFilesTypes: ArrayList<String> = arrayListOf()
    private val dynamicDocsAdapter: HashMap<String, FileAdapter> = hashMapOf()
    private var unknownType: String? = null

    private var isEnabled: Boolean = false

    /**
     * Approximates a duration in whole days: hours use integer division (36 hours gives 1), a
     * month counts as 30 days and a year as 365.
     */
    private fun convertToDays(duration: WorkDuration): Int {

        duration.duration?.toIntOrNull()?.let { intDuration ->

            when {
                duration.durationType?.lowercase()?.contains("hour", true) == true ->
                    return intDuration / 24

                duration.durationType?.lowercase()?.contains("day", true) == true ->
                    return intDuration

                duration.durationType?.lowercase()?.contains("week", true) == true ->
                    return intDuration * 7

                duration.durationType?.lowercase()?.contains("month", true) == true ->
                    return intDuration * 30

                duration.durationType?.lowercase()?.contains("year", true) == true ->
                    return intDuration * 365
            }
        }
        // A missing or non-numeric duration, or an unrecognised unit, yields Int.MAX_VALUE rather
        // than a day count.
        return Int.MAX_VALUE
    }

    private fun getDateFromDurationOfWork(): Date? {
        val fromDate = MyDateFormatter.getObjFromStr(
            workPermitModel.fromDate,
            "dd-MMM-yyyy HH:mm"
        )

        val calendar = Calendar.getInstance()
        calendar.time = fromDate

        Log.d(TAG, "from getDateFromDurationOfWork: ${calendar.time}")

        // Expected format: "<number> <unit>", e.g. "3 days"
        val split = workPermitModel.durationOfWork.split(" ")
        // The value must be exactly "<number> <unit>" split on single spaces, so "3 days" passes
        // while "3  days" (three parts) or "three days" returns null.
        if (split.size != 2 || split.getOrNull(0)?.intOrString() == null) {
            return null
        }

        val durationValue = split[0].toIntOrNull() ?: return null
        val durationUnit = split.getOrNull(1)?.takeIf { it.isNotEmpty() }?.lowercase() ?: return null

        // Units match by lowercase substring, so "Hours" and "2 weeks" both resolve; hour is
        // tested first.
        val calField = when {
            durationUnit.contains("hour") -> Calendar.HOUR_OF_DAY
            durationUnit.contains("day") -> Calendar.DAY_OF_WEEK
            durationUnit.contains("week") -> Calendar.WEEK_OF_MONTH
            durationUnit.contains("month") -> Calendar.MONTH
            durationUnit.contains("year") -> Calendar.YEAR
            else -> 0
        }

        Log.d(TAG, "to getDateFromDurationOfWork: $calField")

        // For example, from 10-Jan-2024 09:00 with "2 weeks", WEEK_OF_MONTH adds 14 days, giving
        // 24-Jan-2024 09:00.
        calendar.add(calField, durationValue)
        Log.d(TAG, "to getDateFromDurationOfWork: ${calendar.time}")

        return calendar.time
    }

    private fun String.intOrString(): Int? {
        return toIntOrNull()
    }


    private fun showCategoryWorkDialog() {
        // A community must be chosen before a work category can be.
        if(workPermitModel.communityId.isBlank()){
            showSnack(getString(R.string.please_select_community))
            return
        }
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.category_of_work_dialog)
        dialog.setCancelable(true)

        val btnMajor = dialog.findViewById<TextView>(R.id.major_text_view)
        val btnMinor = dialog.findViewById<TextView>(R.id.minor_text_view)


        btnMinor.setOnClickListener {
            onCategoryMinorClicked(this, btnMinor, dialog, it)
        }


        // The major option is offered only when enableMajor is set.
        if (!enableMajor) {
            btnMajor.visibility = View.GONE
        } else {
            btnMajor.visibility = View.VISIBLE
        }
        btnMajor.setOnClickListener {
            onCategoryMajorClicked(this, btnMajor, dialog, it)
        }

        dialog.show()
    }

    private fun showDurationOfWorkDialog(items: Array<String>) {

        val alertDialog = android.app.AlertDialog.Builder(requireContext())

        alertDialog.setItems(items) { dialog, which ->

            binding.selectDurationOfWorksSpinner.templateEditText.setText(items[which])
            binding.selectDurationOfWorksSpinner.templateEditText.error = null

            // A new duration clears both dates and the bounds on `to`, so dates picked under an
            // earlier duration don't carry over.
            binding.dateToEditTextLayout.templateEditText.setText("")
            workPermitModel.fromDate = ""
            binding.dateFromEditTextLayout.templateEditText.setText("")
            workPermitModel.toDate = ""
            binding.dateToEditTextLayout.templateEditText.setText("")

            to.setNotBefore(null)
            to.setNotAfter(null)

            dialog.dismiss()
        }

        alertDialog.setTitle(getString(R.string.duration_of_work))
        alertDialog.setCancelable(true)
        alertDialog.show()

    }

    override fun onCardClicked(item: FileModel) {
        // Only uploaded files are queued for deletion, and only while the form is enabled.
        if (isEnabled && item.uploaded)
            getViewModel().deleteDocsList.add(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.editable_request_actions, menu)
        this.menu = menu
        // Reapplies edit-mode icons when the menu is rebuilt; `menu` must be set here before
        // showSaveInsteadEditIcons runs.
        if (isEditMode) {
            showSaveInsteadEditIcons()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The save item enters edit mode: it hides itself and delete and shows btnEdit
            // instead.
            R.id.request_actions_menu_item_save -> {

                isEditMode = true
                showSaveInsteadEditIcons()

                binding.disableLayout.visibility = View.GONE

                // Upload and delete controls appear only for a request that already has a
                // generated id.
                if (!workPermitModel.generatedId.isBlank()) {
                    getUnknownFilesAdapter().showUploadButton(isEditMode)
                    dynamicDocsAdapter.values.forEach {
                        it.showDeleteButtons(isEditMode)
                    }
                }
            }
            R.id.request_actions_menu_item_delete -> {

                showDeleteConfirmationDialog("REQUEST")
            }
        }
        return super.onOptionsItemSelected(item)
    }


    private fun showSaveInsteadEditIcons() {

        menu.findItem(R.id.request_actions_menu_item_save).isVisible = false
        menu.findItem(R.id.request_actions_menu_item_delete).isVisible = false
        btnEdit?.visibility = View.VISIBLE
    }


    private fun showDeleteConfirmationDialog(
        type: String,
        unknownFilesList: MutableMap.MutableEntry<String, DocType>? = null,
        documentModel: FileModel? = null
    ) {
        val builder = AlertDialog.Builder(requireActivity())
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(requireActivity()),
            R.layout.dialog_delete_confirmation,
            null,
            false
        ) as DialogDeleteConfirmationBinding
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // For "REQUEST" the title and body keep the layout's own text.
        if (type == "FILE") {
            binding.txtTitle.text = getString(R.string.delete_document)
            binding.txtBody.text = getString(R.string.are_you_sure_you_want_to_delete_the_document)
        }


        binding.btnDelete.setOnClickListener {
            if (type == "REQUEST")
                getViewModel().onDelete(workPermitModel)
            else if (unknownFilesList != null && documentModel != null) {
                // The document is queued in the view model's delete list before it leaves the
                // local model.
                getViewModel().deleteDocsList.add(documentModel)
                deleteFileDocument(unknownFilesList, documentModel)
            }
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    override fun onItemUnknownClicked(position: Int) {
        // Without permission the request is made and navigation waits for another tap.
        if (hasNoPermission()) {
            requestPermissions()
            return
        }
        // Remembered to tie the upload result to this type; the bundle holds key, label and
        // refType in that order, and the last two may be null.
        unknownType = unknownFilesTypes[position]
        val bundle = Bundle()
        bundle.putStringArrayList(
            "unknown_type", arrayListOf(
                unknownFilesTypes[position],
                unknownFilesTypesHashMap.get(unknownFilesTypes[position])?.label,
                unknownFilesTypesHashMap[unknownFilesTypes[position]]?.refType
            )
        )

        findNavController().navigate(R.id.docuementUploadFragment, bundle)

    }

    override fun onCardUnknownClicked(
        files: MutableMap.MutableEntry<String, DocType>,
        item: FileModel
    ) {
        // Attachments can't be touched unless the form is enabled.
        if (!isEnabled) return
        // Uploaded files ask for confirmation; files not yet uploaded are dropped straight away.
        if (item.uploaded) {
            showDeleteConfirmationDialog("FILE", files, item)
        } else
            deleteFileDocument(files, item)
    }

    private fun deleteFileDocument(
        files: MutableMap.MutableEntry<String, DocType>,
        item: FileModel
    ) {
        // The list is changed in place, so the same instance is resubmitted and
        // notifyDataSetChanged forces a redraw; a ListAdapter ignores a resubmitted identical
        // list.
        if (workPermitModel.unknownFiles[files.key]?.contains(item) == true) {
            workPermitModel.unknownFiles[files.key]?.remove(item)
            getUnknownFilesAdapter().getAttachmentByType(files.key)
            val filesAdapter = getUnknownFilesAdapter().getFilesAdapterByType(files.key)
            filesAdapter?.let {
                it.submitList(workPermitModel.unknownFiles[files.key])
                it.notifyDataSetChanged()
                if (it.currentList.isEmpty()){
                }

            }
        }
    }


}
