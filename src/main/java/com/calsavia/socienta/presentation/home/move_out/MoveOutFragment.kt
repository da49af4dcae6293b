/*
 * Builds the move-out form on top of UnitRequestFragment. inflate binds the layout to
 * MoveOutViewModel and its model, and hands the shared views to the base as UnitRequestViews.
 * limit keeps the picked date from falling before the present, setFields shapes the text fields
 * and fills in the signed-in contact, and fieldsFilled checks the three required ones. inflate
 * must run before setFields or fieldsFilled, because both read binding and only inflate sets it.
 */
package com.calsavia.socienta.presentation.home.move_out

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.calsavia.socienta.databinding.FragmentMoveOutBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.email_procedures.EmailEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.phone_procedures.PhoneEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.presentation.home.move_in.UnitRequestFragment
import com.calsavia.socienta.presentation.home.move_in.UnitRequestViews
import com.calsavia.socienta.utils.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * The move-out request: the contact's unit, the move-out date (today on), the contact's phone, the
 * owner's and tenant's names, the reason, the moving company and a comment.
 */
@AndroidEntryPoint(UnitRequestFragment::class)
class MoveOutFragment : Hilt_MoveOutFragment() {

    override val viewModel: MoveOutViewModel by viewModels()
    override val destination = R.id.moveOutFragment
    override val dateTitle = R.string.date_time_move_out
    override val mine = true
    /**
     * Set only in inflate; as it is lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentMoveOutBinding

    /**
     * Stores the binding before returning, so later calls that read it find it; the viewModel and
     * item variables let the layout reach both the view model and its model.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): UnitRequestViews {
        val b: FragmentMoveOutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_move_out, container, false)
        binding = b
        b.setViewModel(viewModel)
        b.setItem(viewModel.model)
        return UnitRequestViews(
            b, b.moveOutProgressBar, b.selectUnitCommunityNameSpinner, b.unitNumEditTextLayout,
            b.dateMoveOutEditTextLayout, b.recyclerUnknownFiles, b.documentsRequiredTextView, b.onlyPdfText,
            b.landlordUploadDocsFormSubmitButton, b.agreeCheck, b.termsAndCondTextView, b.termsContainer,
            b.termsAndCondContentTextView, b.termsWebView, b.txtCreatedBy, b.btnShowRequestComments, b.deleteRequestBtn,
            b.btnDownloadApprovalRequestFile, b.lytDisable
        )
    }

    /**
     * notBefore is the Date at the moment limit runs, so the picker refuses any earlier date.
     */
    override fun DateOverFlowProcedures.limit() {
        notBefore = Date()
    }

    /**
     * The third argument is true for the phone, owner name and tenant name, which are the same
     * three fields fieldsFilled checks, and false for the rest. The comment field is the only one
     * whose hint and title strings differ.
     */
    override fun setFields() {
        PhoneEditTextOverFlowTitleProcedures(binding.phoneNumEditTextLayout, getString(R.string.phone_no), true, title = getString(R.string.phone_no)).shape()
        ShortTextEditTextOverFlowTitleProcedures(binding.ownerNameEditTextLayout, getString(R.string.owner_name), true, title = getString(R.string.owner_name)).shape()
        ShortTextEditTextOverFlowTitleProcedures(binding.tenantNameEditTextLayout, getString(R.string.tenant_name), true, title = getString(R.string.tenant_name)).shape()
        EmailEditTextOverFlowTitleProcedures(binding.emailIdEditTextLayout, getString(R.string.email_id), false, null, getString(R.string.email_id)).shape()
        ShortTextEditTextOverFlowTitleProcedures(binding.moveOutReasonEditTextLayout, getString(R.string.move_out_reason), false, title = getString(R.string.move_out_reason)).shape()
        ShortTextEditTextOverFlowTitleProcedures(binding.movingCompanyNameEditTextLayout, getString(R.string.moving_company_name), false, title = getString(R.string.moving_company_name)).shape()
        ShortTextEditTextOverFlowTitleProcedures(binding.movingVehicleDetailsEditTextLayout, getString(R.string.moving_vehicle_details), false, title = getString(R.string.moving_vehicle_details)).shape()
        ShortTextEditTextOverFlowTitleProcedures(binding.contactNumberEditTextLayout, getString(R.string.contact_number), false, title = getString(R.string.contact_number)).shape()
        ShortTextEditTextOverFlowTitleProcedures(binding.additionalCommentEditTextLayout, getString(R.string.enter_additional_comment), false, title = getString(R.string.additional_comments_remarks)).shape()
        // The requester is the signed-in contact: the tenant's name and the e-mail are theirs.
        val preferences = PreferenceManager.getInstance()
        // The tenant name is filled only when item is null. "Ana" and "" give "Ana ", trimmed to
        // "Ana"; two missing names give "", which fieldsFilled then reports. Both the model and
        // the field get the value.
        if (item == null) {
            viewModel.model.tenantName = "${preferences.getString("FIRST_NAME", "")} ${preferences.getString("LAST_NAME", "")}".trim()
            binding.tenantNameEditTextLayout.setMyInputValue(viewModel.model.tenantName)
        }
        // The e-mail is written and its edit text disabled every time, whether or not item is
        // null. A missing stored e-mail leaves it "", and fieldsFilled does not check it.
        binding.emailIdEditTextLayout.setMyInputValue(preferences.getString("EMAIL", ""))
        binding.emailIdEditTextLayout.templateEditText.isEnabled = false
    }

    /**
     * Takes the phone, owner name and tenant name layouts whose model values are null or blank,
     * and sets required as the error on each. It returns true only when none is missing: with only
     * the phone blank, just that field shows the error and the result is false. Errors on filled
     * fields are not cleared here.
     */
    override fun fieldsFilled(required: String): Boolean {
        val missing = mapOf(
            binding.phoneNumEditTextLayout to viewModel.model.phoneNum, binding.ownerNameEditTextLayout to viewModel.model.ownerName,
            binding.tenantNameEditTextLayout to viewModel.model.tenantName
        ).filterValues { it.isNullOrBlank() }.keys
        missing.forEach { it.templateEditText.error = required }
        return missing.isEmpty()
    }
}
