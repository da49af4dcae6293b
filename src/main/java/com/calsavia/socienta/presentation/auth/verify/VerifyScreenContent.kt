/*
 * Builds the verification screen as children of a constraint layout: a back arrow, an image, two
 * texts, a password field, a confirm button and a resend line. Each child carries a layoutId, and
 * VerifyScreenMeasurePolicy's measurer places it by that id. Typed text flows through a remembered
 * state into LoginAction, which calls the view model's login. The view model's remainingSeconds
 * flow drives a single timer start and the switch between a countdown label and a clickable resend
 * link. The content writes contentTracker, which the measure policy reads.
 */
package com.calsavia.socienta.presentation.auth.verify

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.CustomImage
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceDp
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.components.input_field.TextInputPassword
import com.calsavia.socienta.ui.theme.White
import com.calsavia.socienta.ui.theme.fonts

/**
 * Composable content lambda for the screen; it holds the fragment to reach its view model, error
 * state and strings.
 */
class VerifyScreenContent(
    private val contentTracker: MutableState<Unit>,
    private val fragment: VerificationFragment
) {
    /**
     * Emits the children in a fixed set of layoutIds; renaming any id breaks its match with the
     * constraint set.
     */
    @Composable
    operator fun invoke() {
        // Reassigning the tracker makes the measure policy re-measure in the same pass as this content.
        contentTracker.value = Unit

        // clickable comes before layoutId, so the whole arrow image is the tap target for
        // navigating up.
        CustomImage(
            painter = painterResource(R.drawable.back_arrow_main),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colorResource(R.color.my_primary_10)),
            modifier = Modifier
                .clickable(onClick = NavigateUpAction(fragment))
                .layoutId("btn_back")
        )

        CustomImage(
            painter = painterResource(R.drawable.ic_verify),
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .padding(top = 40.dp)
                .padding(horizontal = 40.dp)
                .size(dimensionResource(R.dimen.verify_image_size))
                .layoutId("sign_in_building_image")
        )

        CustomText(
            stringResource(R.string.email_sent),
            colorResource(com.payfort.fortpaymentsdk.R.color.colorBlack),
            fontDimensionResourceSp(R.dimen.text_normal_size),
            Modifier
                .layoutId("verification_text")
                .padding(top = 50.dp)
                .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_20dp)),
            FontWeight.SemiBold,
            TextAlign.Start
        )

        CustomText(
            stringResource(R.string.we_have_sent_your_password_to_your_inbox),
            Color(0xFF1C1C1C),
            fontDimensionResourceSp(R.dimen.text_tab_size),
            Modifier
                .layoutId("password_sent_text")
                .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_20dp)),
            FontWeight.Normal,
            TextAlign.Start
        )

        // Remembered so typed text survives recomposition; both the change handler and LoginAction
        // hold this same state object.
        val password = remember { mutableStateOf("") }
        // The third argument is passed as true. The fragment's errorState is shared with the
        // field, so the fragment can flag a wrong password here.
        TextInputPassword(
            Modifier
                .padding(horizontal = dimensionResource(R.dimen.vertical_20dp))
                .padding(top = dimensionResource(R.dimen.vertical_12dp))
                .layoutId("password_edit_text_layout"),
            fragment.getString(R.string.enter_ur_otp),
            true,
            errorState = fragment.errorState,
            onValueChange = remember { PasswordChangedHandler(password) }
        )

        // LoginAction is rebuilt on each recomposition, but it reads password.value only at click
        // time, so it always sends the latest text.
        CustomButton(
            modifier = Modifier
                .layoutId("verify_button")
                .padding(top = fontDimensionResourceDp(R.dimen.vertical_20dp))
                .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_20dp)),
            text = stringResource(R.string.confirm),
            textColor = White,
            textSize = fontDimensionResourceSp(R.dimen.text_normal_size),
            fontWeight = FontWeight.SemiBold,
            backgroundColor = colorResource(R.color.my_primary_10),
            onClick = LoginAction(fragment, password)
        )

        // Recomposes this content whenever the view model emits a new remaining-seconds value.
        val remainingSeconds = fragment.viewModel.remainingSeconds.collectAsState()
        // The Unit key runs the effect once when the content enters composition, not on each tick.
        // If the value is 60 at that moment the timer starts; a later return to 60 does not start
        // it again.
        LaunchedEffect(Unit, RemainingSecondsEffect(fragment, remainingSeconds))

        // Idle label: the resend prompt in the normal style, then a space, then the resend word in
        // the semibold style.
        val resendText = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.my_primary_11),
                    fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts
                )
            ) {
                append(stringResource(R.string.resend_password))
                append(" ")
            }
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.my_primary_9),
                    fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = fonts
                )
            ) {
                append(stringResource(R.string.resend))
            }
        }

        // Countdown label, rebuilt on each tick from the current value.
        val resendTimerText = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.my_primary_11),
                    fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts
                )
            ) {
                // For example, a value of 42 gives "Resend One Time Password in 42 seconds".
                append("Resend One Time Password in " + remainingSeconds.value + " seconds")
            }
        }

        // Any value of zero or below falls through to the resend label; a positive value shows the
        // countdown.
        var textToDisplay = resendText
        if (remainingSeconds.value > 0) {
            textToDisplay = resendTimerText
        }

        // Resending is only clickable once the countdown has finished.
        val modifier = if (remainingSeconds.value > 0) {
            // No clickable here, so taps do nothing while the countdown runs.
            Modifier
                .padding(fontDimensionResourceDp(R.dimen.vertical_20dp))
                .layoutId("resend_password")
        } else {
            // Padding sits outside clickable, so the tap area is the text itself without the
            // surrounding padding.
            Modifier
                .padding(fontDimensionResourceDp(R.dimen.vertical_20dp))
                .clickable(onClick = VerifyScreenSendVerification(fragment))
                .layoutId("resend_password")
        }

        // The label and the modifier both test the same condition, so the clickable resend text
        // always appears together with the resend link.
        Text(
            text = textToDisplay,
            modifier = modifier
        )
    }
}
