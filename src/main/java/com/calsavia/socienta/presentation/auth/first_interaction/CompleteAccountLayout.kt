/*
 * Builds the name-entry screen as a set of composables that each carry a layoutId, so the
 * enclosing layout places them by matching those ids rather than by order. The back arrow opens
 * the logout alert through the fragment. Two required text fields write into remembered string
 * states through their change handlers. The button passes those same state objects, along with
 * welcomeModel, to CreateContactAction. Error text under each field comes from state held on the
 * fragment, so whatever code sets those states controls what the fields show.
 */
package com.calsavia.socienta.presentation.auth.first_interaction

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.WelcomeModel
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.CustomImage
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceDp
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.components.input_field.TextInputShortText
import com.calsavia.socienta.ui.theme.white

/**
 * Compose content for the name-entry step. Field error messages come from the fragment's
 * errorFirstNameState and errorLastNameState, and the button passes the typed names with
 * welcomeModel to CreateContactAction.
 */
class CompleteAccountLayout(
    private val contentTracker: MutableState<Unit>,
    private val fragment: FirstInteractionFragment,
    private val welcomeModel: WelcomeModel
) {
    /**
     * Content writes contentTracker before emitting any child, then emits every element with only
     * padding and size of its own. Position comes entirely from the parent's constraints for each
     * layoutId, so renaming an id string here without renaming it there leaves that element
     * unplaced.
     */
    @Composable
    fun Content() {
        // Signals the enclosing ConstraintLayout that its content was composed
        contentTracker.value = Unit

        // ShowLogoutAlertAction(fragment) is passed directly as onClick, so it must be callable as
        // a no-argument function. A new instance is built on each recomposition. Tapping the arrow
        // opens the logout alert rather than simply going back.
        CustomImage(
            painter = painterResource(R.drawable.back_arrow_main),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colorResource(R.color.my_primary_10)),
            modifier = Modifier
                .clickable(onClick = ShowLogoutAlertAction(fragment))
                .layoutId("btn_back")
        )
        // The 50dp top padding precedes width and height in the modifier chain. It therefore adds
        // space above the image instead of shrinking the dimension-resource size.
        CustomImage(
            imageId = null,
            painter = painterResource(R.drawable.businessman),
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .padding(top = 50.dp)
                .width(dimensionResource(R.dimen.fill_name_image_width))
                .height(dimensionResource(R.dimen.fill_name_image_height))
                .layoutId("sign_in_building_image")
        )

        // The heading colour is read from the payment SDK's own R class rather than this app's
        // resources. Horizontal padding uses the same vertical_20dp resource as the fields and
        // button, so their left edges line up.
        CustomText(
            modifier = Modifier
                .layoutId("verification_text")
                .padding(top = 50.dp)
                .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_20dp)),
            text = stringResource(R.string.personal_details_for_requests),
            color = colorResource(com.payfort.fortpaymentsdk.R.color.colorBlack),
            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start
        )

        // There is no top padding here, so the gap to the heading depends only on the parent's
        // constraints for password_sent_text.
        CustomText(
            modifier = Modifier
                .layoutId("password_sent_text")
                .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_20dp)),
            text = stringResource(R.string.the_name_you_provide_will_appear_on_your_requests_please_enter_your_first_and_last_name_below),
            color = Color(0xFF1C1C1C),
            fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start
        )


        // The first name is held here rather than inside the input field, so CreateContactAction can read
        // it when the button is pressed. Remember keeps it across recompositions; it starts empty.
        val editTextNameState = remember { mutableStateOf("") }
        // Label and hint are resolved through fragment.getString, not stringResource. The change
        // handler is wrapped in remember, so one instance is created for this composition position
        // and keeps writing into the same editTextNameState across recompositions.
        TextInputShortText(
            errorState = fragment.errorFirstNameState,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.vertical_20dp))
                .padding(top = dimensionResource(R.dimen.vertical_12dp))
                .layoutId("first_name_edit_text_layout"),
            label = fragment.getString(R.string.first_name),
            hint = fragment.getString(R.string.enter_first_name),
            required = true,
            onValueChange = remember { FirstNameChangeHandler(editTextNameState) })

        // This is a separate remembered state for the last name, also starting empty. It is kept
        // apart from the first-name state so that each handler and CreateContactAction's
        // lastNameState refer to the same object.
        val editTextLastNameState = remember { mutableStateOf("") }
        // This field mirrors the first-name field but reads fragment.errorLastNameState.
        // Validation messages for the two names can therefore be set and cleared independently.
        TextInputShortText(
            errorState = fragment.errorLastNameState,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.vertical_20dp))
                .padding(top = dimensionResource(R.dimen.vertical_12dp))
                .layoutId("last_name_edit_text_layout"),
            label = fragment.getString(R.string.last_name),
            hint = fragment.getString(R.string.enter_last_name),
            required = true,
            onValueChange = remember { LastNameChangeHandler(editTextLastNameState) })


        // CreateContactAction is rebuilt on every recomposition, but it receives the same two remembered
        // state objects each time. It therefore sees the names as they are when it reads them, not
        // as they were when it was created.
        CustomButton(
            modifier = Modifier
                .layoutId("sign_in_button")
                .padding(fontDimensionResourceDp(R.dimen.vertical_20dp)),
            text = stringResource(R.string.lets_start),
            backgroundColor = colorResource(R.color.my_primary_10),
            textColor = white,
            fontWeight = FontWeight.SemiBold,
            textSize = fontDimensionResourceSp(R.dimen.text_normal_size),
            onClick = CreateContactAction(
                welcomeModel = welcomeModel,
                fragment = fragment,
                firstNameState = editTextNameState,
                lastNameState = editTextLastNameState
            )
        )

    }
}
