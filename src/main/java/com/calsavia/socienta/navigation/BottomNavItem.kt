/*
 * Pairs each bottom-bar tab with its title string resource, its icon drawable and the Screen route
 * it opens, so the bar and BottomNavGraph use the same routes. Because the class is sealed, these
 * five objects are the complete set of tabs.
 */
package com.calsavia.socienta.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calsavia.socienta.dubai_south.R

/**
 * title and icon are Android resource ids, not text or images, and must be resolved through
 * resources before display.
 */
sealed class BottomNavItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val screenRoute: String
) {

    data object Home : BottomNavItem(
        title = R.string.home,
        icon = R.drawable.ic_home_logo,
        screenRoute = Screen.Home.route
    )

    data object MyUnits : BottomNavItem(
        title = R.string.my_units,
        icon = R.drawable.ic_my_units_new,
        screenRoute = Screen.MyUnits.route
    )

    data object Requests : BottomNavItem(
        title = R.string.requests,
        icon = R.drawable.ic_add_request_new,
        screenRoute = Screen.Requests.route
    )

    data object Profile : BottomNavItem(
        title = R.string.profile,
        icon = R.drawable.ic_profile_new,
        screenRoute = Screen.Profile.route
    )

    data object More : BottomNavItem(
        title = R.string.more,
        icon = R.drawable.ic_more_new,
        screenRoute = Screen.More.route
    )
}
