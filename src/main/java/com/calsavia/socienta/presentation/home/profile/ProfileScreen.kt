/*
 * Renders the profile screen: a scrollable list of profile entries that navigate elsewhere, and a
 * pinned "delete my account" button that opens a confirmation dialog. Confirming reads the stored
 * contact id and asks the view model to delete the account. The view model's
 * deleteMyAccountResponse LiveData drives what happens next: a loading dialog, a snackbar on
 * failure, or, on success, wiping local state and restarting at AuthActivity. Two remembered
 * boolean states tie the pieces together. One is flipped by the delete button and the dialog; the
 * other is flipped by the response handling and read by LoadingDialog.
 */
package com.calsavia.socienta.presentation.home.profile

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.navigation.ParentScreen
import com.calsavia.socienta.presentation.auth.AuthActivity
import com.calsavia.socienta.presentation.components.ButtonWithBorder
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.CustomProfileListItem
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.SpaceH
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.home.profile.basic_information.ProfileBasicInformationViewModel
import com.calsavia.socienta.presentation.home.welcome_screen.components.LoadingDialog
import com.calsavia.socienta.presentation.home.welcome_screen.components.getParentActivity
import com.calsavia.socienta.ui.theme.LARGE_PADDING
import com.calsavia.socienta.ui.theme.SMALL_PADDING
import com.calsavia.socienta.ui.theme.white
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager

/**
 * The snackBarDataSetter callback lets the caller show error messages, so this screen never hosts
 * a snackbar itself. The view model defaults to a Hilt-provided instance, and callers may pass
 * their own.
 */
@Composable
fun ProfileScreen(
    navParentController: NavHostController,
    snackBarDataSetter: (CustomSnackBar.CustomSnackBarData) -> Unit,
    modifier: Modifier = Modifier,
    model: ProfileBasicInformationViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Remembered so the flag survives recomposition; it is set only by the response branches
    // below.
    val isLoading = remember { mutableStateOf(false) }
    // This same state object is handed to AccountActionConfirmationDialog, which closes itself by
    // writing false; the delete button opens it by writing true.
    val showConfirmationDialog = remember { mutableStateOf(false) }
    // The state holds null until the LiveData first emits, so the safe call below skips handling
    // on early compositions.
    val deleteMyAccountResponse = model.deleteMyAccountResponse.observeAsState()
    if (isLoading.value) {
        // The MutableState itself, not just its value, is passed in, so LoadingDialog shares the
        // same flag the response branches write.
        LoadingDialog(isLoading)
    }
    // The response is unwrapped through getContentIfNotHandled during composition, and the when
    // block runs only when that call yields a value. Each branch other than Loading resets
    // isLoading, so the loading dialog closes whatever the outcome.
    deleteMyAccountResponse.value?.getContentIfNotHandled()
        ?.let { myResponse ->
            when (myResponse) {
                is Resource.Loading -> {
                    // Writing true triggers a recomposition in which the check above shows
                    // LoadingDialog.
                    isLoading.value = true
                }

                is Resource.Success -> {
                    isLoading.value = false
                    // Clears every stored preference, including the CONTACT_ID entry that the
                    // confirm callback below reads.
                    PreferenceManager.getInstance().clearAll()
                    ContactManager.refreshInstance()
                    // When no parent activity is found, both the restart and the finish are
                    // skipped, leaving the user on this screen with cleared preferences.
                    val parentActivity = getParentActivity(context)
                    parentActivity?.run {
                        val intent = Intent(this, AuthActivity::class.java)
                        startActivity(intent)
                    }
                    // Finishing after starting AuthActivity removes this activity, so pressing
                    // back does not return to the profile of the deleted account.
                    parentActivity?.finish()
                }

                is Resource.DataError -> {
                    // A null message clears the loading state but shows no snackbar.
                    isLoading.value = false
                    (myResponse.response as ErrorManager).message?.let { message ->
                        snackBarDataSetter(
                            CustomSnackBar.CustomSnackBarData(
                                message,
                                CustomSnackBar.SnackBarType.ERROR,
                                SnackbarDuration.Short
                            )
                        )
                    }
                }

                is Resource.Exception -> {
                    isLoading.value = false
                    // Here the response is used directly as the message text; when it is null, no
                    // snackbar appears.
                    myResponse.response?.let { message ->
                        snackBarDataSetter(
                            CustomSnackBar.CustomSnackBarData(
                                message,
                                CustomSnackBar.SnackBarType.ERROR,
                                SnackbarDuration.Short
                            )
                        )
                    }
                }
            }
        }
    // Called on every composition; it draws nothing unless showConfirmationDialog is true. The
    // trailing lambda becomes onConfirmClick and runs only after the dialog has already hidden
    // itself.
    AccountActionConfirmationDialog(
        stringResource(R.string.delete_account),
        stringResource(R.string.delete_account_body),
        stringResource(R.string.delete),
        showConfirmationDialog
    ) {
        // The empty-string default means a missing id ends up blank. A blank id, whether empty or
        // only whitespace, sends no request, so the dialog just closes with no feedback.
        val contactId = PreferenceManager.getInstance().getString("CONTACT_ID", "")
        if (contactId.isNotBlank())
            model.deleteMyAccount(contactId)
    }

    // The outer column fills the screen. Its first child takes the leftover height, so the delete
    // button always sits at the bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.my_background_white)), // Set the background color
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all the height the button does not use, and verticalScroll
        // lets the entries scroll inside that space without pushing the button off screen.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Section header, padded apart from the list items below it.
            CustomText(
                stringResource(R.string.your_information),
                colorResource(R.color.my_black_1),
                fontDimensionResourceSp(R.dimen.text_normal_size),
                Modifier
                    .fillMaxWidth()
                    .padding(top = LARGE_PADDING)
                    .padding(bottom = SMALL_PADDING)
                    .padding(horizontal = SMALL_PADDING),
                FontWeight.Medium,
                TextAlign.Start
            )
            CustomProfileListItem(
                stringResource(id = R.string.basic_information),
                painterResource(id = R.drawable.ic_basic_info_new)
            ) {
                // Navigation goes through the parent controller, so the basic information screen
                // opens outside this screen's own host.
                navParentController.navigate(ParentScreen.BasicInformation.route)
            }
            CustomProfileListItem(
                stringResource(id = R.string.documents),
                painterResource(id = R.drawable.ic_documents_new)
            ) {
                // Same pattern for the documents screen, using its ParentScreen route.
                navParentController.navigate(ParentScreen.ContactDocuments.route)
            }

        }

//       delete my account button
        ButtonWithBorder(
            stringResource(R.string.delete_my_account),
            textColor = colorResource(R.color.my_snack_bar_error_color),
            textSize = R.dimen.text_normal_size,
            borderWidth = 1.5.dp,
            borderColor = colorResource(R.color.my_border_error_color),
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.vertical_12dp))
                .padding(bottom = dimensionResource(R.dimen.vertical_20dp))
                .padding(horizontal = dimensionResource(R.dimen.vertical_10dp)),
            onClick = {
                showConfirmationDialog.value = true
            }
        )
    }
}

/**
 * Shows a modal confirmation with a warning icon, close button, title, body, confirm button and
 * cancel button whenever showDialog is true. Every way out of the dialog (close icon, cancel,
 * system dismissal and confirm) writes false to showDialog. Only confirm also calls
 * onConfirmClick, and it does so after hiding the dialog.
 */
@Composable
fun AccountActionConfirmationDialog(
    title: String,
    body: String,
    confirmButtonText: String,
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit
) {
    // Reading the value during composition makes this function recompose when the flag flips,
    // which is how the dialog appears and disappears.
    if (showDialog.value) {
        // The system calls onDismissRequest on back press or a tap outside the dialog, so both
        // close it without confirming.
        Dialog(
            onDismissRequest = { showDialog.value = false }
        ) {
            // The dialog window adds no background of its own, so this Box supplies the white
            // rounded panel.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = white,
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // SpaceBetween pushes the warning badge to the start and the close button to
                    // the end of the top row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A circular Card with zero elevation serves as a tinted badge behind the
                        // warning icon.
                        Card(
                            shape = CircleShape,
                            elevation = CardDefaults.cardElevation(0.dp),
                            colors = CardDefaults.cardColors(colorResource(R.color.my_snack_bar_background_error_color)),
                            modifier = Modifier.padding(top = 4.dp)
                        ) {
                            // The content description is null, so accessibility services skip this
                            // image.
                            Image(
                                painterResource(id = R.drawable.ic_warning_icon),
                                null,
                                colorFilter = ColorFilter.tint(white),
                                modifier = Modifier
                                    .padding(7.dp)
                                    .width(18.dp)
                                    .height(18.dp)
                            )
                        }

                        // The close icon only hides the dialog; onConfirmClick is not called.
                        IconButton(
                            onClick = { showDialog.value = false }
                        ) {
                            Icon(
                                painterResource(R.drawable.ic_close),
                                stringResource(R.string.cross),
                                Modifier.size(dimensionResource(R.dimen.vertical_15dp)),
                                tint = colorResource(R.color.my_hint_gray_color)
                            )
                        }
                    }

                    // The title is drawn in a larger, semibold style above the body text.
                    CustomText(
                        title,
                        colorResource(R.color.my_black_2),
                        fontDimensionResourceSp(R.dimen.text_title_size),
                        modifier = Modifier.fillMaxWidth(),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                    )
                    CustomText(
                        body,
                        colorResource(R.color.my_primary_11),
                        fontDimensionResourceSp(R.dimen.text_tab_size),
                        modifier = Modifier.fillMaxWidth(),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )
                    // Vertical gap between the body text and the action buttons.
                    SpaceH(h = 30.dp)
                    // Hiding the dialog first means it closes even when onConfirmClick does
                    // nothing, such as when the stored contact id is blank.
                    CustomButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = confirmButtonText,
                        textColor = white,
                        textSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                        fontWeight = FontWeight.SemiBold,
                        backgroundColor = colorResource(R.color.my_snack_bar_error_color),
                        onClick = {
                            showDialog.value = false
                            onConfirmClick()
                        }
                    )
                    // Cancel behaves like the close icon: it hides the dialog and runs no
                    // callback.
                    ButtonWithBorder(
                        text = stringResource(R.string.cancel),
                        textColor = colorResource(R.color.my_hint_gray_color),
                        textSize = R.dimen.text_tab_size,
                        backgroundColor = Color.Transparent,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.vertical_5dp)),
                        borderColor = colorResource(R.color.my_line_gray_color),
                        fontWeight = FontWeight.SemiBold,
                        onClick = {
                            showDialog.value = false
                        }
                    )
                }
            }
        }
    }
}
