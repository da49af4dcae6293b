/*
 * Builds the home shell: a modal drawer that lists the user's clients, wrapped around tabbed
 * content, with a bottom navigation bar and a raised Home icon. HomeBottomNavScreen holds the
 * user-name and client-name state and refills it from preferences and ContactManager after each
 * composition. It sends errors from both view models to one shared snack bar. Picking a client in
 * the drawer saves CLIENT_ID, updates ContactManager and the name states, closes the drawer and
 * then asks WelcomeScreenViewModel to switch client. Helpers read community phone numbers from
 * stored JSON, open WhatsApp through the host activity and post snack bars.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import coil.compose.rememberAsyncImagePainter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.ClientInfo
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.navigation.BottomNavItem
import com.calsavia.socienta.presentation.home.CommunityNumbersTypeToken
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.components.showToast
import com.calsavia.socienta.presentation.home.welcome_screen.WelcomeScreenFragment
import com.calsavia.socienta.presentation.home.welcome_screen.provider.MyContactUnitsViewModel
import com.calsavia.socienta.presentation.home.welcome_screen.provider.WelcomeScreenViewModel
import com.calsavia.socienta.ui.theme.LARGE_PADDING
import com.calsavia.socienta.ui.theme.FIVE_PADDING
import com.calsavia.socienta.ui.theme.ONE_PADDING
import com.calsavia.socienta.ui.theme.PROGRESS_MASSAGE_TEXT_SIZE
import com.calsavia.socienta.ui.theme.RECTANGLE_SIZE
import com.calsavia.socienta.ui.theme.SMALL_PADDING
import com.calsavia.socienta.ui.theme.darkGreen
import com.calsavia.socienta.ui.theme.red
import com.calsavia.socienta.ui.theme.white
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import java.lang.reflect.Type
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hosts the drawer and tab content. The tab area gets its own NavController, separate from
 * navHostController and navBaseController. Response handling runs during composition, so every
 * recomposition may consume a new event from viewModel.response.
 */
@Composable
fun HomeBottomNavScreen(
    navHostController: NavHostController,
    navBaseController: NavController,
    viewModel: WelcomeScreenViewModel,
    model: MyContactUnitsViewModel = hiltViewModel(),
    fragment: WelcomeScreenFragment
){


    // One host state is shared by every error path and is passed into the content, so snack bars
    // from both view models appear in the same place.
    val snackBarHostState = remember { SnackbarHostState() }

    // A nested controller for the tab graph only. BottomNavigation inside the content drives it,
    // so tab switches never touch the outer back stacks.
    val homeNavController = rememberNavController()
    val userName = remember { mutableStateOf("") }
    val clientName = remember { mutableStateOf("") }
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val mContext = LocalContext.current

    // Holds the text and style of the current snack bar. showSnackBar fills this before calling
    // showSnackbar with an empty string, so the message travels through this state and not through
    // the host's own message.
    val snackBarData = remember { mutableStateOf<CustomSnackBar.CustomSnackBarData?>(null) }

    // SideEffect runs after every successful composition. Names are therefore re-read and
    // ContactManager's current contact is set again on each recomposition, not only the first.
    SideEffect {
        setClientAndUserName(userName, clientName)
    }
    // Read once and kept across recompositions. Later changes to the stored communities show up
    // only when this composable leaves composition and comes back.
    val communitiesPhones: MutableState<Map<String, String>> = remember {
        mutableStateOf(getMapCommunitiesPhones())
    }



    // Only a non-null value from getContentIfNotHandled is handled, and Loading is skipped.
    // Success feeds the units list, and both error kinds go to the snack bar.
    viewModel.response.observeAsState().value?.getContentIfNotHandled()?.let { response ->
        if (response !is Resource.Loading){
            when (response) {
                is Resource.Success -> {
                    // Success must carry an ArrayList of MyUnitsResponse. Any other runtime type
                    // throws ClassCastException at this cast.
                    viewModel.updateUnitsList(response.response as ArrayList<MyUnitsResponse>)
                }
                is Resource.DataError -> {
                    (response.response as ErrorManager).error?.let {
                        // DataError must wrap an ErrorManager. A null error message shows nothing.
                        showSnackBar(scope,snackBarData,it,snackBarHostState)
                    }
                }

                is Resource.Exception -> {
                    showSnackBar(scope, snackBarData, response.response as String, snackBarHostState)
                }
            }
        }
    }
    // LaunchedEffect is keyed on the response, so the snack bar fires once per distinct value. A
    // value equal to the last one, or a recomposition, does not show it again. Success and Loading
    // are ignored here.
    model.contactUnitsListState.collectAsState().value?.let { response ->
        LaunchedEffect(response) {


        when(response){

            is Resource.DataError -> {
                (response.response as ErrorManager).error?.let {
                    showSnackBar(scope,snackBarData,it,snackBarHostState)
                }
            }


            is Resource.Exception -> {
                // Exception must carry its message as a String, or the cast throws.
                showSnackBar(scope, snackBarData, response.response as String, snackBarHostState)
            }

            else -> {}
        }
        }


    }

    // Passed on as State so that only readers of the count recompose when it changes.
    val notificationCountState = viewModel.notificationCountState.collectAsState()

    // Drawer swipes are enabled only once clientName is non-blank. Only setClientAndUserName with
    // at least one available client, or a drawer selection, sets it.
    ModalNavigationDrawer(
        drawerState = drawerState,
        gesturesEnabled = clientName.value.isNotBlank(),
        drawerContent = {
                        DrawerContent(userName,clientName){
                        // Closing animates in its own coroutine, and performClientSwitch runs at
                        // once without waiting for the drawer to finish.
                        scope.launch { drawerState.close() }
                        viewModel.performClientSwitch()
                    }
        },
        // Content: the tab shell (top bar, tabs, snack bars and the tabs' graph)
        content = homeBottomNavScreenContent(
            userName, clientName, communitiesPhones, notificationCountState, scope, drawerState,
            mContext, navBaseController, homeNavController, snackBarHostState, snackBarData,
            navHostController, viewModel, model, fragment
        ),
    )
}

/**
 * Five fixed tabs, with Home in the middle. The selected item is found by comparing each route
 * with the current back-stack entry of the given controller.
 */
@Composable
fun BottomNavigation(modifier: Modifier, navController: NavController) {

    val items = listOf(
        BottomNavItem.MyUnits,
        BottomNavItem.Requests,
        BottomNavItem.Home,
        BottomNavItem.Profile,
        BottomNavItem.More
    )

    Box(modifier = modifier
        .background(color = Color.White)
        .padding(horizontal = SMALL_PADDING)
    ) {
        NavigationBar(
            modifier = Modifier.align(Alignment.BottomCenter),
            containerColor = Color.Unspecified,
            contentColor = colorResource(id = R.color.my_background_white)
        ) {
            val navBackStackEntry by navController.currentBackStackEntryAsState()
            val currentDestination = navBackStackEntry?.destination?.route

            // Each item matches by exact route equality, so a nested or argument-bearing route
            // selects no tab.
            items.forEach { screen ->
                NavigationBarItem(
                    selected = currentDestination == screen.screenRoute,
                    onClick = {
                        navController.navigate(screen.screenRoute) {
                            // Pops back to the graph's start destination while saving the popped
                            // state. Repeated tab switches keep the stack at most start plus one
                            // tab, not a growing chain.
                            navController.graph.startDestinationRoute?.let { route ->
                                popUpTo(route) {
                                    saveState = true
                                }
                            }
                            // Tapping the tab that is already shown does not push a second copy.
                            launchSingleTop = true
                            // Going back to a tab brings back the state saved by the popUpTo
                            // above.
                            restoreState = true
                        }
                    },
                    icon = { BottomNavItemIcon(screen)() },
                    label = { BottomNavItemLabel(screen)() },
                    colors = NavigationBarItemColors(
                        selectedIconColor = Color.Unspecified,
                        selectedTextColor = Color.Unspecified,
                        selectedIndicatorColor = colorResource(id = R.color.my_background_white),
                        unselectedIconColor = Color.Unspecified,
                        unselectedTextColor = Color.Unspecified,
                        disabledIconColor = Color.Unspecified,
                        disabledTextColor = Color.Unspecified
                    ),
                    alwaysShowLabel = screen != BottomNavItem.Home,
                )
            }
        }

        // Floating Home Button
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = (-30).dp - navigationBarHeightInDp())  // Adjust offset to align with the navigation bar height
                .zIndex(1f)  // Ensure the icon is above the navigation bar
        ) {
            // Drawn over the middle slot with zIndex 1 and lifted by 30 dp plus the system
            // navigation bar height, so it stays above the bar on devices with gesture or button
            // bars.
            Icon(
                painter = painterResource(id = BottomNavItem.Home.icon),
                contentDescription = stringResource(id = BottomNavItem.Home.title),
                modifier = Modifier.size(60.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Turns the bottom system-bar inset from pixels to dp. For example, 126 px at density 3.0 gives 42
 * dp, and with no bar the inset is 0.
 */
@Composable
fun navigationBarHeightInDp(): Dp {
    val density = LocalDensity.current
    return with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }
}

@Composable
fun DrawerContent(userName: MutableState<String>,clientName: MutableState<String>,onItemSelected: () -> Unit) {

    // Read on each composition to mark the active client. With the empty default, no item is
    // marked unless a client's id is also empty.
    val clientId = PreferenceManager.getInstance().getString("CLIENT_ID", "")

    val availableClients = ContactManager.availableClients
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(340.dp)
            .background(white)
            .padding(SMALL_PADDING)
            .padding(top = 50.dp),
    ) {

        CustomText(
            text = userName.value,
            color = colorResource(id = R.color.my_black_1),
            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(top = LARGE_PADDING)
                .padding(horizontal = FIVE_PADDING),
            fontWeight = FontWeight.SemiBold,
            maxLines = 2
        )

        Spacer(modifier = Modifier.height(25.dp))


        CustomText(
            text = stringResource(id = R.string.clients),
            color = colorResource(id = R.color.my_black_1),
            fontSize = 19.sp,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(FIVE_PADDING),
            fontWeight = FontWeight.SemiBold,
            maxLines = 2
        )

        Spacer(modifier = Modifier.height(10.dp))


        // Each selection runs switchClient first, so the names and stored id change before the
        // caller closes the drawer and starts the switch.
        availableClients.forEach { client ->
            ClientItem(
                iconUrl = client.iconUrl,
                clientName = client.name,
                isSelected = clientId == client.id,
                onItemSelected = {
                    switchClient(client,userName,clientName)
                    onItemSelected()
                }
            )
        }
    }
}

@Composable
fun ClientItem(iconUrl: String, clientName: String, modifier: Modifier = Modifier, isSelected: Boolean = false, onItemSelected: () -> Unit) {

    Row(
        modifier = modifier.clickable {
            onItemSelected() }, verticalAlignment = Alignment.CenterVertically
    ) {
        // Avatar Box with ic_applied in the corner
        Box(
            modifier = Modifier.size(50.dp),
        ) {
            Card(
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Center),
                shape = CircleShape,
                colors = CardDefaults.cardColors(colorResource(id = R.color.my_primary_10)),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp
                ),
            ) {
                // A non-blank URL loads through Coil. Otherwise the bundled logo is used.
                val client = when(iconUrl.isNotBlank()){
                    true -> {
                        rememberAsyncImagePainter(iconUrl)
                    }
                    else -> {
                        painterResource(R.drawable.ic_client_logo_new)
                    }
                }

                // A remote image is drawn untinted with 5 dp padding. The bundled logo gets 10 dp
                // padding and a white tint over the primary-coloured circle.
                Icon(
                    painter = client,
                    contentDescription = "Image",
                    modifier = Modifier
                        .size(40.dp)
                        .padding((if(iconUrl.isNotBlank()) 5 else 10).dp),
                    tint = if(iconUrl.isNotBlank())
                        Color.Unspecified
                    else
                        white
                )
            }

            // Bottom-right applied icon
            if(isSelected) {
                // A check badge in the lower-right corner, shown only for the client whose id
                // matches the stored CLIENT_ID.
                Card(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(y = (-4).dp),
                    shape = CircleShape,
                    colors = CardDefaults.cardColors(darkGreen),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 0.dp
                    )
                ){
                    Icon(
                        painter = painterResource(R.drawable.ic_applied),
                        contentDescription = null,
                        modifier = Modifier.padding(ONE_PADDING),
                        tint = Color.Unspecified
                    )
                }
            }
        }

        CustomText(
            text = clientName,
            color = colorResource(id = R.color.my_black_1),
            fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(5.dp)
                .fillMaxWidth(),
            fontWeight = FontWeight.Normal,
            maxLines = 2
        )
    }
}

/**
 * Parses the stored MY_COMMUNITIES JSON into a map of MyUnitsResponse, keeps entries with a
 * non-blank phone and maps each phone to itself, so duplicates collapse. For example, entries with
 * phones "123", "123" and "" give {"123" to "123"}. An empty string returns an empty map, and
 * malformed JSON makes Gson throw.
 */
private fun getMapCommunitiesPhones(): Map<String, String> {
    val jsonMyCommunities: String = PreferenceManager.getInstance().getString("MY_COMMUNITIES", "")

    if (jsonMyCommunities.isNotEmpty()) {

        val type: Type = CommunityNumbersTypeToken().type
        val myCommunities: HashMap<String, MyUnitsResponse> = Gson().fromJson(jsonMyCommunities, type)

        return myCommunities.filter {
            !it.value.phoneNumber.isNullOrBlank()
        }.map { Pair(it.value.phoneNumber!!, it.value.phoneNumber!!) }.toMap()

    } else
        return mapOf()
}

/**
 * Picks the client named by the stored CLIENT_ID, or the first one when none is stored. It makes
 * that client's contact current and fills both name states.
 */
private fun setClientAndUserName(userName: MutableState<String>, clientName: MutableState<String>){

    val availableClients = ContactManager.availableClients

    if(availableClients.isNotEmpty()){
        val clientId = PreferenceManager.getInstance().getString("CLIENT_ID", "")
        val selectedClient =
            if(clientId.isNotEmpty())
                // first throws NoSuchElementException when the stored id matches no available
                // client.
                availableClients.first { it.id == clientId }
            else
                availableClients.first()

        ContactManager.setCurrentContactByClient(selectedClient.id)

        // Null contact fields are interpolated as the text "null", so a missing contact gives
        // "null null".
        val fullName = "${ContactManager.getCurrentContact()?.contactResponse?.name} ${ContactManager.getCurrentContact()?.contactResponse?.surname}"

        // Two empty preferences still produce a single space, which counts as blank, so the
        // contact's name is used instead.
        val fullNameOfUser = "${PreferenceManager.getInstance().getString("FIRST_NAME", "")} ${PreferenceManager.getInstance().getString("LAST_NAME", "")}"

        userName.value = if(fullNameOfUser.isNotBlank()) fullNameOfUser else fullName

        clientName.value = selectedClient.name
    }
    else{
        // With no clients, only the user name is set. clientName keeps its value, so on first load
        // it stays empty and drawer gestures stay off.
        val fullName = "${ContactManager.getCurrentContact()?.contactResponse?.name} ${ContactManager.getCurrentContact()?.contactResponse?.surname}"

        val fullNameOfUser = "${PreferenceManager.getInstance().getString("FIRST_NAME", "")} ${PreferenceManager.getInstance().getString("LAST_NAME", "")}"

        userName.value = if(fullNameOfUser.isNotBlank()) fullNameOfUser else fullName

    }

}

/**
 * Saves the choice so that the next run of setClientAndUserName reselects this client.
 */
private fun switchClient(selectedClient: ClientInfo,userName: MutableState<String>,clientName: MutableState<String>) {
    PreferenceManager.getInstance().putString("CLIENT_ID", selectedClient.id)
    ContactManager.setCurrentContactByClient(selectedClient.id)
    clientName.value = selectedClient.name
    // Unlike setClientAndUserName, this uses only the stored first and last names, with no
    // fallback to the contact's name. Empty preferences give a single space.
    userName.value = "${PreferenceManager.getInstance().getString("FIRST_NAME", "")} ${PreferenceManager.getInstance().getString("LAST_NAME", "")}"

}

/**
 * Opens a WhatsApp chat with a pre-filled help message. It does nothing if no activity can be
 * found from the context.
 */
fun openWhatsApp(context: Context, title : String, number: String) {
    val activity = getParentActivity(context)
    if (activity != null) {
        try {
            // Only the message text is URL-encoded as UTF-8. The number is inserted as given.
            val url = "https://api.whatsapp.com/send?phone=$number" + "&text=" + URLEncoder.encode("Hi, I am looking help about $title", "UTF-8")
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Limiting the intent to the WhatsApp package makes startActivity throw when the app
            // is missing. The catch below turns that into a toast.
            i.setPackage("com.whatsapp")
            activity.startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()

            val message = context.getString(R.string.whatsapp_isnt_installed)
            showToast(context, message)

        }
    }
}

/**
 * Returns an activity only when the context is Hilt's fragment wrapper whose base context is an
 * Activity. Any other context, including a plain Activity, yields null.
 */
fun getParentActivity(context: Context): Activity? {
    return (context as? FragmentContextWrapper)?.baseContext as? Activity
}

/**
 * Posts a snack bar from non-suspending callers by launching in the given scope. It defaults to
 * the error style.
 */
fun showSnackBar(
    scope: CoroutineScope,
    snackBarData: MutableState<CustomSnackBar.CustomSnackBarData?>,
    message: String,
    snackBarHostState: SnackbarHostState,
    type: CustomSnackBar.SnackBarType = CustomSnackBar.SnackBarType.ERROR // Default to ERROR if not provided

) {
    // showSnackbar suspends until the snack bar is dismissed, so it runs in a coroutine.
    // Overlapping calls wait their turn in the host.
    scope.launch {
        // Set before the host call so the snack bar reads this message. A later call replaces it
        // right away, even while an earlier snack bar is still waiting or showing.
        snackBarData.value = CustomSnackBar.CustomSnackBarData(
            message = message,
            snackBarType = type,
            duration = SnackbarDuration.Short
        )
        // Show the Snackbar
        snackBarHostState.showSnackbar("")



    }
}
