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
    private val notificationCountState: State<NotificationCountResponse>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val context: Context,
    private val navBaseController: NavController
) {
    @Composable
    operator fun invoke() {
        MyHomeTopBar(
            userName = userName,
            clientName = clientName,
            onClickMenu = {
                if(clientName.value.isNotBlank()){
                    scope.launch {
                        drawerState.open()
                    }
                }

            },
            onClickCommunity = { openWhatsApp(context, it.value, it.key) },
            onClickNotification = { navBaseController.navigate(R.id.notificationsFragment) },
            communities = mapCommunitiesPhones,
            notificationCountState = notificationCountState
        )
    }
}
//---------------------------------------------------------------------------------
