/*
 * Draws one form input for a dynamic field, picking the widget from the field's type string, and
 * ties it to form state that the caller owns. Each field's value sits in fieldValues under its
 * fieldKey: the widget reads its start value from the FieldModel's inner holder and writes each
 * edit back into that holder, so the map itself is never replaced here. Error text is looked up
 * under the same key in fieldErrors. Select fields open a separate screen through navigation to
 * pick an option and then show the picked option's label. showToast shows a short message.
 */
package com.calsavia.socienta.presentation.components

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavHostController
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldOption
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import com.calsavia.socienta.model.version2.FieldModel
import com.calsavia.socienta.navigation.ParentScreen
import com.calsavia.socienta.presentation.components.choose_field.ChooseCheckField
import com.calsavia.socienta.presentation.components.choose_field.ChooseRadioField
import com.calsavia.socienta.presentation.components.input_field.TextInputDateTime
import com.calsavia.socienta.presentation.components.input_field.TextInputEmail
import com.calsavia.socienta.presentation.components.input_field.TextInputNumber
import com.calsavia.socienta.presentation.components.input_field.TextInputPhone
import com.calsavia.socienta.presentation.components.input_field.TextInputSelect
import com.calsavia.socienta.presentation.components.input_field.TextInputShortText
import com.calsavia.socienta.presentation.home.dynamic_request.FieldType
import java.util.Date

/**
 * Reads three things from shared state: fieldValues for the value and the enabled flag,
 * fieldErrors for error text, and navHostController, which only the select branch uses.
 */
@Composable
fun ShowDynamicField(
	field: PageSectionFieldSettings,
	fieldValues: MutableState<Map<String, FieldModel>>,
	fieldErrors: MutableState<Map<String, MutableState<String?>>>,
	navHostController: NavHostController,
	modifier: Modifier = Modifier
) {
	// Read here because LocalContext can only be read during composition, while the select click
	// handler that shows toasts runs later, outside it.
	val context = LocalContext.current
	// There is no else branch, so a fieldType string that matches none of these cases draws
	// nothing at all.
	when (field.fieldType) {
		FieldType.single_line_text.fieldType -> {
			// With label "Name" the hint is "Enter Name", and with a null label it is "Enter ". A
			// stored value that is not a String gives a null initial value.
			TextInputShortText(
				modifier = modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
				hint = "Enter ${field.label ?: ""}",
				required = field.required ?: false,
				initialValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
				label = field.label ?: "",
				errorState = fieldErrors.value[field.fieldKey] ?: remember {
					// If fieldErrors has no entry for this key, a state that starts as null is
					// remembered at this call site. Errors that other code writes into fieldErrors
					// later do not reach a field that has fallen back to it.
					mutableStateOf(null)
				},
				containerColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
				enabled = fieldValues.value[field.fieldKey]?.enabled ?: true
			) {
				// The safe calls mean that when fieldValues has no FieldModel for the key, the
				// edit is dropped without error.
				fieldValues.value[field.fieldKey]?.value?.value = it
			}
		}

		FieldType.multiline_text.fieldType -> {
			// Same widget as single-line text with isMultiLine set. No enabled argument is passed,
			// so the widget's own default applies whatever the FieldModel says.
			TextInputShortText(
				modifier = modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
				hint = "Enter ${field.label ?: ""}",
				required = field.required ?: false,
				initialValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
				label = field.label ?: "",
				isMultiLine = true,
				errorState = fieldErrors.value[field.fieldKey] ?: remember {
					mutableStateOf(null)
				},
				containerColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite)
			) {
				fieldValues.value[field.fieldKey]?.value?.value = it
			}
		}

		FieldType.email.fieldType -> {
			// Passes the FieldModel's enabled flag and treats a missing entry as enabled.
			TextInputEmail(
				modifier = modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
				hint = "Enter ${field.label ?: ""}",
				isRequired = field.required ?: false,
				initialValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
				label = field.label ?: "",
				containerColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
				enabled = fieldValues.value[field.fieldKey]?.enabled ?: true,
				errorState = fieldErrors.value[field.fieldKey] ?: remember {
					mutableStateOf(null)
				}
			) {
				fieldValues.value[field.fieldKey]?.value?.value = it
			}
		}

		FieldType.phone.fieldType -> {
			// Phone passes no enabled argument, unlike single-line text and email.
			TextInputPhone(
				modifier = modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
				hint = "Enter ${field.label ?: ""}",
				isRequired = field.required ?: false,
				initialValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
				label = field.label ?: "",
				containerColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
				errorState = fieldErrors.value[field.fieldKey] ?: remember {
					mutableStateOf(null)
				}
			) {
				fieldValues.value[field.fieldKey]?.value?.value = it
			}
		}

		FieldType.number.fieldType -> {
			// The field's min and max settings are passed straight through as the number bounds.
			TextInputNumber(
				modifier = modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
				hint = "Enter ${field.label ?: ""}",
				required = field.required ?: false,
				initialValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
				label = field.label ?: "",
				minValue = field.min,
				maxValue = field.max,
				backgroundColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
				errorState = fieldErrors.value[field.fieldKey] ?: remember {
					mutableStateOf(null)
				},
				onValueChange = {
					fieldValues.value[field.fieldKey]?.value?.value = it
				}
			)
		}

		FieldType.date.fieldType -> {
			// A new Date() is built on each recomposition, so the lower bound is the current
			// moment. The enabled flag controls whether a date can be picked.
			TextInputDateTime(
				modifier = modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
				isRequired = field.required ?: false,
				initialText = fieldValues.value[field.fieldKey]?.value?.value as? String,
				label = field.label ?: "",
				minDate = Date(),
				containerColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
				pickable = fieldValues.value[field.fieldKey]?.enabled ?: true,
				errorState = fieldErrors.value[field.fieldKey] ?: remember {
					mutableStateOf(null)
				},
				onValueChange = {
					fieldValues.value[field.fieldKey]?.value?.value = it
				}
			)
		}

		FieldType.date_time.fieldType -> {
			// Same date widget as the date case but with no pickable argument.
			TextInputDateTime(
				modifier = modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
				isRequired = field.required ?: false,
				initialText = fieldValues.value[field.fieldKey]?.value?.value as? String,
				label = field.label ?: "",
				minDate = Date(),
				containerColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
				errorState = fieldErrors.value[field.fieldKey] ?: remember {
					mutableStateOf(null)
				},
				onValueChange = {
					fieldValues.value[field.fieldKey]?.value?.value = it
				}
			)
		}

		FieldType.date_range.fieldType -> {
			// A date range uses the same single-value date widget, and its start value is read as
			// one String.
			TextInputDateTime(
				modifier = modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
				isRequired = field.required ?: false,
				initialText = fieldValues.value[field.fieldKey]?.value?.value as? String,
				label = field.label ?: "",
				minDate = Date(),
				containerColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
				errorState = fieldErrors.value[field.fieldKey] ?: remember {
					mutableStateOf(null)
				},
				onValueChange = {
					fieldValues.value[field.fieldKey]?.value?.value = it
				}
			)
		}

		FieldType.checkbox.fieldType -> {
			// The box is checked only when the stored value equals true. Null, false or any
			// non-Boolean value shows it unchecked.
			ChooseCheckField(
				modifier = modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
				text = field.label ?: "",
				isChecked = fieldValues.value[field.fieldKey]?.value?.value == true,
				isRequired = field.required ?: false,
				errorState = fieldErrors.value[field.fieldKey] ?: remember {
					mutableStateOf(null)
				},
			) {
				fieldValues.value[field.fieldKey]?.value?.value = it
			}
		}

		FieldType.radio.fieldType -> {
			// The radio group is drawn only when the options list is not null, and an empty list
			// still draws.
			field.values?.let {
				ChooseRadioField(
					title = field.label ?: "",
					initialValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
					options = field.values ?: arrayListOf(),
					required = field.required ?: false,
					modifier = modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
					errorState = fieldErrors.value[field.fieldKey] ?: remember {
						mutableStateOf(null)
					},
					onValueChange = {
						fieldValues.value[field.fieldKey]?.value?.value = it
					},
				)
			} ?: kotlin.run {
				// With no options, an empty Box keeps the caller's modifier, without the top
				// padding the other branches add.
				Box(modifier = modifier)
			}
		}

		FieldType.select.fieldType -> {
			// Starts empty, so no label shows until the effect below finds a
			// PageSectionFieldOption.
			val selectedOption = remember {
				mutableStateOf("")
			}
			// Show the label of the option picked on the selection screen
			LaunchedEffect(key1 = fieldValues.value[field.fieldKey]?.value) {
				(fieldValues.value[field.fieldKey]?.value?.value as? PageSectionFieldOption)?.let {
					// The effect restarts only when the key object compares unequal to the one
					// before. A stored value that is not a PageSectionFieldOption leaves the
					// earlier label in place, and a null option label shows as empty.
					selectedOption.value = it.label ?: ""
				}
			}
			// The hint reads "Select" plus the label, for example "Select City".
			TextInputSelect(
				modifier = modifier.padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
				hint = "Select ${field.label ?: ""}",
				required = field.required ?: false,
				selectItem = selectedOption,
				label = field.label ?: "",
				containerColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
				errorState = fieldErrors.value[field.fieldKey] ?: remember {
					mutableStateOf(null)
				},
				onClick = {
					field.values?.let {
						// A null options list and an empty one give the same toast, and neither
						// navigates.
						if (it.isEmpty()) {
							showToast(context, "There's no options")
						} else {
							// The route to the option screen is built from the whole field
							// settings object by passSelectionFieldSettings.
							navHostController.navigate(
								ParentScreen.SelectOption.passSelectionFieldSettings(
									field
								)
							)
						}
					} ?: kotlin.run {
						showToast(context, "There's no options")
					}
				}
			)
		}
	}
}

/**
 * Toast.makeText needs a thread with a Looper, so call this from the main thread, as the select
 * click handler does.
 */
fun showToast(context: Context, message: String) {
	Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
