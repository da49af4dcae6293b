/*
 * Builds a white top app bar with a single-line centred title. A back-arrow button appears at the
 * start only when a back handler is supplied. Passing null for onBackClick leaves the navigation
 * slot empty, so the same call serves screens with and without back navigation.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomToolbar(
    title: String,
    onBackClick: (() -> Unit)? = null
) {
    // fillMaxWidth with TextAlign.Center centres the text in the title slot. The 35dp end padding
    // moves that centre toward the start by half the padding. maxLines = 1 keeps long titles on
    // one line.
    TopAppBar(
        title = {
            CustomText(
                title,
                color = colorResource(R.color.colorPrimary),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 35.dp),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        },
        navigationIcon = {
            onBackClick?.let {
                // The handler is passed straight through as onClick, so a tap invokes the caller's
                // lambda directly.
                IconButton(
                    onClick = it,
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(30.dp)
                ) {
                    // The arrow is drawn inside a 30dp button inset 5dp from the start edge.
                    BackArrowIcon()
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(R.color.colorWhite),
            titleContentColor = colorResource(R.color.colorWhite)
        )
    )
}
