/*
 * Shows a labelled email input field and checks its text against an email pattern on every edit.
 * Each edit is trimmed, passed to the caller through onValueChange, and then validated. The result
 * goes into the caller-owned errorState, so the caller can also read or clear it. The same
 * errorState drives the red outline and the message shown under the field.
 */
package com.calsavia.socienta.presentation.components.input_field

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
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

import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.ui.theme.fonts
import com.calsavia.socienta.utils.Const

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputEmail(
	modifier: Modifier = Modifier,
	hint : String = "Enter your email",
	isRequired : Boolean = false,
	initialValue : String? = null,
	label: String = stringResource(R.string.email),
	contentPadding: PaddingValues = PaddingValues(12.dp),
	containerColor: Color = Color.Transparent,
	errorState: MutableState<String?>,
	enabled : Boolean = true,
	onValueChange : (String) -> Unit = {}
) {
	
	// The initial value is read only on the first composition, so later changes to initialValue do
	// not reset the text. It is also not validated until the user edits the field.
	var emailInput by remember { mutableStateOf(initialValue ?: "") }
	
	// One colour set is shared by the decoration box and its container so that both use the same
	// colours. The transparent cursorColor hides the text cursor.
	val colors = TextFieldDefaults.colors(
		focusedContainerColor = containerColor,
		unfocusedContainerColor = containerColor,
		disabledContainerColor = colorResource(id = R.color.my_gray_4),
		errorContainerColor = containerColor,
		cursorColor = Color.Transparent,
		focusedIndicatorColor = colorResource(R.color.my_light_gray),
		unfocusedIndicatorColor = colorResource(R.color.my_light_gray),
		disabledIndicatorColor = colorResource(R.color.my_light_gray),
		errorIndicatorColor = colorResource(id = com.payfort.fortpaymentsdk.R.color.design_default_color_error),
	)
	
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		
		
		// The label is built as annotated text so the optional asterisk can have its own colour.
		Text(
			text = buildAnnotatedString {
				
				withStyle(style = SpanStyle(
					color = colorResource(id = R.color.my_black_1),
					fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
					fontWeight = FontWeight.Medium,
					fontFamily = fonts
				)) {
					append(label)
				}
				
				// The required marker is added only when isRequired is true. It is a space and an
				// asterisk in the primary colour, at the same size as the label.
				if (isRequired)
					withStyle(style = SpanStyle(
						color = colorResource(id = R.color.my_primary_10),
						fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
						fontWeight = FontWeight.Medium,
						fontFamily = fonts
					)) {
						append(" ")
						append("*")
					}
				
			}
		)
		
		// The text field, the decoration box and the container share this one remembered
		// interaction source. This lets focus changes reach the indicator colours, and the source
		// stays the same across recompositions.
		val source = remember { MutableInteractionSource() }
		
		// Each edit is trimmed before it is stored, so typed spaces at either end never appear.
		// The caller receives the same trimmed text that is then validated. For example, an
		// optional field with "" gives null, while "abc" gives the wrong-format message whether or
		// not the field is required.
		BasicTextField(
			value = emailInput,
			interactionSource = source,
			onValueChange = {
				emailInput = it.trim()
				onValueChange(emailInput)
				
				errorState.value = if (emailInput.isValidEmail() || (!isRequired && emailInput.isBlank()))
					null
				else {
					// isValidEmail already rejects blank input, so this only picks which message
					// to show. Blank gets the required message and anything else gets the format
					// message. An empty optional field is not flagged.
					if (emailInput.isBlank()) Socienta.context.getString(R.string.this_field_is_required) else Socienta.context.getString(
						R.string.wrong_email_format
					)
				}
				
				
			},
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = dimensionResource(R.dimen.vertical_5dp)),
			enabled = enabled,
			readOnly = false,
			textStyle = TextStyle(
				color = colorResource(id = R.color.my_black_1),
				fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
				fontWeight = FontWeight.Normal,
				fontFamily = fonts
			),
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
			singleLine = true,
			decorationBox = @Composable { innerTextField ->
				OutlinedTextFieldDefaults.DecorationBox(
					value = emailInput,
					innerTextField = innerTextField,
					enabled = enabled,
					singleLine = true,
					visualTransformation = VisualTransformation.None,
					interactionSource = source,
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
					colors = colors,
					contentPadding = contentPadding,
					container = {
						OutlinedTextFieldDefaults.Container(
							enabled = enabled,
							isError = errorState.value != null,
							interactionSource = source,
							colors = colors,
							shape = OutlinedTextFieldDefaults.shape,
						)
					},
				)
				
			}
		)
		
		
		// The message appears only while errorState holds text. The fallback to an empty string
		// only satisfies the nullable type.
		if (errorState.value != null)
			CustomText(
				text = errorState.value ?: "",
				color = colorResource(id = com.payfort.fortpaymentsdk.R.color.design_default_color_error),
				fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
				fontWeight = FontWeight.Normal
			)
		
		
	}
}



/**
 * Blank text is rejected before the pattern runs, so a blank string never reaches the matcher. The
 * whole string must match Const.EMAIL_ADDRESS, not just part of it.
 */
private fun String.isValidEmail(): Boolean {
	return this.isNotBlank() && Const.EMAIL_ADDRESS
		.matcher(this).matches()
}
