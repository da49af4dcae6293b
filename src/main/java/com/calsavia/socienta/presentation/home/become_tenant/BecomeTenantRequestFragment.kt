/*
 * Wires the become-a-tenant layout into UnitRequestFragment. It names the view model, the
 * navigation destination and the date title, then binds the layout and hands its views to
 * UnitRequestViews. Unlike the landlord screen, it sets no date limit and passes lytDisable as the
 * last view.
 */
package com.calsavia.socienta.presentation.home.become_tenant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.calsavia.socienta.databinding.FragmentBecomeTenantRequestBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.home.move_in.UnitRequestFragment
import com.calsavia.socienta.presentation.home.move_in.UnitRequestViews
import dagger.hilt.android.AndroidEntryPoint

/** The become-a-tenant request: a unit the contact rents, with the tenancy's date. */
@AndroidEntryPoint(UnitRequestFragment::class)
class BecomeTenantRequestFragment : Hilt_BecomeTenantRequestFragment() {

    override val viewModel: BecomeTenantRequestViewModel by viewModels()
    override val destination = R.id.becomeTenantRequestFragment
    override val dateTitle = R.string.tenancy_date

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): UnitRequestViews {
        val b: FragmentBecomeTenantRequestBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_become_tenant_request, container, false)
        // The layout is bound to viewModel.model, whose fields back the view model's
        // communityName, unitNum, date and agree through delegation.
        b.setViewModel(viewModel)
        b.setItem(viewModel.model)
        // Several binding ids here carry landlord names, such as becomeLandLordRequestProgressBar
        // and landlordUploadDocsFormSubmitButton. The order must match UnitRequestViews'
        // parameters.
        return UnitRequestViews(
            b, b.becomeLandLordRequestProgressBar, b.selectUnitCommunityNameSpinner, b.unitNumEditTextLayout,
            b.dateTenancyEditTextLayout, b.recyclerDynamicPersonalFiles, b.documentsRequiredTextView, b.onlyPdfImage,
            b.landlordUploadDocsFormSubmitButton, b.agreeCheck, b.termsAndCondTextView, b.termsContainer,
            b.termsAndCondContentTextView, b.termsWebView, b.txtCreatedBy, b.btnShowRequestComments, b.deleteRequestBtn,
            b.btnDownloadApprovalRequestFile, b.lytDisable
        )
    }
}
