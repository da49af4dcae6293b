/*
 * Shows the last outcome posted by ImportantInfoViewModel. A successful, non-empty list becomes
 * one card per community, and a successful but empty list or a failure becomes a single text
 * message. Any other state shows a spinner.
 */
package com.calsavia.socienta.presentation.home.more.important_info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.important_info.ImportantInformationResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomHtmlText
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.EmptyItems
import com.calsavia.socienta.presentation.components.LoadingProgress
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.ui.theme.white

/**
 * Helpline and FAQs: for each of the user's communities its name and its important information
 * (HTML). Shown by the parent route ImportantInfo (as ProfileImportantInfoScreen) and by
 * ImportantInfoFragment, the More tab's destination.
 */
@Composable
fun ImportantInfoScreen(
    model: ImportantInfoViewModel = hiltViewModel()
) {
    // observeAsState yields null before the LiveData holds a value, and that null falls through to
    // the spinner branch, the same as Resource.Loading.
    val response = model.importantInfoResponse.observeAsState().value
    // The content is aligned top-start so the list and the message begin at the top of the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.my_background_white)),
        contentAlignment = Alignment.TopStart
    ) {
        // A DataError shows the ErrorManager's message, or the no-info string when that message is
        // null. An Exception shows its string as is, and anything else (Loading or null) shows the
        // spinner.
        when (response) {
            is Resource.Success -> {
                // A successful response with a null list counts as empty, so it shows the no-info
                // message rather than a blank list.
                val list = response.response ?: arrayListOf()
                if (list.isEmpty()) EmptyItems(text = stringResource(R.string.no_important_info))
                else ImportantInfoList(list)
            }
            is Resource.DataError -> EmptyItems(
                text = (response.response as ErrorManager).message ?: stringResource(R.string.no_important_info)
            )
            is Resource.Exception -> EmptyItems(text = response.response as String)
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The spinner gets its own full-size Box because the outer Box aligns to
                // top-start, not the centre.
                LoadingProgress(true)
            }
        }
    }
}

/**
 * Lays out one rounded white card per entry, in the order the server returned them.
 */
@Composable
private fun ImportantInfoList(list: List<ImportantInformationResponse>) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.vertical_10dp))
    ) {
        // The modifiers apply in order. The first padding leaves a gap above each card outside its
        // background, and the second pads the text inside the rounded white background.
        items(list) { info ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.vertical_10dp))
                    .background(white, RoundedCornerShape(dimensionResource(R.dimen.vertical_12dp)))
                    .padding(dimensionResource(R.dimen.vertical_12dp))
            ) {
                // Each card opens with the community's name in semibold.
                CustomText(
                    text = info.communityName,
                    color = colorResource(R.color.my_black_1),
                    fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                    fontWeight = FontWeight.SemiBold
                )
                // Null details are passed as an empty string. The top padding keeps the HTML off
                // the name.
                CustomHtmlText(
                    html = info.details ?: "",
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.vertical_5dp))
                )
            }
        }
    }
}
