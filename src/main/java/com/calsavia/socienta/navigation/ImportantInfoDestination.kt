/*
 * Navigation destination that ignores its animation scope and back-stack entry and only shows the
 * important-info screen.
 */
package com.calsavia.socienta.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.calsavia.socienta.presentation.home.more.important_info.ImportantInfoScreen

@Composable
fun ImportantInfoDestination(
    scope : AnimatedContentScope,
    entry: NavBackStackEntry
){
    ImportantInfoScreen()
}
