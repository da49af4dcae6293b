/*
 * Renders one card in a list of the user's requests, showing an icon, a title, a reference number,
 * a colored status pill, optional remarks and action buttons. The raw type and status strings are
 * first looked up as RequestType and RequestStatus. When a lookup gives null, the card shows the
 * raw string as text and uses fixed drawables and colors. The buttons depend on the raw status
 * string: a draft gets Edit and Send Request buttons, and every other status gets a single See
 * Details button. Each callback runs only from its own button's click.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.NewRequestType
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType

@Composable
fun MyRequestListItem(
    type:String,
    refNumber: String,
    status:String,
    modifier: Modifier = Modifier,
    remarks: String? = null,
    onClickSeeDetails: () -> Unit,
    onClickEditDraft: () -> Unit,
    onClickSendDraftRequest: () -> Unit
) {
    // Convert strings to enums
    val requestType = RequestType.fromTypeName(type)
    // Both lookups are nullable, and every use below guards with ?. and a fallback, so an
    // unrecognized type or status still renders instead of failing.
    val requestStatus = RequestStatus.fromStatusName(status)
    // Captured once here because getTitle and getStatusTitle take a Context to produce the
    // localized text shown on the card.
    val context = LocalContext.current

    Card(
        modifier = modifier
            .padding(vertical = dimensionResource(R.dimen.vertical_5dp)),
        shape = RoundedCornerShape(size = 8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        )
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.vertical_10dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row: the middle column has weight 1f, so it takes all leftover width and
            // pushes the status pill to the end edge.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomIconWithRectBackground(
                    modifier = Modifier,
                    painter = painterResource(
                        id = when {
                            // Icon choice is checked in order. A recognized RequestType uses its
                            // own iconResId. Otherwise a type equal to
                            // NewRequestType.HAPPINESS_CENTER.typeName gets R.drawable.smiley, and
                            // anything else, such as an empty or unknown string, gets
                            // R.drawable.ic_lost_found.
                            requestType != null -> requestType.iconResId
                            type == NewRequestType.HAPPINESS_CENTER.typeName -> R.drawable.smiley
                            else -> R.drawable.ic_lost_found
                        }
                    ),
                    backgroundColor = colorResource(R.color.my_primary_10)
                )

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = dimensionResource(R.dimen.vertical_10dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Display localized display name
                    CustomText(
                        text = requestType?.getTitle(context) ?: type,
                        color = colorResource(R.color.my_black_1),
                        fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                        modifier = Modifier,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                        maxLines = 3,
                    )
                    // Reference number is shown verbatim in the smaller text size and is capped at
                    // three lines like the title.
                    CustomText(
                        text = refNumber,
                        color = colorResource(R.color.my_black_1),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        modifier = Modifier,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        maxLines = 3,
                    )
                }

                // Status pill: clip comes before background so the fill is rounded, and padding
                // comes after it so the spacing lies inside the colored area. An unknown status
                // shows the raw string on my_light_gray_3 with my_dark_gray text.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(colorResource(requestStatus?.statusBackgroundColor ?: R.color.my_light_gray_3))
                        .padding(horizontal = 10.dp, vertical = 3.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Display localized status title
                    CustomText(
                        text = requestStatus?.getStatusTitle(context) ?: status,
                        color = colorResource(requestStatus?.statusTextColor ?: R.color.my_dark_gray),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            // Show remarks if available and not empty
            if (remarks != null && remarks.isNotBlank()) {
                // Remarks are capped at three lines. The top padding separates them from the
                // header row.
                CustomText(
                    text = remarks,
                    color = colorResource(R.color.my_black_1),
                    fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.vertical_8dp)),
                    maxLines = 3,
                )
            }
            // The gap before the buttons repeats the remarks check: vertical_8dp after visible
            // remarks, vertical_12dp otherwise. For example, remarks of only spaces fail
            // isNotBlank, so no remarks text is drawn and the 12dp spacing applies.
            SpaceH(dimensionResource(if (remarks != null && remarks.isNotBlank()) {
                R.dimen.vertical_8dp
            } else {
                R.dimen.vertical_12dp
            }))

            // Compares the raw status parameter, not requestStatus, using exact and case-sensitive
            // equality. A status of "Draft" therefore takes the See Details branch.
            if (status == "draft") {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both draft buttons have weight 1f, so they split the row evenly. The end
                    // padding on this first button makes the gap between them.
                    ButtonWithBorder(
                        text = stringResource(R.string.edit),
                        textColor = colorResource(R.color.my_primary_10),
                        textSize = R.dimen.text_small_size,
                        borderWidth = 1.5.dp,
                        borderColor = colorResource(R.color.my_primary_10),
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = dimensionResource(R.dimen.vertical_10dp))
                    ) {
                        // Only the edit callback runs here. The card holds no state, so the caller
                        // must handle any navigation or refresh.
                        onClickEditDraft()
                    }
                    ButtonWithBorder(
                        text = stringResource(R.string.send_request),
                        textColor = colorResource(R.color.my_primary_10),
                        textSize = R.dimen.text_small_size,
                        borderWidth = 1.5.dp,
                        borderColor = colorResource(R.color.my_primary_10),
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        // Sending a draft is left entirely to the caller. This item does not
                        // change its own status or hide the buttons afterward.
                        onClickSendDraftRequest()
                    }
                }
            } else {
                // For non-draft statuses a single button spans the full card width.
                ButtonWithBorder(
                    text = stringResource(R.string.see_details),
                    textColor = colorResource(R.color.my_primary_10),
                    textSize = R.dimen.text_small_size,
                    borderWidth = 1.5.dp,
                    borderColor = colorResource(R.color.my_primary_10),
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Runs for every non-draft status, including ones that RequestStatus does not
                    // recognize.
                    onClickSeeDetails()
                }
            }
        }
    }
}
