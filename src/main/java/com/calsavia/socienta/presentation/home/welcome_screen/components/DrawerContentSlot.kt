/*
 * Bundles the shared name holders, view model, scope and drawer state, so that invoke can render
 * DrawerContent and react when its callback fires.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//---------------------------------------------------------------------------------
class DrawerContentSlot(
    private val userName: MutableState<String>,
    private val clientName: MutableState<String>,
    private val viewModel: WelcomeScreenViewModel,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) {
    @Composable
    operator fun invoke() {
        DrawerContent(
            userName = userName,
            clientName = clientName
        ) {
            // The trailing lambda is DrawerContent's callback. It first asks the view model to
            // refresh the client units list, then closes the drawer.
            viewModel.updateClientUnitsList()
            // DrawerState.close is a suspend call, so it is launched in the supplied scope; the
            // refresh call above is started before it.
            scope.launch {
                drawerState.close()
            }
        }
    }
}
//---------------------------------------------------------------------------------
