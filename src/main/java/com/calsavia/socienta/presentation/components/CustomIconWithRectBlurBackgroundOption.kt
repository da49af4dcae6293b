/*
 * Shows only the value of one string key/value entry as semibold, start-aligned text in the
 * primary colour. The key is never displayed. The text has 5dp of end padding and no padding on
 * other sides.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R

/**
 * Calling the instance composes the text, so invoke must run inside a composable context.
 */
class CustomIconWithRectBlurBackgroundOption(private val option: Map.Entry<String, String>) {
    @Composable
    operator fun invoke() {
        // also only names the value as title for the block, and its return value is discarded.
        option.value.also { title ->
            CustomText(
                text = title,
                color = colorResource(R.color.my_primary_10),
                fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )
        }
    }
}
