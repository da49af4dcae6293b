package com.calsavia.socienta.presentation.home.dynamic_request

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldOption
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.model.version2.FieldModel
import com.calsavia.socienta.presentation.components.choose_field.ChooseCheckField
import com.calsavia.socienta.presentation.components.choose_field.ChooseRadioField
import com.calsavia.socienta.presentation.components.input_field.TextInputDateTime
import com.calsavia.socienta.presentation.components.input_field.TextInputEmail
import com.calsavia.socienta.presentation.components.input_field.TextInputNumber
import com.calsavia.socienta.presentation.components.input_field.TextInputPhone
import com.calsavia.socienta.presentation.components.input_field.TextInputSelect
import com.calsavia.socienta.presentation.components.input_field.TextInputShortText
import com.calsavia.socienta.utils.CustomSnackBar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class DynamicRequestFragment : Hilt_DynamicRequestFragment(){

    companion object

    private var requestModel : DynamicRequestModel = DynamicRequestModel()
    /**
     * These maps are keyed by fieldKey. Inputs write into the state held by each entry and never
     * replace the map, so a key with no entry renders empty and drops whatever the user enters.
     */
    private val fieldValues : MutableState<Map<String, FieldModel>> = mutableStateOf(mapOf())
    private val fieldErrors : MutableState<Map<String, MutableState<String?>>> = mutableStateOf(mapOf())
    private val fieldSettings : MutableState<Map<String, PageSectionFieldSettings>> = mutableStateOf(mapOf())

    /**
     * Renders one form input chosen by the field's type string, with values and error states
     * looked up by its fieldKey. A type that matches no branch renders nothing. When readOnly is
     * true, every input is disabled.
     */
    @Composable
    fun ShowField(field : PageSectionFieldSettings,
                  fieldValues : MutableState<Map<String, FieldModel>>,
                  fieldErrors : MutableState<Map<String, MutableState<String?>>>,
                  modifier: Modifier = Modifier,
                  readOnly : Boolean
    ){
        if(field.fieldType == FieldType.single_line_text.fieldType){
            // If fieldErrors has no entry for this key, the error holder is remembered locally, so
            // any error set there never reaches fieldErrors.
            TextInputShortText(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                hint = "Enter ${field.label?:""}",
                isRequired = field.required?:false,
                data = fieldValues.value[field.fieldKey]?.value?.value as? String,
                label = field.label?:"",
                background = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enable = readOnly.not()
            ){
                // Sets the value inside the existing entry. If the key is missing, the safe call
                // makes this a no-op and the text is lost.
                fieldValues.value[field.fieldKey]?.value?.value = it
            }
        }else if(field.fieldType == FieldType.multiline_text.fieldType){
            TextInputShortText(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                hint = "Enter ${field.label?:""}",
                isRequired = field.required?:false,
                data = fieldValues.value[field.fieldKey]?.value?.value as? String,
                label = field.label?:"",
                isMulti = true,
                background = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enable = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
            }
        }else if(field.fieldType == FieldType.email.fieldType){
            TextInputEmail(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                hint = "Enter ${field.label?:""}",
                isRequired = field.required?:false,
                data = fieldValues.value[field.fieldKey]?.value?.value as? String,
                label = field.label?:"",
                background = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enable = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
            }
        }else if(field.fieldType == FieldType.phone.fieldType){
            TextInputPhone(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                hint = "Enter ${field.label?:""}",
                isRequired = field.required?:false,
                data = fieldValues.value[field.fieldKey]?.value?.value as? String,
                label = field.label?:"",
                background = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enable = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
            }
        }else if(field.fieldType == FieldType.number.fieldType){
            TextInputNumber(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                hint = "Enter ${field.label?:""}",
                data = fieldValues.value[field.fieldKey]?.value?.value as? String,
                min = field.min,
                max = field.max,
                label = field.label?:"",
                isRequired = field.required?:false,
                background = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enable = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
            }
        }else if(field.fieldType == FieldType.date.fieldType){
            // The current moment is passed as minDate, so the picker's lower bound moves with each
            // recomposition.
            TextInputDateTime(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                label = field.label?:"",
                isRequired = field.required?:false,
                inputValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
                minDate = Date(),
                background = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enable = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
                // Every date, date-time and date-range field writes the same startDate. With
                // several such fields, the one edited last wins.
                requestModel.startDate = it
            }
        }else if(field.fieldType == FieldType.date_time.fieldType){
            TextInputDateTime(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                label = field.label?:"",
                isRequired = field.required?:false,
                inputValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
                dateTime = Date(),
                background = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enable = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
                // Same shared startDate as the plain date field.
                requestModel.startDate = it
            }
        }else if(field.fieldType == FieldType.date_range.fieldType){
            TextInputDateTime(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                label = field.label?:"",
                isRequired = field.required?:false,
                inputValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
                background = colorResource(R.color.colorWhite),
                dateTime = Date(),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enable = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
                // A range field still stores a single value here, both in the field entry and in
                // startDate.
                requestModel.startDate = it
            }
        }else if(field.fieldType == FieldType.checkbox.fieldType){
            // Shows as checked only when the stored value is exactly true. A null or non-Boolean
            // value shows as unchecked.
            ChooseCheckField(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                text = field.label?:"",
                selected = fieldValues.value[field.fieldKey]?.value?.value == true,
                isRequired = field.required?:false,
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enable = readOnly.not()
            ){ check ->
                fieldValues.value[field.fieldKey]?.value?.value = check
            }
        }else if(field.fieldType == FieldType.radio.fieldType){
            // A radio field without options renders an empty Box, so it keeps the caller's
            // modifier in place of a choice list.
            if(field.values != null){
                ChooseRadioField(
                    title = field.label?:"",
                    isRequired = field.required?:false,
                    value = fieldValues.value[field.fieldKey]?.value?.value as? String,
                    items = field.values?:ArrayList(),
                    modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                    errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                    enable = readOnly.not()
                ) {
                    fieldValues.value[field.fieldKey]?.value?.value = it
                }
            }else{
                Box(modifier)
            }
        }else if(field.fieldType == FieldType.select.fieldType){
            // The text starts empty and only changes when the stored value is a
            // PageSectionFieldOption. Any other type leaves the earlier text in place.
            var selectStr = remember { mutableStateOf("") }

            // Keep the shown text in sync with the option picked on the selection screen
            LaunchedEffect(fieldValues.value[field.fieldKey]?.value) {
                // The effect is keyed on this entry's value holder, so it runs on first
                // composition and whenever that holder changes.
                fieldValues.value[field.fieldKey]?.value?.value?.let { value ->
                    (value as? PageSectionFieldOption)?.let { city ->
                        selectStr.value = city.toString()
                    }
                }
            }
            TextInputSelect(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                hint = "Select ${field.label?:""}",
                isRequired = field.required?:false,
                value = selectStr,
                label = field.label?:"",
                background = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enable = readOnly.not()
            ) {
                // The settings come from the fragment-level fieldSettings map, not from the field
                // parameter. A key missing there counts as having no options.
                val settings = fieldSettings.value[field.fieldKey]
                // Opens the selection screen only when there is at least one option to pick. Null
                // or empty values fall through to the snackbar.
                if(settings != null && !settings.values.isNullOrEmpty()){
                    findNavController().navigate(
                        DynamicRequestFragmentDirections.actionDynamicRequestFragmentToSelectItemSettingsFragment(settings)
                    )
                }else{
                    // requireView throws if the fragment has no view, so this must only run while
                    // the view exists, as it does inside a click on it.
                    showCustomSnackBar(
                        requireView(),
                        getString(R.string.please_select_community),
                        -1,
                        CustomSnackBar.SnackBarType.ERROR
                    )
                }
            }
        }
    }
}
