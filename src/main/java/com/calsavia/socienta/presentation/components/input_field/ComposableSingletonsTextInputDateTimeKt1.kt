/*
 * Holds one shared composable lambda that draws the date-time icon, padded 8dp on every side and
 * tinted my_gray_2.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R

internal object ComposableSingletonsTextInputDateTimeKt1 {
    /**
     * Because it is an object property, every caller reuses this same lambda instance.
     * Accessibility services read "select" as the icon's description.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_date_time),
            contentDescription = "select",
            modifier = Modifier.padding(8.dp),
            tint = colorResource(id = R.color.my_gray_2)
        )
    }
}
