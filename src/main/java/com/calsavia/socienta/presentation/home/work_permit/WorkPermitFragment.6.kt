package com.calsavia.socienta.presentation.home.work_permit

import android.text.InputType
import androidx.fragment.app.Fragment
import com.calsavia.socienta.databinding.FragmentWorkPermitBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.WorkPermitModel
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.email_procedures.EmailEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.phone_procedures.PhoneEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkPermitFragment : Fragment(), FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {
    /**
     * lateinit fields throw UninitializedPropertyAccessException if read before they are assigned.
     * binding must be set before initViews, and the field wrappers exist only after it runs.
     */
    private lateinit var binding: FragmentWorkPermitBinding

    /**
     * A var, so it can be swapped for another model. It starts as a new, empty WorkPermitModel.
     */
    private var workPermitModel = WorkPermitModel()
    private lateinit var email: EmailEditTextOverFlowTitleProcedures
    private lateinit var from: DateOverFlowProcedures
    private lateinit var to: DateOverFlowProcedures
    private lateinit var tradeLicense: DateOverFlowProcedures
    private lateinit var workDesc: ShortTextEditTextOverFlowTitleProcedures
    private lateinit var requirements: ShortTextEditTextOverFlowTitleProcedures
    private lateinit var priContrName: ShortTextEditTextOverFlowTitleProcedures
    private lateinit var emContrName: ShortTextEditTextOverFlowTitleProcedures
    private lateinit var emContrNum: PhoneEditTextOverFlowTitleProcedures
    private lateinit var priContrNum: PhoneEditTextOverFlowTitleProcedures
    private lateinit var consCompName: ShortTextEditTextOverFlowTitleProcedures
    private lateinit var location: ShortTextEditTextOverFlowTitleProcedures

    /**
     * Builds a wrapper for each form field and calls shape() on it. The wrappers are stored in
     * properties so later code can reach them.
     */
    private fun initViews() {
        // autoSelectUnit runs only while generatedId is empty. A model that already has an id
        // keeps whatever unit it holds.
        if (workPermitModel.generatedId.isEmpty()){
            autoSelectUnit()
        }

        binding.apply {
            // The requester email is prefilled from the stored "EMAIL" preference, or an empty
            // string if none was saved.
            email = EmailEditTextOverFlowTitleProcedures(registerEmailEditTextLayout , title = getString(R.string.requister_email), true , PreferenceManager.getInstance().getString("EMAIL" , ""))

            // The field is locked after it is prefilled, so the user cannot change the requester
            // email.
            registerEmailEditTextLayout.templateEditText.isEnabled = false

            email.shape()

            // requireActivity() throws IllegalStateException if the fragment is not attached, so
            // initViews must only run while it is attached.
            from = DateOverFlowProcedures(
                dateFromEditTextLayout,
                title = getString(R.string.from),
                true,
                hint = getString(R.string.from),
                activity = requireActivity()
            ).apply {
                shape()
            }
            to = DateOverFlowProcedures(
                dateToEditTextLayout,
                title = getString(R.string.to),
                true,
                hint = getString(R.string.to),
                activity = requireActivity()
            ).apply {
                shape()
            }

            tradeLicense = DateOverFlowProcedures(
                tradeLicenceValidityDateEditTextLayout,
                title = getString(R.string.trade_licence_validaty_date),
                true,
                hint = getString(R.string.trade_licence_validaty_date),
                activity = requireActivity()
            ).apply {
                shape()
            }

            consCompName = ShortTextEditTextOverFlowTitleProcedures(contractorCompanyNameEditTextLayout , title = getString(R.string.contractors_company_name) , true , hint = getString(R.string.contractors_company_name)).apply {
                shape()
            }

            // Passes false as the third argument, unlike primary contact number, which passes
            // true.
            priContrName = ShortTextEditTextOverFlowTitleProcedures(primaryContactNameEditTextLayout , title = getString(R.string.primary_contact_name) , false , hint = getString(R.string.primary_contact_name)).apply {
                shape()
            }

            priContrNum = PhoneEditTextOverFlowTitleProcedures(primaryContactNumEditTextLayout , title = getString(R.string.primary_contact_num) , true , hint = getString(R.string.primary_contact_num)).apply {
                shape()
            }

            // The third argument is left out here and in emContrNum, so the constructor default
            // applies.
            emContrName = ShortTextEditTextOverFlowTitleProcedures(emergencyContactNameEditTextLayout , title = getString(R.string.emergency_contact_name) , hint = getString(R.string.emergency_contact_name)).apply {
                shape()
            }

            emContrNum = PhoneEditTextOverFlowTitleProcedures(emergencyContactNumEditTextLayout , title = getString(R.string.emergency_contact_num) , hint = getString(R.string.emergency_contact_num)).apply {
                shape()
            }

            location = ShortTextEditTextOverFlowTitleProcedures(locationEditTextLayout , title = getString(R.string.location) , true , hint = getString(R.string.location)).apply {
                shape()
            }

            workDesc = ShortTextEditTextOverFlowTitleProcedures(workDescEditTextLayout , title = getString(R.string.description_of_works) , true , hint = getString(R.string.description_of_works)).apply {
                shape()
            }

            requirements = ShortTextEditTextOverFlowTitleProcedures(requirementEditTextLayout , title = getString(R.string.tools) , true , hint = getString(R.string.tools)).apply {
                shape()
            }

            selectUnitCommunityNameSpinner.setMyTitle(getString(R.string.property))
            // The required marker " *" is added to the hint by hand. setMyRequired does not add
            // it.
            selectUnitCommunityNameSpinner.setMyHint(getString(R.string.property) + " *")
            selectUnitCommunityNameSpinner.setMyRequired(true)

            // Here the title also carries " *", unlike the spinners.
            unitNumEditTextLayout.setMyTitle(getString(R.string.unit_no) + " *")
            unitNumEditTextLayout.setMyHint(getString(R.string.unit_no) + " *")
            unitNumEditTextLayout.setMyRequired(true)
            // TYPE_CLASS_NUMBER brings up a digits-only keyboard, so a unit number containing
            // letters cannot be typed through it.
            unitNumEditTextLayout.templateEditText.inputType = InputType.TYPE_CLASS_NUMBER

            selectCategoryWorksSpinner.setMyTitle(getString(R.string.category_of_work))
            selectCategoryWorksSpinner.setMyHint(getString(R.string.category_of_work) + " *")
            selectCategoryWorksSpinner.setMyRequired(true)

            selectTypeWorksSpinner.setMyTitle(getString(R.string.type_of_work))
            selectTypeWorksSpinner.setMyHint(getString(R.string.type_of_work) + " *")
            selectTypeWorksSpinner.setMyRequired(true)

            selectDurationOfWorksSpinner.setMyTitle(getString(R.string.duration_of_work))
            selectDurationOfWorksSpinner.setMyHint(getString(R.string.duration_of_work))
            selectDurationOfWorksSpinner.setMyRequired(true)
        }
    }
}
