/*
 * Renders a tappable white card for a menu-style list: an icon on the left and a title that fills
 * the rest of the row. The whole card receives the click, so the icon and text need no handlers of
 * their own. Spacing comes from dimension resources, and the title is drawn through CustomText
 * with the size, weight and alignment passed in here.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R

/**
 * textColor defaults to my_black_1, read through colorResource while composing. A caller can pass
 * another colour, for example to make one entry stand out.
 */
@Composable
fun CustomMoreListItem(
    title: String, textColor: Color = colorResource(R.color.my_black_1),
    icon: Painter, modifier: Modifier = Modifier, onClick: () -> Unit
) {
    // The caller's modifier comes first and both paddings follow it, so the spacing sits outside
    // the card's white surface and is added to whatever the caller sets.
    Card(
        colors = CardDefaults.cardColors(Color.White),
        shape = RoundedCornerShape(8.dp),
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.vertical_10dp))
            .padding(vertical = dimensionResource(id = R.dimen.vertical_5dp))
    ) {
        // The vertical padding gives the content room above and below inside the card.
        // CenterVertically keeps the icon centred beside a title that wraps onto two or three
        // lines.
        Row(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.vertical_5dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified turns tinting off, so the painter keeps its own colours.
            Icon(
                icon, "", Modifier.padding(dimensionResource(id = R.dimen.vertical_10dp)),
                tint = Color.Unspecified
            )
            // weight(1f) gives the title all the width left after the padded icon. A long title
            // therefore wraps, up to three lines, instead of pushing the icon out of the row.
            CustomText(
                title,
                textColor,
                fontDimensionResourceSp(id = R.dimen.text_tab_size),
                Modifier
                    .weight(1f)
                    .padding(horizontal = fontDimensionResourceDp(id = R.dimen.vertical_10dp)),
                FontWeight.SemiBold,
                TextAlign.Start,
                maxLines = 3
            )
        }
    }
}
