/*
 * Wraps one BottomNavItem in a callable object whose invoke draws that item's icon at 20 dp. The
 * icon comes from the item's icon resource, and its content description from the item's title
 * resource.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.navigation.BottomNavItem

//---------------------------------------------------------------------------------
class BottomNavItemIcon(private val item: BottomNavItem) {
    @Composable
    operator fun invoke() {
        // BottomNavItem.Home emits nothing here, so that entry gets no icon from this wrapper.
        if (item != BottomNavItem.Home)
            // Color.Unspecified applies no tint, so the drawable keeps its own colours.
            Icon(
                painter = painterResource(id = item.icon),
                contentDescription = stringResource(id = item.title),
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
    }
}
//---------------------------------------------------------------------------------
