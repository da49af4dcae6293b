/*
 * Renders one white card with a rounded icon above a centred title, with the click handled by the
 * card itself. The card sets no size of its own, so the caller's modifier decides how big it is
 * and the inner column fills that space. Items differ only by title, drawable id and click
 * handler. The icon background, tint and text colour are fixed colour resources.
 */
package com.calsavia.socienta.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R

/**
 * icon is a drawable resource id. It is resolved with painterResource inside the composable and
 * falls back to ic_home_new when the caller omits it.
 */
@Composable
fun CustomPagerItem(
    title: String,
    @DrawableRes icon: Int = R.drawable.ic_home_new,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Only the caller's modifier is applied here, so any size, weight or padding for the card has
    // to come from the caller.
    Card(
        colors = CardDefaults.cardColors(Color.White),
        shape = RoundedCornerShape(8.dp),
        onClick = onClick,
        modifier = modifier
    ) {
        // fillMaxSize together with centred alignment and arrangement puts the icon and title in
        // the middle of whatever size the caller gave the card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(fontDimensionResourceDp(id = R.dimen.vertical_10dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Bottom padding keeps a gap between the icon and the title. The drawable is tinted
            // my_purple and drawn on a my_background_purple rectangle, so every item looks the
            // same whatever colours the drawable has.
            CustomIconWithRectBackground(
                Modifier.padding(bottom = dimensionResource(id = R.dimen.vertical_10dp)),
                painter = painterResource(id = icon),
                backgroundColor = colorResource(id = R.color.my_background_purple),
                tint = colorResource(id = R.color.my_purple)
            )
            // The title is centred under the icon in normal weight, and it asks CustomText to end
            // any clipped text with an ellipsis.
            CustomText(
                title,
                colorResource(id = R.color.my_black_1),
                fontDimensionResourceSp(id = R.dimen.text_tab_size),
                Modifier,
                FontWeight.Normal,
                TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
