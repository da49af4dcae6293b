/*
 * Draws a row of equal-width tabs, one per title, and keeps the selected one in a MutableIntState
 * owned by the caller. Tapping a tab writes its index into that state. Each tab reads the state
 * while composing, so the write triggers recomposition: the selected tab gets a gray background
 * and primary-coloured text, and the others get a transparent background and hint-gray text. The
 * caller reads the same state to decide what to show below the tabs.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R

@Composable
fun CustomTabs(tabTitles: List<String>, selectedTab: MutableIntState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) splits the row width evenly, so three titles give each tab a third. clip
        // comes before background and clickable, so both the fill and the press ripple follow the
        // 8dp rounded corners.
        tabTitles.forEachIndexed { index, title ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        color = if (selectedTab.intValue == index)
                            colorResource(R.color.my_gray_3) else
                            colorResource(R.color.transparent)
                    )
                    .clickable(
                        onClick = { selectedTab.intValue = index }
                    )
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The text colour uses the same index check as the background, so the two always
                // switch together.
                CustomText(
                    text = title,
                    color = if (selectedTab.intValue == index)
                        colorResource(R.color.my_primary_10)
                    else
                        colorResource(R.color.my_hint_gray_color),
                    fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
