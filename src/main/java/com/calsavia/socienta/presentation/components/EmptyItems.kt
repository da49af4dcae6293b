/*
 * Shows a message centered in a full-width, fixed-height box, drawn with CustomText in the primary
 * color, semibold, at the normal text size.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R

@Composable
fun EmptyItems(
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the width, height and padding are added after its
    // settings; 16 dp padding inside the 100 dp height leaves 68 dp for the text.
    Box(
        modifier = modifier.fillMaxWidth().height(100.dp).padding(16.dp),
        contentAlignment = Alignment.Center
    ){
        CustomText(text = text,
            color = colorResource(R.color.my_primary_10),
            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
            fontWeight = FontWeight.SemiBold)
    }
}
