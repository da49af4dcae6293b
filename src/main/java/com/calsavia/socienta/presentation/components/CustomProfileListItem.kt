/*
 * Renders a tappable white card row for a profile menu. The caller's icon sits on the left on a
 * rectangular background, the title fills the middle, and a forward arrow sits at the right end. A
 * tap anywhere on the card calls onClick. No state is kept, so the row redraws only from its
 * parameters.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R

/**
 * The caller's modifier comes first in the card's chain, so the card's own spacing is added inside
 * any size or offset the caller sets.
 */
@Composable
fun CustomProfileListItem(
    title: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)

    // Passing onClick to Card makes the whole surface clickable, both icons included. The two
    // padding calls add horizontal and vertical gaps taken from dimension resources, so rows
    // stacked in a list stay apart.
    Card(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.vertical_10dp))
            .padding(vertical = dimensionResource(id = R.dimen.vertical_5dp)),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        Row(
            modifier = Modifier.padding(0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {


            CustomIconWithRectBackground(
                modifier = Modifier.padding(dimensionResource(id = R.dimen.vertical_10dp)),
                painter = icon,
                backgroundColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
            )

            // weight(1f) gives the title all the width left after the two icons, which keeps the
            // arrow at the right end. Long titles wrap to at most three lines instead of pushing
            // the arrow out.
            CustomText(
                text = title,
                color = colorResource(id = R.color.my_black_1),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = fontDimensionResourceDp(id = R.dimen.vertical_10dp)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                maxLines = 3
            )

            // The arrow uses a fixed drawable and tint that the caller can't change. Only its end
            // padding keeps it off the card's right edge.
            Icon(
                painter = painterResource(id = R.drawable.ic_forward),
                contentDescription = "Image",
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.vertical_15dp)),
                tint = colorResource(id = R.color.my_gray_2),
            )

        }
    }

}
