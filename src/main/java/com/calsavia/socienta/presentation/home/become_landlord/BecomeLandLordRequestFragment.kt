/*
 * Plugs the become-a-landlord layout into the shared UnitRequestFragment screen. It supplies the
 * view model, the navigation destination and the date field's title. It inflates the data-binding
 * layout and hands its views over in the positional order UnitRequestViews takes. It also narrows
 * the date picker through the limit extension. The rest of the screen's behaviour comes from
 * UnitRequestFragment.
 */
package com.calsavia.socienta.presentation.home.become_landlord

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.calsavia.socienta.databinding.FragmentBecomeLandLordRequestBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.presentation.home.move_in.UnitRequestFragment
import com.calsavia.socienta.presentation.home.move_in.UnitRequestViews
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/** The become-a-landlord request: a unit the contact owns, with the title deed's date (a past day). */
@AndroidEntryPoint(UnitRequestFragment::class)
class BecomeLandLordRequestFragment : Hilt_BecomeLandLordRequestFragment() {

    override val viewModel: BecomeLandLordRequestViewModel by viewModels()
    override val destination = R.id.becomeLandLordRequestFragment
    override val dateTitle = R.string.title_deed_date

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): UnitRequestViews {
        val b: FragmentBecomeLandLordRequestBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_become_land_lord_request, container, false)
        // The layout binds to viewModel.model, the same BecomeLandlordRequestModel that the view
        // model's communityName, unitNum, date and agree delegate to. So edits in the form reach
        // the view model without copying.
        b.setViewModel(viewModel)
        b.setItem(viewModel.model)
        // The arguments are positional, so swapping two views of the same type would still compile
        // but wire the wrong view. This layout passes null in the last slot, where the tenant form
        // passes lytDisable.
        return UnitRequestViews(
            b, b.becomeLandLordRequestProgressBar, b.selectUnitCommunityNameSpinner, b.unitNumEditTextLayout,
            b.dateTitleDeedEditTextLayout, b.recyclerDynamicPersonalFiles, b.documentsRequiredTextView, b.onlyPdfImage,
            b.landlordUploadDocsFormSubmitButton, b.agreeCheck, b.termsAndCondTextView, b.termsContainer,
            b.termsAndCondContentTextView, b.termsWebView, b.txtCreatedBy, b.btnShowRequestComments, b.deleteRequestBtn,
            b.btnDownloadApprovalRequestFile, null
        )
    }

    /**
     * Caps the picker at the current moment, so a future title deed date can't be picked. No lower
     * bound is set.
     */
    override fun DateOverFlowProcedures.limit() {
        notAfter = Date()
    }
}
