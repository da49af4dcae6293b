/*
 * Draws a tappable translucent square around a tinted icon. Depending on hasMultiItem, a tap
 * either calls onClick or opens a drop-down anchored to the same Box. The menu's open state lives
 * in this composable, and the phone map is read from the caller's MutableState each time the menu
 * composes.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * An icon button of the home's top bar: the icon on a translucent rounded square over the
 * picture. With hasMultiItem a tap opens the list of mapCommunitiesPhones (each entry shown by
 * CustomIconWithRectBlurBackgroundOption) and the chosen entry goes to onSelectWhatsappPhone;
 * otherwise a tap calls onClick.
 */
@Composable
fun CustomIconWithRectBlurBackground(
    modifier: Modifier = Modifier,
    icon: Painter,
    tint: Color,
    hasMultiItem: Boolean = false,
    mapCommunitiesPhones: MutableState<Map<String, String>>? = null,
    onSelectWhatsappPhone: (Map.Entry<String, String>) -> Unit = {},
    onClick: () -> Unit = {}
) {
    // remember keeps the open flag across recompositions but not across configuration changes, so
    // a rotation closes the menu.
    val expanded = remember { mutableStateOf(false) }
    // The outer Box is the anchor the DropdownMenu positions itself against, so the menu opens
    // next to the icon.
    Box(modifier = modifier) {
        // Clip comes before background and clickable, so both the fill and the ripple follow the
        // 12dp corners. Padding comes last, so the whole 24 + 2 × 10 = 44dp square responds to
        // taps.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White.copy(alpha = 0.2f))
                .clickable { if (hasMultiItem) expanded.value = true else onClick() }
                .padding(10.dp)
        ) {
            // Unlike the other icon helpers, this one applies the caller's tint.
            Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
        }
        // When hasMultiItem is false, no menu is composed and onClick is the only action.
        if (hasMultiItem) {
            // An outside tap or back press sets expanded to false and closes the menu without a
            // selection.
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                // A null state or null map leaves the menu empty. Entries appear in the map's
                // iteration order. Choosing one closes the menu before the entry is handed to
                // onSelectWhatsappPhone.
                mapCommunitiesPhones?.value?.entries?.forEach { option ->
                    DropdownMenuItem(
                        text = { CustomIconWithRectBlurBackgroundOption(option)() },
                        onClick = {
                            expanded.value = false
                            onSelectWhatsappPhone(option)
                        }
                    )
                }
            }
        }
    }
}
