/*
 * Holds two prebuilt composable icon lambdas for the profile screen. Because they are vals on
 * nested objects, each lambda is created once and shared by every caller. One shows a tinted error
 * icon and the other a close icon.
 */
package com.calsavia.socienta.presentation.home.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R

object ComposableSingletons {
    object ProfileScreenKt {
        /**
         * The ColumnScope receiver means this lambda can only be passed where column-scoped
         * content is expected. It draws the error icon with 12dp padding, tinted with the snack
         * bar error colour.
         */
        internal val lambda_1: @Composable() (ColumnScope.() -> Unit) = {
            Icon(
                painter = painterResource(id = R.drawable.ic_error_new),
                contentDescription = "Image",
                modifier = Modifier.padding(12.dp),
                tint = colorResource(id = R.color.my_snack_bar_error_color)
            )
        }
        /**
         * This lambda has no receiver, so it fits any plain composable slot. Color.Unspecified
         * makes Icon keep the drawable's own colours instead of tinting it.
         */
        internal val lambda_2: @Composable() (() -> Unit) = {
            Icon(
                painter = painterResource(id = R.drawable.ic_cancel_new),
                contentDescription = "Close",
                modifier = Modifier.padding(dimensionResource(R.dimen.vertical_10dp)),
                tint = Color.Unspecified
            )
        }
    }
}
