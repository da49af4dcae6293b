package com.calsavia.socienta.presentation.home.work_permit

import android.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.databinding.DialogSaveChangesBinding
import com.calsavia.socienta.databinding.FragmentWorkPermitBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.WorkPermitModel
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.fragment.fragments_with_messages.showSnack
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Instrumented
class WorkPermitFragment : BaseFragment(),
    FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {

    private lateinit var binding: FragmentWorkPermitBinding
    private var from: DateOverFlowProcedures? = null
    /**
     * Uses the runtime class name, so log lines carry the name of the actual instance class.
     */
    private val TAG = this::class.java.simpleName
    /**
     * Starts as an empty model; field input is written into this one instance, which is the object
     * sent on save.
     */
    private var workPermitModel = WorkPermitModel()
    /**
     * LinkedHashMap keeps the order in which document types were added. Keys are the same keys
     * used in workPermitModel.unknownFiles.
     */
    private val unknownFilesTypesHashMap = LinkedHashMap<String, DocType>()

    /**
     * Shows the generic "fields required" snack for every result except REMOVE_ERRORS, then marks
     * the single field named by the result. Only one field is marked per call.
     */
    private fun validateFields(workPermitValidation: WorkPermitValidation) {
        if (workPermitValidation != WorkPermitValidation.REMOVE_ERRORS)
            showSnack(getString(R.string.some_fields_required))
        when (workPermitValidation) {

            WorkPermitValidation.COMMUNITY_REQUIRED -> {
                binding.selectUnitCommunityNameSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.CONTRACTORS_COMPANY_TRADE_LICENCE_REQUIRED -> {
                binding.contractorsCompanyTradeLicenceEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.VISA_COPY_REQUIRED -> {
                binding.visaCopyEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.WORKERS_IDS_REQUIRED -> {
                binding.workersEmiratesIdsEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.NOC_REQUIRED -> {
                binding.nocFromOwnerEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.NOC_DEVELOPER_REQUIRED -> {
                binding.nocFromDeveloperEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.DURATION_REQUIRED -> {
                binding.selectDurationOfWorksSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.VEHICLE_REGISTRATION_NUMBER_REQUIRED -> {
                binding.vehicleRegistrationNumberEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.TYPE_WORK_REQUIRED -> {
                binding.selectTypeWorksSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.OTHER_TYPE_WORK_REQUIRED -> {
                binding.selectAnotherTypeWorksSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.CATEGORY_WORK_REQUIRED -> {
                binding.selectCategoryWorksSpinner.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.UNIT_NUM_REQUIRED -> {
                binding.unitNumEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.CONTRACTOR_COMPANY_NAME_REQUIRED -> {
                binding.contractorCompanyNameEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.PRIMARY_CONTACT_NAME_REQUIRED -> {
                binding.primaryContactNameEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.PRIMARY_CONTACT_NUM_REQUIRED -> {
                binding.primaryContactNumEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.LOCATION_REQUIRED -> {
                binding.locationEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.WORK_DESCRIPTION_REQUIRED -> {
                binding.workDescEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.REQUIREMENTS_REQUIRED -> {
                binding.requirementEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.TRADE_LICENCE_VALIDATE_DATE_REQUIRED -> {
                binding.tradeLicenceValidityDateEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.TO_DATE_REQUIRED -> {
                binding.dateToEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.FROM_DATE_REQUIRED -> {
                binding.dateFromEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            WorkPermitValidation.INSURANCE_REQUIRED -> {
                binding.insuranceEditTextLayout.templateEditText.error =
                    getString(R.string.this_field_is_required)
            }

            // This check has no field to mark, so the agreement message goes out as a second snack
            // after the generic one.
            WorkPermitValidation.AGREE_REQUIRED -> {
                showSnack(getString(R.string.agree))
            }

            WorkPermitValidation.UNKNOWN_DOC_REQUIRED -> {
                // Highlight every required extra document that has no attached file
                for (files in workPermitModel.unknownFiles) {
                    Log.d(TAG, "filterValidation: ${files.key}")
                    val docType = unknownFilesTypesHashMap.get(files.key)
                    // The cast requires every value in unknownFiles to be an ArrayList and throws
                    // otherwise. Keys with no entry in unknownFilesTypesHashMap give a null
                    // docType and are skipped, so only documents marked required are flagged.
                    if (docType?.required == true && (files.value as ArrayList<*>).isEmpty()) {
                        // One snack is shown for each missing required document, after the generic
                        // one shown at the top.
                        showSnack("${docType.label} ${getString(R.string.document_is_required)}")
                        val currentAdapter = unknownFilesAdapter.getAttachmentByType(files.key)
                        currentAdapter?.cardParent?.setStrokeColor(ContextCompat.getColor(requireContext(),R.color.my_red_2))
                        currentAdapter?.txtFieldRequired?.visibility = View.VISIBLE
                    }
                }
            }

            // Clears errors on the listed fields only; the generic snack is not shown for this
            // result.
            WorkPermitValidation.REMOVE_ERRORS -> {
                binding.selectUnitCommunityNameSpinner.templateEditText.error = null
                binding.dateFromEditTextLayout.templateEditText.error = null
                binding.dateToEditTextLayout.templateEditText.error = null
                binding.insuranceEditTextLayout.templateEditText.error = null
                binding.tradeLicenceValidityDateEditTextLayout.templateEditText.error = null
                binding.selectCategoryWorksSpinner.templateEditText.error = null
                binding.contractorsCompanyTradeLicenceEditTextLayout.templateEditText.error = null
                binding.selectTypeWorksSpinner.templateEditText.error = null
                binding.selectAnotherTypeWorksSpinner.templateEditText.error = null
                binding.unitNumEditTextLayout.templateEditText.error = null
                binding.contractorCompanyNameEditTextLayout.templateEditText.error = null
                binding.primaryContactNameEditTextLayout.templateEditText.error = null
                binding.primaryContactNumEditTextLayout.templateEditText.error = null
                binding.locationEditTextLayout.templateEditText.error = null
                binding.workersEmiratesIdsEditTextLayout.templateEditText.error = null
                binding.visaCopyEditTextLayout.templateEditText.error = null
                binding.vehicleRegistrationNumberEditTextLayout.templateEditText.error = null
                binding.nocFromOwnerEditTextLayout.templateEditText.error = null
            }

            else -> {}
        }

    }

    private fun showSaveChangesDialog() {
        val dialogBuilder = AlertDialog.Builder(requireActivity())


        // Inflated with no parent because the dialog attaches the view itself through setView.
        val dialogBinding: DialogSaveChangesBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(requireActivity()),
                R.layout.dialog_save_changes, null, false
            )
        dialogBuilder.setView(dialogBinding.root)

        val dialog = dialogBuilder.create()


        // Not cancelable, so the dialog closes only through Save or Discard.
        dialog.setCancelable(false)
        // A transparent window background lets the inflated layout draw its own shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogBinding.btnSave.setOnClickListener {
            // Save sends the current in-memory model to the view model. Discard only closes the
            // dialog and leaves workPermitModel unchanged.
            viewModel.onEdit(workPermitModel)
            dialog.dismiss()
        }
        dialogBinding.btnDiscard.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Passing true enables these inputs and false disables them. Only these eight text layouts and
     * the agree checkbox change; spinners, date fields and file attachments keep their state.
     */
    fun disableActions(boolean: Boolean){
        binding.apply {
            contractorCompanyNameEditTextLayout.root.isEnabled = boolean
            primaryContactNameEditTextLayout.root.isEnabled = boolean
            primaryContactNumEditTextLayout.root.isEnabled = boolean
            emergencyContactNameEditTextLayout.root.isEnabled = boolean
            emergencyContactNumEditTextLayout.root.isEnabled = boolean
            locationEditTextLayout.root.isEnabled = boolean
            workDescEditTextLayout.root.isEnabled = boolean
            requirementEditTextLayout.root.isEnabled = boolean
            agreeCheck.isEnabled = boolean
        }

    }

    private fun setFilesAdapter() {
        // Flexbox rows that wrap let attachment cards of different widths flow onto new lines,
        // aligned to the start of each line.
        val layoutManager = FlexboxLayoutManager(requireActivity())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.FLEX_START
        binding.recyclerUnknownFiles.layoutManager = layoutManager
        binding.recyclerUnknownFiles.adapter = unknownFilesAdapter
        // Both listeners are set to this fragment, so it receives callbacks for the fragment-level
        // actions and the item-level actions.
        unknownFilesAdapter.setListenerFragment(this)
        unknownFilesAdapter.setListener(this)
    }


}
