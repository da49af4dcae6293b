/*
 * Renders a tappable white card row for a selection list. It shows a fixed home icon on the left,
 * then a column with the title and, when given, a smaller gray body line under it. Unlike the
 * profile row, the icon isn't supplied by the caller and there is no trailing arrow. A tap
 * anywhere on the card calls onClick, and the layout depends only on the parameters.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R

/**
 * body defaults to null, so callers that pass only a title get a single text block.
 */
@Composable
fun CustomSelectListItem(
    title: String,
    body: String? = null,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)

    // Card spacing and color match the profile row, so both kinds of rows line up when mixed in
    // one list.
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


            // The painter is a fixed resource, so every item shows the same icon whatever its
            // title.
            CustomIconWithRectBackground(
                modifier = Modifier.padding(dimensionResource(id = R.dimen.vertical_10dp)),
                painter = painterResource(id = R.drawable.ic_home_new),
                backgroundColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
            )


            // weight(1f) gives the column all the width the icon doesn't use. With nothing after
            // it, the text runs to the card's right edge minus its own horizontal padding.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = fontDimensionResourceDp(id = R.dimen.vertical_10dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CustomText(
                    text = title,
                    color = colorResource(id = R.color.my_black_1),
                    fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                    modifier = Modifier,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 3
                )
                // A null body emits nothing, so the card's height fits the title alone. Any
                // non-null body, even an empty one, adds a second text in hint gray at the smaller
                // size, capped like the title at three lines.
                body?.let {
                    CustomText(
                        text = it,
                        color = colorResource(id = R.color.my_hint_gray_color),
                        fontSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        maxLines = 3
                    )
                }

            }

        }
    }

}
