/*
 * Draws one unit as a white rounded card: a cropped banner image, the unit and community name,
 * then details that depend on the contract type, then a row of action buttons. Units with
 * contractType "landlord" get an outstanding-payment label, a balance, an amount in processing,
 * and Download SOA or Pay buttons. Any other contract type shows lease start and end dates
 * instead. The balance section and the whole button row also depend on the community setting
 * dontShowSCDataForCustomers. The composable keeps no state of its own: the three click lambdas go
 * straight to the buttons, and dates are reformatted through MyDateFormatter.changeFormat.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.responses.UnitResponse
import com.calsavia.socienta.utils.MyDateFormatter

/**
 * When hasDetailsButton is true, a Details button takes the place of Download SOA. The Pay button
 * is decided separately and does not depend on this flag.
 */
@Composable
fun MyUnitListItem(
    unit: UnitResponse,
    modifier: Modifier = Modifier,
    hasDetailsButton: Boolean = false,
    onClickDetails: () -> Unit,
    onClickDownloadSOA: () -> Unit,
    onClickPay: () -> Unit
) {
    val backgroundColor = Color.White
    // This radius is reused for the card shape, the banner clip and the button corners, so
    // changing it here changes all of them together.
    val radius = 8.dp
    val colors = CardDefaults.cardColors(
        containerColor = backgroundColor
    )
    val shape = RoundedCornerShape(radius)

    Card(
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.vertical_10dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner is clipped with the card's radius so its corners match the card.
            // ContentScale.Crop fills the full width and the fixed 98dp height without distortion,
            // cutting off whatever does not fit.
            CustomImage(
                imageVector = null,
                painter = painterResource(R.drawable.png_background_unit),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(98.dp)
                    .clip(
                        RoundedCornerShape(
                            radius
                        )
                    ),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // The unit name and community name are joined with a comma, for example "A-101,
            // Marina". Long names wrap to at most two lines.
            CustomText(
                text = unit.unitName + ", " + unit.communityName,
                color = colorResource(R.color.my_black_1),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.vertical_10dp)
                    ),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                maxLines = 2
            )
            // Only the exact lowercase string "landlord" selects this branch. Any other value,
            // including null or "Landlord", falls through to the lease-date branch.
            if (unit.contractType == "landlord") {
                // The comparison is against false, not a negation. If communityVM or settings is
                // null, the chain yields null, which is not equal to false, so the label is hidden
                // just as it would be if the flag were true.
                if (unit.communityVM?.settings?.dontShowSCDataForCustomers == false) {
                    CustomText(
                        text = "Outstanding payment",
                        color = colorResource(R.color.my_dark_5),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.vertical_5dp)),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                }
            } else {
                // Both dates must be non-blank, or neither lease line is shown. The !! assertions
                // below rely on this check.
                if (!unit.leaseStart.isNullOrBlank() && !unit.leaseEnd.isNullOrBlank()) {
                    val start: String = MyDateFormatter.changeFormat(date = unit.leaseStart!!)
                    val end: String = MyDateFormatter.changeFormat(date = unit.leaseEnd!!)
                    CustomText(
                        text = "Start lease: $start",
                        color = colorResource(R.color.my_dark_5),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.vertical_5dp)),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                    CustomText(
                        text = "End lease: $end",
                        color = colorResource(R.color.my_dark_5),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.vertical_5dp)),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                }
            }
            // The same null-means-hidden test guards this whole section. When communityVM or
            // settings is missing, no balance appears and the button row is not drawn at all,
            // which removes even the Details button.
            if (unit.communityVM?.settings?.dontShowSCDataForCustomers == false) {
                val closingBalance = unit.closingBalance
                // The balance is printed exactly as the response string, behind an "AED " prefix,
                // with no number formatting. For example, "1500.5" becomes "AED 1500.5".
                if (unit.contractType == "landlord" && !closingBalance.isNullOrBlank()) {
                    CustomText(
                        text = "AED $closingBalance",
                        color = colorResource(R.color.my_orange_5),
                        fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                        modifier = Modifier,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                        maxLines = 1
                    )
                    val cashAtCreditCardProcessor = unit.cashAtCreditCardProcessor
                    if (!cashAtCreditCardProcessor.isNullOrEmpty() && cashAtCreditCardProcessor.toString().toDouble() != 0.0) {
                        CustomText(
                            text = "${stringResource(R.string.in_processing)}: AED ${unit.cashAtCreditCardProcessor}",
                            color = colorResource(R.color.my_dark_5),
                            fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                            modifier = Modifier,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start,
                            maxLines = 1
                        )
                    }
                }
                // Each button in this row carries weight(1f), so whichever buttons appear split
                // the width equally. With one button it takes the full row, and with two each gets
                // half.
                Row(
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.vertical_5dp)
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The Details and Download SOA branches are exclusive, so at most one of them
                    // appears, and it sits before Pay. Both carry end padding to leave a gap
                    // before Pay.
                    if (hasDetailsButton) {
                        ButtonWithBorder(
                            text = stringResource(R.string.details),
                            borderColor = colorResource(R.color.my_primary_10),
                            textSize = R.dimen.text_small_size,
                            textColor = colorResource(R.color.my_primary_10),
                            borderWidth = 1.5.dp,
                            leadingIcon = painterResource(R.drawable.ic_details_new),
                            contentPadding = PaddingValues(
                                start = 0.dp,
                                top = 0.dp,
                                end = 15.dp,
                                bottom = 0.dp
                            ),
                            cornerRadius = radius,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier
                                .weight(1f)
                                .padding(
                                    end = dimensionResource(R.dimen.vertical_10dp)
                                ),
                            onClick = onClickDetails
                        )
                    } else if (unit.contractType == "landlord") {
                        ButtonWithBorder(
                            text = stringResource(R.string.download_soa),
                            borderColor = colorResource(R.color.my_primary_10),
                            textSize = R.dimen.text_small_size,
                            textColor = colorResource(R.color.my_primary_10),
                            borderWidth = 1.5.dp,
                            leadingIcon = painterResource(R.drawable.ic_download_soa_new),
                            contentPadding = PaddingValues(
                                start = 0.dp,
                                top = 0.dp,
                                end = 15.dp,
                                bottom = 0.dp
                            ),
                            cornerRadius = radius,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier
                                .weight(1f)
                                .padding(
                                    end = dimensionResource(R.dimen.vertical_10dp)
                                ),
                            onClick = onClickDownloadSOA
                        )
                    }
                    if (unit.contractType == "landlord" &&
                        !unit.closingBalance.isNullOrBlank() &&
                        unit.closingBalance?.toDouble() != 0.0 &&
                        unit.communityVM?.paymentProcessing?.definition != null
                    ) {
                        // Pay is always the last button in the row, so it gets no end padding.
                        ButtonWithBorder(
                            text = stringResource(R.string.pay),
                            borderColor = colorResource(R.color.my_primary_10),
                            textSize = R.dimen.text_small_size,
                            textColor = colorResource(R.color.my_primary_10),
                            borderWidth = 1.5.dp,
                            leadingIcon = painterResource(R.drawable.ic_unit_pay_new),
                            contentPadding = PaddingValues(
                                start = 0.dp,
                                top = 0.dp,
                                end = 15.dp,
                                bottom = 0.dp
                            ),
                            cornerRadius = radius,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier.weight(1f),
                            onClick = onClickPay
                        )
                    }
                }
            }
        }
    }
}
