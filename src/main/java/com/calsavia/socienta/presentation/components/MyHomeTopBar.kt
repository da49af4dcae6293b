/*
 * Draws the home screen header with Compose ConstraintLayout: a cropped building image under a
 * translucent tint, a greeting block with the title and an optional client name, a WhatsApp
 * button, a notifications button and a count badge. Each child is placed by a layoutId string that
 * has to match a reference created in the ConstraintSet, so renaming either side alone leaves that
 * child without its constraints. Data comes in through the State parameters, whose values are read
 * here so the header recomposes when they change. User actions leave only through the callback
 * lambdas.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.responses.NotificationCountResponse
import com.calsavia.socienta.ui.theme.CT_100
import com.calsavia.socienta.ui.theme.SMALL_PADDING
import com.calsavia.socienta.ui.theme.white

/**
 * Only reads the values of title, clientName and notificationCountState. The whole
 * mapCommunitiesPhones state object is handed on to the WhatsApp button rather than just its
 * current value.
 */
@Composable
fun MyHomeTopBar(
    title: MutableState<String>,
    clientName: MutableState<String>,
    onSwitchClientClick: () -> Unit,
    onSelectWhatsappPhone: (whatsAppClick: Map.Entry<String, String>) -> Unit,
    onNotificationsClick: () -> Unit,
    mapCommunitiesPhones: MutableState<Map<String, String>>,
    notificationCountState: State<NotificationCountResponse?>,
) {

    // Builds the constraint references for the five layoutIds used below: img_top_bar,
    // lyt_account_details, btn_whatsapp, btn_notifications and txt_notifications_badge.
    val constrain = ConstraintSet {
        val imageTopBar = createRefFor("img_top_bar")
        val lytAccountDetails = createRefFor("lyt_account_details")
        val btnWhatsapp = createRefFor("btn_whatsapp")
        val btnNotifications = createRefFor("btn_notifications")
        val notificationBadge = createRefFor("txt_notifications_badge")
        // The image spans the full width at a preferred height of 200dp. Its bottom edge is the
        // anchor for both the account details and the WhatsApp button.
        constrain(imageTopBar) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            width = Dimension.matchParent
            height = Dimension.preferredValue(200.dp)
        }
        // Fills the space from SMALL_PADDING at the start up to the WhatsApp button's start, and
        // stops 30dp above the image bottom. Because the height is fillToConstraints and the
        // Column uses Arrangement.Bottom, the text sits at the lower edge of that area.
        constrain(lytAccountDetails) {
            top.linkTo(parent.top)
            start.linkTo(parent.start, SMALL_PADDING)
            end.linkTo(btnWhatsapp.start)
            bottom.linkTo(imageTopBar.bottom, margin = 30.dp)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        // The top and bottom links center the button vertically between the parent top and the
        // image bottom. The start link to the account details end pairs with their end link to
        // this button's start.
        constrain(btnWhatsapp) {
            top.linkTo(parent.top)
            bottom.linkTo(imageTopBar.bottom)
            start.linkTo(lytAccountDetails.end)
            end.linkTo(btnNotifications.start, SMALL_PADDING)
        }
        // Copies the WhatsApp button's vertical position and keeps SMALL_PADDING from the parent
        // end.
        constrain(btnNotifications) {
            top.linkTo(btnWhatsapp.top)
            bottom.linkTo(btnWhatsapp.bottom)
            start.linkTo(btnWhatsapp.end)
            end.linkTo(parent.end, SMALL_PADDING)
        }
        // Pins the badge's top-start to the notifications button's top-start corner. The -8dp
        // offset on the badge then moves it further up and to the left.
        constrain(notificationBadge) {
            top.linkTo(btnNotifications.top)
            start.linkTo(btnNotifications.start)
        }
    }
    // The verticalScroll lets the header's content scroll if it is taller than the space it is
    // given.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        constraintSet = constrain
    ) {
        // Box draws later children on top, so the 40%-opacity CT_100 overlay darkens the cropped
        // image behind the white text.
        Box(
            modifier = Modifier
                .layoutId("img_top_bar"), content = {
                CustomImage(
                    painter = painterResource(id = R.drawable.top_bar_building_jpeg),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(CT_100.copy(0.4f))
                )

            }
        )

        Column(
            modifier = Modifier
                .layoutId("lyt_account_details"),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
            content = {

                CustomText(
                    text = "Welcome back \uD83D\uDC4B ",
                    modifier = Modifier,
                    color = white,
                    fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )

                CustomText(
                    text = title.value,
                    modifier = Modifier,
                    color = white,
                    fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    maxLines = 2
                )
                if (clientName.value.isNotBlank()) {
                    // This row is the only tap target for switching client. It is emitted only
                    // when clientName is not blank, so an empty or whitespace-only name hides it.
                    Row(
                        modifier = Modifier.clickable { onSwitchClientClick() },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            CustomText(
                                text = clientName.value,
                                modifier = Modifier.padding(end = 5.dp),
                                color = white,
                                fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Start,
                            )
                            Icon(
                                painter = painterResource(id = R.drawable.ic_forward),
                                contentDescription = "",
                                modifier = Modifier.size(12.dp),
                                tint = Color.Unspecified
                            )
                        })
                }
            })

        // Emitted only when at least one community phone entry exists. The map and the selection
        // callback are passed through unchanged, with hasMultiItem set to true.
        if (mapCommunitiesPhones.value.isNotEmpty()) CustomIconWithRectBlurBackground(
            modifier = Modifier.layoutId("btn_whatsapp"),
            icon = painterResource(id = R.drawable.ic_whatsapp_new),
            tint = white,
            hasMultiItem = true,
            mapCommunitiesPhones = mapCommunitiesPhones,
            onSelectWhatsappPhone = onSelectWhatsappPhone
        )


        // Always shown, whatever the notification count.
        CustomIconWithRectBlurBackground(
            modifier = Modifier.layoutId("btn_notifications"),
            icon = painterResource(id = R.drawable.ic_notifications_new),
            tint = white,
            onClick = onNotificationsClick
        )

        // Notification count badge
        val count = notificationCountState.value?.count ?: 0
        // A null response or a null count becomes 0 through the Elvis operator, so the badge
        // appears only for positive counts. For example, a count of 3 shows "3", while a count of
        // 0 shows no badge.
        if (count > 0) {
            // Modifier order matters here: clip comes before background, so the translucent fill
            // takes the rounded shape. A 20dp corner radius on a 25dp box makes the badge nearly
            // circular.
            Box(
                modifier = Modifier
                    .layoutId("txt_notifications_badge")
                    .offset(x = (-8).dp, y = (-8).dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(colorResource(id = R.color.offWhite).copy(alpha = 0.5f))
                    .size(25.dp),
                contentAlignment = Alignment.Center
            ) {
                // maxLines = 1 keeps the badge's text on a single line inside the fixed 25dp box.
                CustomText(
                    text = count.toString(),
                    color = white,
                    fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(horizontal = 2.dp),
                    maxLines = 1
                )
            }
        }

    }

}
