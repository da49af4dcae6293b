/*
 * Builds the home top bar from shared state holders and wires its three callbacks. Switching
 * client opens the drawer, and choosing a WhatsApp entry calls openWhatsApp. The notifications
 * action navigates the base NavController to notificationsFragment. The name holders, the
 * community phone map and the notification count State are passed through to MyHomeTopBar
 * unchanged.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.responses.NotificationCountResponse
import com.calsavia.socienta.presentation.components.MyHomeTopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//---------------------------------------------------------------------------------
class HomeTopBarSlot(
    private val userName: MutableState<String>,
    private val clientName: MutableState<String>,
    private val mapCommunitiesPhones: MutableState<Map<String, String>>,
    private val notificationCountState: State<NotificationCountResponse?>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val context: Context,
    private val navBaseController: NavController
) {
    @Composable
    operator fun invoke() {
        // onSelectWhatsappPhone receives a map entry. Its value goes to openWhatsApp as the second
        // argument and its key as the third.
        MyHomeTopBar(
            title = userName,
            clientName = clientName,
            onSwitchClientClick = {
                if(clientName.value.isNotBlank()){
                    // This is reached only when clientName is non-blank, so an empty or whitespace
                    // name makes the switch-client click do nothing. open suspends, hence the
                    // launch.
                    scope.launch {
                        drawerState.open()
                    }
                }

            },
            onSelectWhatsappPhone = { openWhatsApp(context, it.value, it.key) },
            onNotificationsClick = { navBaseController.navigate(R.id.notificationsFragment) },
            mapCommunitiesPhones = mapCommunitiesPhones,
            notificationCountState = notificationCountState
        )
    }
}
//---------------------------------------------------------------------------------
