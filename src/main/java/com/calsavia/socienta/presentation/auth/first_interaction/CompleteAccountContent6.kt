/*
 * Builds the children of a constraint layout for a name-entry screen: a back arrow, an
 * illustration, a title, a description, first and last name inputs and a start button. Each child
 * gets a layoutId so the enclosing constraint layout can match it by name. The first and last name
 * text live in MutableState objects stored in the composer's slots, and their change handlers are
 * remembered the same way, so typed text and handler instances survive recomposition. The error
 * state of each field is read from the fragment. The button's click handler gets the welcome
 * model, the fragment and both name states.
 */
package com.calsavia.socienta.presentation.auth.first_interaction

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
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
import com.calsavia.socienta.ui.theme.White
import kotlin.jvm.internal.Lambda

class CompleteAccountContent6(private val fragment: FirstInteractionFragment, private val welcomeModel: WelcomeModel) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @SuppressLint("UnnecessaryLambdaCreation")
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and the composer is skipping;
        // in that case skipToGroupEnd keeps the previous output instead of re-emitting the
        // children.
        if (((changed and 0x3) != 0x2) || !composer.skipping) {
            // Tracing happens only while a composition trace is active, and each traceEventStart
            // is matched by the traceEventEnd after the body.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    1131308473,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous>.<anonymous> (ConstraintLayout.kt:841)"
                )
            }
            // This replace group wraps every emitted child and must be closed by the
            // endReplaceGroup at the end of the body; unbalanced start and end calls would break
            // the composer's group structure.
            composer.startReplaceGroup(-1538125902)
            val backPainter = painterResource(R.drawable.back_arrow_main, composer, 0)
            val backTint = ColorFilter.tint(colorResource(R.color.my_primary_10, composer, 0))
            // The arrow is tinted with the primary color, and a click runs BackClickLambda, which
            // is built from the fragment.
            CustomImage(null, backPainter, Modifier.clickable(onClick = BackClickLambda(fragment)).layoutId("btn_back"), backTint, ContentScale.Fit, composer, 24640, 1)
            val businessmanPainter = painterResource(R.drawable.businessman, composer, 0)
            // The illustration has no tint and is 50dp below the top edge, with its width and
            // height taken from dimension resources.
            CustomImage(null, businessmanPainter, Modifier.padding(top = 50.dp).width(dimensionResource(R.dimen.fill_name_image_width, composer, 0)).height(dimensionResource(R.dimen.fill_name_image_height, composer, 0)).layoutId("sign_in_building_image"), null, ContentScale.Fit, composer, 24640, 9)
            val title = stringResource(R.string.personal_details_for_requests, composer, 0)
            // The title color comes from the payment SDK's resource class rather than the app's
            // own R.
            val titleColor = colorResource(com.payfort.fortpaymentsdk.R.color.colorBlack, composer, 0)
            val titleSize = fontDimensionResourceSp(R.dimen.text_normal_size, composer, 0)
            CustomText(title, titleColor, titleSize, Modifier.layoutId("verification_text").padding(top = 50.dp).padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_20dp, composer, 0)), FontWeight.SemiBold, TextAlign.Start, null, 0L, null, null, null, composer, 24576, 0, 1984)
            val description = stringResource(R.string.the_name_you_provide_will_appear_on_your_requests_please_enter_your_first_and_last_name_below, composer, 0)
            val descriptionSize = fontDimensionResourceSp(R.dimen.text_tab_size, composer, 0)
            // The description uses a fixed opaque ARGB color literal rather than a color resource.
            CustomText(description, Color(0xFF1C1C1C), descriptionSize, Modifier.layoutId("password_sent_text").padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_20dp, composer, 0)), FontWeight.Normal, TextAlign.Start, null, 0L, null, null, null, composer, 24624, 0, 1984)
            // First name text, kept across recompositions
            composer.startReplaceGroup(1751573282)
            // On the first composition at this slot rememberedValue returns the Composer.Empty
            // sentinel, so only then is an empty-string state created and stored; later
            // recompositions get the same object back and keep the typed text.
            var rememberedFirstName = composer.rememberedValue()
            if (rememberedFirstName === Composer.Empty) {
                rememberedFirstName = mutableStateOf("")
                composer.updateRememberedValue(rememberedFirstName)
            }
            // The unchecked cast holds because this slot only ever receives the state stored just
            // above.
            val firstNameValue = rememberedFirstName as MutableState<String>
            composer.endReplaceGroup()
            val string2 = fragment.getString(R.string.first_name)
            val string3 = fragment.getString(R.string.enter_first_name)
            val errorFirstName = fragment.errorFirstNameState
            val modifier2 = Modifier.padding(horizontal = dimensionResource(R.dimen.vertical_20dp, composer, 0)).padding(top = dimensionResource(R.dimen.vertical_12dp, composer, 0)).layoutId("first_name_edit_text_layout")
            composer.startReplaceGroup(1751592622)
            // Remembering the handler passes the same instance on every recomposition; it captures
            // firstNameValue from the first composition, which is the same remembered state
            // object.
            var rememberedFirstNameChange = composer.rememberedValue()
            if (rememberedFirstNameChange === Composer.Empty) {
                rememberedFirstNameChange = FirstNameChangeLambda(firstNameValue)
                composer.updateRememberedValue(rememberedFirstNameChange)
            }
            val firstNameChange = rememberedFirstNameChange as Function1<String, Boolean>
            composer.endReplaceGroup()
            // The input receives the enter-first-name and first-name strings, the fragment's
            // first-name error state and the remembered change handler.
            TextInputShortText(modifier2, string3, true, null, string2, false, null, 0L, errorFirstName, false, firstNameChange, composer, 0x180, 0x6, 744)
            // Last name text, kept across recompositions
            composer.startReplaceGroup(1751597090)
            // The last-name state follows the first-name pattern in its own replace group, so it
            // takes a slot separate from the first-name state.
            var rememberedLastName = composer.rememberedValue()
            if (rememberedLastName === Composer.Empty) {
                rememberedLastName = mutableStateOf("")
                composer.updateRememberedValue(rememberedLastName)
            }
            val lastNameValue = rememberedLastName as MutableState<String>
            composer.endReplaceGroup()
            val string4 = fragment.getString(R.string.last_name)
            val string5 = fragment.getString(R.string.enter_last_name)
            val errorLastName = fragment.errorLastNameState
            val modifier3 = Modifier.padding(horizontal = dimensionResource(R.dimen.vertical_20dp, composer, 0)).padding(top = dimensionResource(R.dimen.vertical_12dp, composer, 0)).layoutId("last_name_edit_text_layout")
            composer.startReplaceGroup(1751616301)
            var rememberedLastNameChange = composer.rememberedValue()
            if (rememberedLastNameChange === Composer.Empty) {
                // This handler wraps lastNameValue, the same way the first-name handler wraps its
                // state.
                rememberedLastNameChange = LastNameChangeLambda(lastNameValue)
                composer.updateRememberedValue(rememberedLastNameChange)
            }
            val lastNameChange = rememberedLastNameChange as Function1<String, Boolean>
            composer.endReplaceGroup()
            TextInputShortText(modifier3, string5, true, null, string4, false, null, 0L, errorLastName, false, lastNameChange, composer, 0x180, 0x6, 744)
            val buttonText = stringResource(R.string.lets_start, composer, 0)
            val buttonTextColor = White
            val buttonTextSize = fontDimensionResourceSp(R.dimen.text_normal_size, composer, 0)
            val buttonColor = colorResource(R.color.my_primary_10, composer, 0)
            // SignInClickLambda is built anew on each composition rather than remembered; it holds
            // the two state objects rather than their strings, so it can read the current text
            // when clicked.
            CustomButton(Modifier.layoutId("sign_in_button").padding(fontDimensionResourceDp(R.dimen.vertical_20dp, composer, 0)), buttonText, buttonTextColor, buttonTextSize, FontWeight.SemiBold, null, 0L, buttonColor, 0.0f, 0.0f, null, null, 0.0f, SignInClickLambda(welcomeModel, fragment, firstNameValue, lastNameValue), null, composer, 24960, 0, 24416)
            // This closes the replace group opened before the back arrow.
            composer.endReplaceGroup()
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            // Skipping leaves the slots and emitted nodes from the last composition in place.
            composer.skipToGroupEnd()
        }
    }
}
