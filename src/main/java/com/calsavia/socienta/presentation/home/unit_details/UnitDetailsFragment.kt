/*
 * Inflates the unit details layout and fills four text views from two fragment arguments: "unit",
 * a UnitResponse, and "dontShowSCData", the community settings. Every read is null-safe, so a
 * missing argument leaves fields empty or hidden. The balance and lease rows are hidden instead of
 * being shown blank.
 */
package com.calsavia.socienta.presentation.home.unit_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.dubai_south.R

/**
 * The start of the unit details graph: the unit My units passed ("unit"), with its community, its
 * balance (unless the community's settings, "dontShowSCData", hide service charge data) and lease.
 */
class UnitDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_unit_details, container, false)
        // Either argument can be absent; then unit or settings is null and each line below falls
        // back.
        val unit = arguments?.getParcelable<UnitResponse>("unit")
        val settings = arguments?.getParcelable<CommunitiesResponse.CommunitySettings>("dontShowSCData")
        // Prefers unitName over name. When both are null the view gets null text.
        view.findViewById<TextView>(R.id.unit_name).text = unit?.unitName ?: unit?.name
        view.findViewById<TextView>(R.id.unit_community).text = unit?.communityName ?: unit?.communityVM?.name
        view.findViewById<TextView>(R.id.unit_balance).apply {
            // The "0" fallback is never seen: when closingBalance is null, the next line hides the
            // view.
            text = getString(R.string.unit_balance, unit?.closingBalance ?: "0")
            // A missing settings argument counts as showing (null == true is false). The row is
            // hidden when the flag is set or there is no balance.
            visibility = if (settings?.dontShowSCDataForCustomers == true || unit?.closingBalance == null) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.unit_lease).apply {
            text = getString(R.string.lease_period, unit?.leaseStart ?: "", unit?.leaseEnd ?: "")
            // Visibility depends on leaseStart alone. A start with no end still shows, with an
            // empty end in the text.
            visibility = if (unit?.leaseStart.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        return view
    }
}
