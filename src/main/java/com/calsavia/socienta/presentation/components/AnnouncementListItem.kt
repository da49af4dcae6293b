/*
 * Draws one announcement as a white card with 8 dp rounded corners. An icon on a tinted square
 * sits beside the title and body, and a read-more link runs underneath. The caller supplies the
 * text and the click handler. Only the read-more link reacts to clicks, not the whole card. Sizes,
 * colours and the link label come from app resources, so they follow the current configuration.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R

@Composable
fun AnnouncementListItem(
    title: String,
    body: String,
    modifier: Modifier = Modifier,
    onReadMoreClick: () -> Unit,
) {
    // The caller's modifier is applied first, then vertical padding from the vertical_5dp
    // dimension. That padding adds to whatever spacing the caller already passes.
    Card(
        modifier
            .padding(
                vertical =
                    dimensionResource(
                        R.dimen.vertical_5dp,
                    ),
            ),
        RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // The inner padding uses the same dimension on all four sides.
        Column(
            Modifier
                .padding(
                    dimensionResource(
                        R.dimen.vertical_10dp,
                    ),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // These arguments are passed by position, so their meaning depends on
                // CustomIconWithRectBackground's parameter order. Reordering that signature would
                // quietly swap these sizes and colours.
                CustomIconWithRectBackground(
                    Modifier,
                    painterResource(R.drawable.ic_announcement_new),
                    10.dp,
                    48.dp,
                    15.dp,
                    Color.White,
                    colorResource(R.color.my_primary_10),
                )
                // weight(1F) gives the text column all the width left after the icon, so long
                // titles wrap instead of pushing the row wider.
                Column(
                    Modifier
                        .weight(1F)
                        .padding(
                            horizontal =
                                dimensionResource(
                                    R.dimen.vertical_10dp,
                                ),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title and body are each capped at three lines. How overflow is shown is
                    // left to CustomText.
                    CustomText(
                        text = title,
                        color = colorResource(R.color.my_black_1),
                        fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                        modifier = Modifier,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                        maxLines = 3,
                    )
                    CustomText(
                        text = body,
                        color = colorResource(R.color.my_black_1),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        modifier = Modifier,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        maxLines = 3,
                    )
                }
            }
            // clickable comes after the top padding, so the touch area leaves out that gap.
            // wrapContentWidth keeps the tap target to the label and icon rather than the full
            // card width.
            CustomTextWithIcon(
                text = stringResource(R.string.read_more),
                painter = painterResource(R.drawable.ic_forward),
                color = colorResource(R.color.my_primary_10),
                iconTint = colorResource(R.color.my_primary_10),
                modifier =
                    Modifier
                        .wrapContentWidth()
                        .padding(top = dimensionResource(R.dimen.vertical_12dp))
                        .clickable { onReadMoreClick() },
            )
        }
    }
}
