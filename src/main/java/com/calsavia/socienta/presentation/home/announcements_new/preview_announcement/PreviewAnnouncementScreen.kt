/*
 * Renders a read-only detail view of one announcement passed in as an AnnouncementResponse, with
 * no view model or loading state of its own. A Scaffold supplies a toolbar whose back action moves
 * up the navigation stack. Its content is a scrollable column holding one white card. The card
 * shows an icon beside the subject, then a metadata line built from the sent date, community and
 * sender, then the HTML body when there is one.
 */
package com.calsavia.socienta.presentation.home.announcements_new.preview_announcement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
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
import androidx.navigation.NavHostController

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomHtmlText
import com.calsavia.socienta.presentation.components.CustomIconWithRectBackground
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.utils.MyDateFormatter

import java.util.Objects

@Composable
fun PreviewAnnouncementScreen(
    navHostController: NavHostController,
    modifier: Modifier = Modifier,
    announcementResponse: AnnouncementResponse
) {
    // In the content column below, the modifier order matters. The Scaffold padding comes first,
    // so the background and the content stay clear of the toolbar. The horizontal padding sits
    // outside verticalScroll, so it stays fixed. The top padding comes after verticalScroll, so
    // that gap scrolls away with the card rather than staying pinned.
    Scaffold(topBar = {
        CustomToolbar(
            title = stringResource(id = R.string.announcement),
            onBackClick = {
                if (!Objects.nonNull(navHostController)) {
                    navHostController.navigateUp()
                } else {
                    // Objects.nonNull is true for the non-null controller, so the negated test
                    // fails and this branch runs, delegating the up action to
                    // NavigationController.navigateUp with that controller.
                    NavigationController.navigateUp(navHostController)
                }
            }
        )
    }) { paddingValue ->
        Column(
            modifier = modifier
                .padding(paddingValue)
                .fillMaxSize()
                .background(colorResource(id = R.color.my_background_white))
                .padding(horizontal = dimensionResource(id = R.dimen.vertical_10dp))
                .verticalScroll(rememberScrollState())
                .padding(top = dimensionResource(id = R.dimen.vertical_15dp))
        ) {
            Card(
                modifier = modifier,
                colors = CardDefaults.cardColors(containerColor = Color.White),
                shape = RoundedCornerShape(8.dp)
            ) {
                // The inner column pads the card contents by the 10dp dimension and stacks them
                // from the top-left.
                Column(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.vertical_10dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val data = announcementResponse
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The 48dp icon tile keeps 15dp of inner padding, leaving 18dp for the
                        // white-tinted announcement glyph on the primary-10 background.
                        CustomIconWithRectBackground(
                            modifier = Modifier,
                            painter = painterResource(id = R.drawable.ic_announcement_new),
                            cornerRadius = 10.dp,
                            size = 48.dp,
                            padding = 15.dp,
                            tint = Color.White,
                            backgroundColor = colorResource(id = R.color.my_primary_10),
                        )
                        // Long subjects are cut off after three lines, and the horizontal padding
                        // keeps the text apart from the icon tile.
                        CustomText(
                            text = data.subject,
                            color = colorResource(id = R.color.my_black_1),
                            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.vertical_10dp)),
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start,
                            maxLines = 3
                        )
                    }
                    // Each part is added only when its field is not blank, and the date is
                    // reformatted to "dd-MM-yyyy HH:mm" by MyDateFormatter. With all three fields
                    // present the result reads "on <formatted date>, community: X, from: Y". With
                    // a blank date it reads ", community: X, from: Y", because only the date part
                    // has no leading comma. With all three fields blank it is an empty string.
                    val imageTitle = (if (data.dateSent.isNotBlank()) "on " + MyDateFormatter.changeFormat(
                        "dd-MM-yyyy HH:mm", data.dateSent
                    ) else "") + (if (data.communityName.isNotBlank()) ", community: ${data.communityName}" else "") + (if (data.from.isNotBlank()) ", from: ${data.from}" else "")
                    // The metadata line uses the smaller tab text size and is capped at three
                    // lines. It is still drawn when the string is empty, so its top padding always
                    // stays in the layout.
                    CustomText(
                        text = imageTitle,
                        color = colorResource(id = R.color.my_black_1),
                        fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.vertical_10dp)),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        maxLines = 3
                    )
                    // The body is treated as HTML and rendered full width. When the body is blank
                    // the card ends after the metadata line, with no extra vertical padding.
                    if (data.body.isNotBlank()) CustomHtmlText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = dimensionResource(id = R.dimen.vertical_12dp)),
                        html = data.body
                    )
                }
            }
        }
    }
}
