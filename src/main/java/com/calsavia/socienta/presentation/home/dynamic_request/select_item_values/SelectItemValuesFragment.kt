/*
 * Reads a PageSectionFieldSettings parcel from the fragment arguments and shows a Compose screen
 * listing its selectable values. The toolbar shows the field label and navigates up. Picking a
 * value stores a FieldSelectValue, which pairs the choice with the field key, in the previous back
 * stack entry's saved state under "FIELD_SELECTED_OPTION_OBJECT" and then pops back. The calling
 * screen must read that key to receive the result.
 */
package com.calsavia.socienta.presentation.home.dynamic_request.select_item_values

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import com.calsavia.socienta.model.version2.FieldSelectValue
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.SelectOptionFromItemValues
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class SelectItemValuesFragment : Hilt_SelectItemValuesFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This stays null when there are no arguments or the key is absent. The toolbar then falls
        // back to "Select Option", and null is passed on to the option list.
        var fieldSettings : PageSectionFieldSettings? = null
        arguments?.let {
            // API 33 added the typed getParcelable overload. Older releases only offer the untyped
            // form, whose result type is inferred from fieldSettings.
            fieldSettings = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("fieldSettings", PageSectionFieldSettings::class.java)
            } else {
                it.getParcelable("fieldSettings")
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                Scaffold(
                    topBar = { CustomToolbar(fieldSettings?.label?: "Select Option"){findNavController().navigateUp()}},
                    content = {innerPadding->
                        SelectOptionFromItemValues(fieldSettings, null, Modifier.padding(innerPadding)) {
                            // This write has to come before popBackStack. After popping, the
                            // calling screen becomes the current entry, so previousBackStackEntry
                            // would no longer point to it. If there is no previous entry, the safe
                            // calls drop the result but the pop still happens.
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "FIELD_SELECTED_OPTION_OBJECT",
                                FieldSelectValue(it, fieldSettings?.fieldKey)
                            )
                            findNavController().popBackStack()
                        }
                    }
                )
            }
        }
    }

}
