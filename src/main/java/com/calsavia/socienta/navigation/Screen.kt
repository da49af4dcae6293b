package com.calsavia.socienta.navigation

/**
 * The routes of the home's five tabs (BottomNavGraph, BottomNavItem).
 */
sealed class Screen(val route: String) {
    data object Home : Screen(route = "home")
    data object MyUnits : Screen(route = "my_units")
    data object Requests : Screen(route = "requests")
    data object Profile : Screen(route = "profile")
    data object More : Screen(route = "more")
}
