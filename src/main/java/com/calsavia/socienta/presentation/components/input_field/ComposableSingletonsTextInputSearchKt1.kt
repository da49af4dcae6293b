/*
 * Holds one shared composable lambda that draws the search icon in the my_hint_gray_color tint.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.calsavia.socienta.dubai_south.R

internal object ComposableSingletonsTextInputSearchKt1 {
    /**
     * Unlike the date-time and select icons, this icon gets no padding modifier.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.search),
            contentDescription = "",
            tint = colorResource(R.color.my_hint_gray_color)
        )
    }
}
