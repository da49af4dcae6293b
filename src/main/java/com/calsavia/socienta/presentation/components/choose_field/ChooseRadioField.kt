/*
 * Renders a titled group of radio options for a form field, one row per option, with an optional
 * error line below. The choice lives in local remembered state seeded from initialValue. Each
 * selection both updates that state and reports the option's value to onValueChange. The error
 * text comes from errorState, which the caller owns and writes; this field only reads it. Tapping
 * a row selects whenever enabled is true, while tapping the radio button itself selects only when
 * reselectable is also true.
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
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldOption
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.ui.theme.fonts

@Composable
fun ChooseRadioField(
    title: String = "Radio",
    required: Boolean = false,
    initialValue: String? = null,
    options: ArrayList<PageSectionFieldOption>,
    modifier: Modifier = Modifier,
    errorState: MutableState<String?>,
    reselectable: Boolean = true,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit = {}
) {

    // This is set once, because remember has no key: passing a different initialValue later does
    // not reset the choice, and only the click handlers below change it.
    val selectedOption = remember { mutableStateOf(initialValue) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = colorResource(id = R.color.my_black_1),
                    fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                    fontWeight = FontWeight.Medium,
                    fontFamily = fonts
                )
            ) {
                append(title)
            }
            // Required fields get a space and an asterisk in a second colour after the title, so a
            // title of "Gender" shows as "Gender *".
            if (required) {
                withStyle(
                    SpanStyle(
                        color = colorResource(id = R.color.my_primary_10),
                        fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                        fontWeight = FontWeight.Medium,
                        fontFamily = fonts
                    )
                ) {
                    append(" ")
                    append("*")
                }
            }
        })
        for (option in options) {
            Row(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.vertical_10dp))
                    .padding(top = dimensionResource(id = R.dimen.vertical_10dp))
                    .clickable(enabled = enabled) {
                        // This row-tap path checks only enabled, not reselectable. The local state
                        // keeps a null option value as null, but the callback receives an empty
                        // string in its place.
                        selectedOption.value = option.value
                        onValueChange(option.value ?: "")
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Selection is an equality check of the stored value against each option's value.
                // Several options that share a value all show as selected, and an option whose
                // value is null matches a null initial selection.
                RadioButton(
                    selected = selectedOption.value == option.value,
                    enabled = enabled,
                    onClick = {
                        if (reselectable) {
                            // This path runs only when reselectable is true. With it false,
                            // tapping the button alone cannot change the choice, and the row tap
                            // above is the only way to select.
                            selectedOption.value = option.value
                            onValueChange(option.value ?: "")
                        }
                    },
                    modifier = Modifier
                        .size(20.dp)
                        .padding(0.dp)
                )
                Spacer(modifier = Modifier.width(5.dp))
                // A missing label renders as empty text instead of failing.
                CustomText(
                    text = option.label.orEmpty(),
                    color = colorResource(id = R.color.my_dark_3),
                    fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                    fontWeight = FontWeight.Normal
                )
            }
        }
        // The line shows only while the caller holds a non-null message; setting errorState back
        // to null removes it on the next recomposition.
        errorState.value?.let {
            CustomText(
                text = it,
                color = colorResource(id = com.payfort.fortpaymentsdk.R.color.design_default_color_error),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                fontWeight = FontWeight.Normal
            )
        }
    }
}
