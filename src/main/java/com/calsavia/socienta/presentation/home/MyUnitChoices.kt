package com.calsavia.socienta.presentation.home

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.model.SerializableRequestResponse

// The unit field of the proof-of-payment and visitor-pass forms: the contact's units offered as
// "unit, community", and an existing request's number, status and unit shown read-only.

/** Offers the contact's units in this drop-down; answers each label's (community id, unit id). */
internal fun AutoCompleteTextView.offerMyUnits(): Map<String, Pair<String, String>> {
    val units = LinkedHashMap<String, Pair<String, String>>()
    MyUnitsRequests.communitiesMap.values.forEach { community ->
        community.units.forEach { unit ->
            units["${unit.name}, ${community.name}"] = (community.community ?: "") to (unit.id ?: "")
        }
    }
    setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, units.keys.toList()))
    setOnItemClickListener { _, _, _, _ -> error = null }
    return units
}

/** An existing request's number and status shown, and its unit's "unit, community" in [unit]. */
internal fun showRequestHeader(item: SerializableRequestResponse, reference: TextView, status: TextView, unit: TextView) {
    reference.text = item.referenceNumber
    reference.visibility = View.VISIBLE
    status.text = item.status
    status.visibility = View.VISIBLE
    val community = MyUnitsRequests.communitiesMap[item.community]
    val unitName = community?.units?.firstOrNull { it.id == item.unit }?.name ?: item.unit
    unit.text = listOfNotNull(unitName, community?.name).joinToString(", ")
}
