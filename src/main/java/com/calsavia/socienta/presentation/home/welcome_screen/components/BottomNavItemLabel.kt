/*
 * Wraps one BottomNavItem in a callable object whose invoke writes the item's title as semi-bold
 * CustomText. The text is coloured with R.color.my_primary_10 and sized from
 * R.dimen.text_small_size.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.navigation.BottomNavItem
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp

//---------------------------------------------------------------------------------
class BottomNavItemLabel(private val item: BottomNavItem) {
    @Composable
    operator fun invoke() {
        // Home is skipped here just as in BottomNavItemIcon, so that item shows neither a label
        // nor an icon.
        if (item != BottomNavItem.Home)
            // The font size is read through fontDimensionResourceSp from a dimension resource
            // rather than set as a fixed sp literal.
            CustomText(
                text = stringResource(id = item.title),
                color = colorResource(id = R.color.my_primary_10),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                fontWeight = FontWeight.SemiBold
            )
    }
}
//---------------------------------------------------------------------------------
