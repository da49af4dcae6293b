/*
 * Draws the More tab as a scrolling list of help, community documents and sign-out entries, and
 * carries out the sign-out flow. Tapping sign out opens a confirmation dialog whose confirm action
 * calls signOut on the injected view model. The screen observes responseSignOut and reacts to each
 * resource state: loading shows a blocking dialog, errors hide it and report through the snack bar
 * setter, and success clears stored preferences, resets contacts and restarts at the auth
 * activity. Two remembered flags, one per dialog, are shared between the list items, the dialogs
 * and the response handling.
 */
package com.calsavia.socienta.presentation.home.more

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.auth.AuthActivity
import com.calsavia.socienta.presentation.components.CustomMoreListItem
import com.calsavia.socienta.presentation.components.SpaceH
import com.calsavia.socienta.presentation.components.showToast
import com.calsavia.socienta.presentation.home.profile.AccountActionConfirmationDialog
import com.calsavia.socienta.presentation.home.welcome_screen.components.LoadingDialog
import com.calsavia.socienta.presentation.home.welcome_screen.components.getParentActivity
import com.calsavia.socienta.utils.CustomSnackBar.CustomSnackBarData
import com.calsavia.socienta.utils.CustomSnackBar.SnackBarType
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager

@Composable
fun MoreScreen(
    navBaseController: NavController,
    modifier: Modifier = Modifier,
    snackBarDataSetter: (CustomSnackBarData) -> Unit,
    model: MoreViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val showDialog = remember { mutableStateOf(false) }
    val showLoadingDialog = remember { mutableStateOf(false) }
    // The loading dialog is part of the composition only while the flag is true, and it receives
    // the state itself so it can read or change that flag.
    if (showLoadingDialog.value) LoadingDialog(showLoadingDialog)

    val responseSignOut = model.responseSignOut.observeAsState().value
    // The branches run only when getContentIfNotHandled returns non-null; a null result leaves the
    // dialogs and snack bar as they are.
    responseSignOut?.getContentIfNotHandled()?.let { resource ->
        when (resource) {
            is Resource.DataError -> {
                // Each outcome other than Loading clears the loading flag first, so the blocking
                // dialog never stays up after a result. An error whose message is null hides the
                // dialog but shows no snack bar.
                showLoadingDialog.value = false
                (resource.response as ErrorManager).message?.let { msg ->
                    snackBarDataSetter(CustomSnackBarData(msg, SnackBarType.ERROR, SnackbarDuration.Short))
                }
            }
            is Resource.Exception -> {
                showLoadingDialog.value = false
                (resource.response as String?)?.let { msg ->
                    snackBarDataSetter(CustomSnackBarData(msg, SnackBarType.ERROR, SnackbarDuration.Short))
                }
            }
            is Resource.Loading -> showLoadingDialog.value = true
            is Resource.Success -> {
                showLoadingDialog.value = false
                // Stored preferences are cleared and the contact manager is refreshed before the
                // auth activity starts, so the new screen does not begin with the signed-out
                // user's data.
                PreferenceManager.instance.clearAll()
                ContactManager.refreshInstance()

                // start auth activity
                val parentActivity = getParentActivity(context)
                parentActivity?.startActivity(
                    Intent(
                        parentActivity,
                        AuthActivity::class.java
                    )
                )
                // Finishing the parent activity removes it from the back stack, so Back from the
                // auth screen cannot return to the signed-in screens. If no parent activity is
                // found, neither the start nor the finish happens.
                parentActivity?.finish()
            }

        }
    }
    // The dialog is driven by showDialog, which only the sign-out item sets to true, and its
    // confirm callback is the only place this screen calls signOut.
    AccountActionConfirmationDialog(
        stringResource(id = R.string.sign_out),
        stringResource(id = R.string.are_you_sure_you_want_sign_out),
        stringResource(id = R.string.sign_out),
        showDialog
    ) {
        model.signOut()
    }

    // verticalScroll lets the list scroll when the items and the 40 dp gap exceed the available
    // height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.my_background_white))
            .verticalScroll(rememberScrollState())
    ) {
        CustomMoreListItem(
            title = stringResource(id = R.string.helpline_faq_s_2),
            icon = painterResource(id = R.drawable.ic_helpline_faqs_new),
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.vertical_20dp)),
            onClick = {
                navBaseController.navigate(R.id.importantInfoFragment)
            }
        )
        CustomMoreListItem(
            title = stringResource(id = R.string.community_documents_),
            icon = painterResource(id = R.drawable.ic_community_documents_new),
            onClick = {
                val communities = MyUnitsRequests.communitiesMap
                if (communities.size == 0) {
                    showToast(context, context.getString(R.string.srry_u_dnt_ve_communities))
                } else {
                    navBaseController.navigate(R.id.communityDocsFragment)
                }
            }
        )
        SpaceH(h = 40.dp)

        CustomMoreListItem(
            title = stringResource(id = R.string.sign_out),
            textColor = colorResource(R.color.my_snack_bar_error_color),
            icon = painterResource(id = R.drawable.ic_sign_out_new),
            onClick = {
                showDialog.value = true
            }
        )
    }
}
