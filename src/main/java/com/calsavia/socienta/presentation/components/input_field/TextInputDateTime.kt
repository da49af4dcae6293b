/*
 * Renders a labelled date field whose text can only be set by tapping it, which opens the platform
 * DatePickerDialog, not by typing. A picked date is checked against the optional minDate and
 * maxDate bounds by isValidDate. If it passes, it is formatted as dd-MM-yyyy, reported through
 * onValueChange and shown in the field; if not, a toast appears and nothing changes. The shown
 * text is local state, seeded once from initialText. The caller's errorState controls both the red
 * outline and the message under the field.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.material3.ExperimentalMaterial3Api
import android.app.DatePickerDialog
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.ui.theme.fonts
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The caller owns errorState and must set or clear it, because picking a valid date does not reset
 * it. The composable owns the displayed text, so the text reaches the caller only through
 * onValueChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputDateTime(
    modifier: Modifier = Modifier,
    hint: String = "DD-MM-YYYY",
    isRequired: Boolean = false,
    initialText: String? = null,
    label: String = stringResource(id = R.string.date),
    minDate: Date? = null,
    maxDate: Date? = null,
    contentPadding: PaddingValues = PaddingValues(12.dp),
    containerColor: Color = Color.Transparent,
    errorState: MutableState<String?>,
    pickable: Boolean = true,
    onValueChange: (String) -> Unit = {}
) {

    // remember has no key, so initialText is read only on first composition and later changes to
    // it are ignored; null becomes an empty string, which lets the hint placeholder show.
    var selectedDate by remember { mutableStateOf(initialText ?: "") }

    val context = LocalContext.current


    // The decoration box and container below are passed enabled = true, so they draw with the
    // focused, unfocused and error entries even though the BasicTextField itself is disabled.
    val customTextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = colorResource(id = R.color.my_gray_4),
        errorContainerColor = containerColor,
        focusedIndicatorColor = colorResource(id = R.color.my_light_gray),
        unfocusedIndicatorColor = colorResource(id = R.color.my_light_gray),
        disabledIndicatorColor = colorResource(id = R.color.my_light_gray),
        errorIndicatorColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.design_default_color_error)
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The label span always uses the label colour; the " *" span is added only when isRequired
        // is true and differs from it only in colour.
        val annotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color.my_black_1),
                    fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                    fontWeight = FontWeight.Medium,
                    fontFamily = fonts
                )
            ) {
                append(label)  // Main text
            }
            if (isRequired) {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.my_primary_10),
                        fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                        fontWeight = FontWeight.Medium,
                        fontFamily = fonts
                    )
                ) {
                    append(" ")
                    append("*")  // Star marker
                }
            }
        }


        // Display text with the asterisk if isRequired is true
        Text(text = annotatedString)

        // One interaction source is shared by the decoration box and the container, so both read
        // the same interaction state.
        val interactionSource = remember { MutableInteractionSource() }

        // With enabled = false the field takes no keyboard input, so the clickable modifier is the
        // only way the value changes; when pickable is false the field cannot change at all.
        BasicTextField(
            value = selectedDate,
            onValueChange = {
                selectedDate = it.trim()
                onValueChange(selectedDate)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.vertical_5dp))
                .then(
                    if (pickable) Modifier.clickable {
                        // The dialog always opens on today's date, not on the date already shown;
                        // Calendar.MONTH is zero-based, as DatePickerDialog expects.
                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH)
                        val day = calendar.get(Calendar.DAY_OF_MONTH)

                        // Date picker dialog
                        val datePickerDialog = DatePickerDialog(
                            context, { _, selectedYear, selectedMonth, selectedDay ->
                                // Format selected date as "dd-MM-yyyy"
                                val cal = Calendar.getInstance()
                                // set(year, month, day) keeps the current time of day from
                                // getInstance, so the Date that is compared carries the present
                                // clock time. For example, with minDate at 00:00 of the picked day
                                // and a current time of 14:30, the comparison passes.
                                cal.set(selectedYear, selectedMonth, selectedDay)

                                val selectedDateValid = cal.time
                                // Both bounds are compared to the millisecond, so a bound that
                                // carries a time later than now can reject its own calendar day.
                                if (isValidDate(selectedDateValid, minDate, maxDate)) {
                                    // The formatter turns the zero-based month back into a
                                    // one-based number, so month index 0 is written as "01"; the
                                    // default locale decides which digits are used.
                                    val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

                                    val dateStringValid = simpleDateFormat.format(cal.time)
                                    // The caller is notified before local state changes, and both
                                    // receive the same formatted string; unlike the typed-input
                                    // path, this string is not trimmed.
                                    onValueChange(dateStringValid)
                                    selectedDate = dateStringValid
                                } else {
                                    // A rejected date changes no state and calls no callback; the
                                    // toast text is fixed and does not come from resources.
                                    Toast.makeText(
                                        context,
                                        "Selected date is not valid!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            },
                            year,
                            month,
                            day
                        )
                        // A new dialog is built and shown on every tap, so repeated taps can stack
                        // dialogs.
                        datePickerDialog.show()
                    } else Modifier
                ),
            // The text is only set through the date picker
            enabled = false,
            textStyle = TextStyle(
                color = colorResource(id = R.color.my_black_1),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                fontWeight = FontWeight.Normal,
                fontFamily = fonts
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Unspecified
            ),
            singleLine = true,
            decorationBox = { innerTextField: @Composable () -> Unit ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = selectedDate,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = errorState.value != null,
                    placeholder = {
                        CustomText(
                            text = hint,
                            color = colorResource(id = R.color.my_hint_gray_color),
                            fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    },
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Filled.DateRange,
                            contentDescription = null
                        )
                    },
                    colors = customTextFieldColors, // Use custom colors if needed
                    container = {
                        val shape = OutlinedTextFieldDefaults.shape
                        OutlinedTextFieldDefaults.Container(
                            enabled = true,
                            isError = errorState.value != null,
                            interactionSource = interactionSource,
                            colors = customTextFieldColors,
                            shape = shape
                        )
                    },
                    contentPadding = contentPadding
                )
            }
        )

        // The message appears only while errorState holds a non-null value, and that same non-null
        // check sets isError for the outline above.
        errorState.value?.let {
            CustomText(
                text = it,
                color = colorResource(id = com.payfort.fortpaymentsdk.R.color.design_default_color_error),
                fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * A null bound leaves that side open, so with both bounds null every date passes. Because before
 * and after are strict, a date equal to either bound to the millisecond is accepted.
 */
private fun isValidDate(date: Date, minDate: Date?, maxDate: Date?): Boolean {
    // Check minDate
    if (minDate != null && date.before(minDate)) {
        // Returns false as soon as the lower bound fails, so maxDate is not checked.
        return false // Date is before minDate
    }

    // Check maxDate
    if (maxDate != null && date.after(maxDate)) {
        // Reached only after the lower bound has passed or is absent.
        return false // Date is after maxDate
    }

    // Date is valid
    return true
}
