/*
 * Holds one shared composable lambda that draws a down-arrow icon, padded 8dp and tinted
 * my_gray_2, the same styling as the date-time icon.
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

internal object ComposableSingletonsTextInputSelectKt1 {
    /**
     * Because it is defined once as an object property, repeated uses hand Compose the same lambda
     * instance rather than building a new one.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.down_arrow),
            contentDescription = "select",
            modifier = Modifier.padding(8.dp),
            tint = colorResource(id = R.color.my_gray_2)
        )
    }
}
