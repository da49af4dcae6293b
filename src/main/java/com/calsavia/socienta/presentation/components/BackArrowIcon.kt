/*
 * Draws the back-navigation arrow as a 15 dp icon, tinted with the colorPrimary colour taken from
 * another package's resources instead of this app's R.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R

@Composable
fun BackArrowIcon() {
    // The content description "Back" is what accessibility services announce for the arrow.
    Icon(
        painterResource(R.drawable.back_arrow_main),
        "Back",
        Modifier.size(15.dp),
        colorResource(com.payfort.fortpaymentsdk.R.color.colorPrimary)
    )
}
