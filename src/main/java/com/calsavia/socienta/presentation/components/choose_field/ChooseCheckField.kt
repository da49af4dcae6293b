/*
 * Draws a labeled checkbox, with an optional asterisk after the label and an error message below
 * it. The function keeps its own checked state, which starts from the isChecked argument and is
 * updated whenever that argument changes. Both the checkbox and the whole row toggle this state.
 * Each toggle passes the new value to onCheckedChange. Checking the box also clears the caller's
 * errorState, which hides the error text, while unchecking leaves any error in place.
 */
package com.calsavia.socienta.presentation.components.choose_field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.ui.theme.fonts

@Composable
fun ChooseCheckField(
    modifier: Modifier = Modifier,
    text: String = "Check",
    isChecked: Boolean = false,
    isRequired: Boolean = false,
    spacing: Dp = 5.dp,
    errorState: MutableState<String?>,
    isEnabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // The local state lets the box flip at once even if the caller never passes a new isChecked
    // back, and remember keeps the value across recompositions.
    val checkedState = remember { mutableStateOf(isChecked) }

    // remember reads isChecked only on first composition, so this effect copies later changes of
    // the argument into the local state; a parent switching isChecked from true to false therefore
    // unchecks the box.
    LaunchedEffect(isChecked) {
        checkedState.value = isChecked
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The asterisk span is appended only when isRequired is true, so a label of "Terms"
        // renders as "Terms *" for a required field.
        val annotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.my_black_1),
                    fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                    fontWeight = FontWeight.Medium,
                    fontFamily = fonts,
                )
            ) {
                append(text)
            }
            if (isRequired) {
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.my_primary_10),
                        fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                        fontWeight = FontWeight.Medium,
                        fontFamily = fonts,
                    )
                ) {
                    append(" ")
                    append("*")
                }
            }
        }
        // When the field is disabled the row gets a plain Modifier with no click handler, which
        // matches enabled = false on the checkbox, so neither the label nor the box reacts.
        Row(
            modifier = if (isEnabled) {
                Modifier
                    .clickable {
                        // The local value is flipped before the callback runs, so the callback
                        // receives the new value, which is true right after checking.
                        checkedState.value = !checkedState.value
                        onCheckedChange(checkedState.value)
                        // Only a change to checked clears the error, so a required box that is
                        // unchecked again keeps showing its message.
                        if (checkedState.value) {
                            errorState.value = null
                        }
                    }
            } else Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = checkedState.value, onCheckedChange = {
                    checkedState.value = it
                    onCheckedChange(it)
                    if (checkedState.value) {
                        errorState.value = null
                    }
                },
                modifier = Modifier
                    .size(20.dp)
                    .padding(0.dp),
                enabled = isEnabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.my_primary_10),
                    uncheckedColor = colorResource(R.color.my_primary_10),
                    checkmarkColor = colorResource(com.payfort.fortpaymentsdk.R.color.colorWhite),
                )
            )

            Spacer(modifier = Modifier.width(spacing))
            Text(
                text = annotatedString
            )

        }

        // The error line is composed only while errorState holds a non-null message, so the null
        // written by a check removes it on the next recomposition.
        if (errorState.value != null) {
            CustomText(
                errorState.value ?: "",
                color = colorResource(com.payfort.fortpaymentsdk.R.color.design_default_color_error),
                fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                fontWeight = FontWeight.Normal,
            )
        }
    }

}
