package com.calsavia.socienta.presentation.home.dynamic_request

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.gson.internal.LinkedTreeMap
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldOption
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import com.calsavia.socienta.data.remote.responses.v2.PageSettings
import com.calsavia.socienta.data.remote.responses.v2.RequestSettingsResponse
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.model.version2.FieldModel
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp

@Instrumented
class DynamicRequestFragment : Hilt_DynamicRequestFragment() {

    companion object {
    }

    /**
     * These lateinit properties must be assigned before FirstPageScreen composes. Otherwise
     * reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var requestModel: DynamicRequestModel

    private lateinit var currentStepState: MutableIntState
    internal lateinit var responseObj: MutableState<RequestSettingsResponse?>
    private lateinit var fieldValues: MutableState<Map<String, FieldModel>>
    private lateinit var fieldErrors: MutableState<Map<String, MutableState<String?>>>
    private lateinit var fieldSettings: MutableState<Map<String, PageSectionFieldSettings>>


    /**
     * Shows the application header, the status badge, any admin remarks, and the fields of the
     * current step. Field state is built from the response and filled in with the values saved in
     * requestModel.
     */
    @Composable
    fun FirstPageScreen(modifier: Modifier = Modifier, isReadOnly: Boolean) {

        val context = LocalContext.current

        // A null or unrecognised status name leaves statusEnum null, so no status badge is shown.
        val statusEnum = requestModel.status?.let { RequestStatus.fromStatusName(it) }

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.vertical_10dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CustomText(
                text = stringResource(R.string.application),
                color = colorResource(R.color.my_dark_4),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.vertical_10dp)),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )

            statusEnum?.let { status ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val lableStatusString = "Status: "

                    CustomText(
                        text = lableStatusString,
                        color = colorResource(R.color.my_black_1),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        modifier = Modifier,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                        maxLines = 3,
                    )

                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .background(colorResource(id = status.statusBackgroundColor))
                            .padding(horizontal = 10.dp, vertical = 3.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CustomText(
                            text = status.getStatusTitle(context),
                            color = colorResource(id = status.statusTextColor),
                            fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }

        }

        // Remarks that are null or blank show no row at all.
        requestModel.adminRemarks?.let {
            if (it.isNotBlank()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    val lableStatusString = "Admin Remarks: "
                    CustomText(
                        text = lableStatusString,
                        color = colorResource(R.color.my_black_1),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.vertical_8dp)),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                        maxLines = 3,
                    )

                    CustomText(
                        text = requestModel.adminRemarks!!,
                        color = colorResource(R.color.my_black_1),
                        fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.vertical_8dp)),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        maxLines = 3,
                    )

                }
            }
        }

        // Runs again only when a different response object is assigned. It merges into the
        // existing maps rather than replacing them, so entries from an earlier run are kept.
        LaunchedEffect(key1 = responseObj.value) {
            responseObj.value?.let { response ->

                val currentPage: PageSettings? =
                    response.pages?.getOrNull(currentStepState.intValue - 1)

                // The maps are copied so that the assignments below hand Compose new map instances
                // and trigger recomposition.
                val newValues = fieldValues.value.toMutableMap()
                val newErrors = fieldErrors.value.toMutableMap()
                val newSettings = fieldSettings.value.toMutableMap()

                currentPage?.sections?.forEach { section ->

                    section.fields?.forEach { field ->

                        LogInstrumentation.d("DynamicRequestScreen", "Field: ${field.fieldKey} - ${field.fieldType} - ${field.label}")

                        // A field with no key is stored under "". All keyless fields share that
                        // one entry, and the first one wins.
                        val key = field.fieldKey.orEmpty()

                        // Existing entries are left untouched, so a value already entered or
                        // loaded survives a later response.
                        if (!newValues.containsKey(key)) {


                            val initialValue = when (field.fieldType) {

                                FieldType.select.fieldType -> {
                                    requestModel.pages?.find {
                                        it.pageId == currentPage.pageId
                                    }?.sections?.find {
                                        it.sectionId == section.sectionId
                                    }?.fields?.firstOrNull {
                                        it.fieldKey == key
                                    }?.value.let {
                                        // A select value saved as a JSON object arrives from Gson
                                        // as a LinkedTreeMap. Its "label" and "value" are copied
                                        // into a PageSectionFieldOption. Any other value is
                                        // matched against the field's options by value, and "" is
                                        // used when none matches.
                                        if (it is LinkedTreeMap<*, *>) {
                                            PageSectionFieldOption(
                                                label = it["label"] as? String,
                                                value = it["value"] as? String
                                            )
                                        } else field.values?.find {
                                            it?.value == requestModel.pages?.find {
                                                it.pageId == currentPage.pageId
                                            }?.sections?.find {
                                                it.sectionId == section.sectionId
                                            }?.fields?.firstOrNull {
                                                it.fieldKey == key
                                            }?.value
                                        } ?: ""
                                    }
                                }

                                else -> {
                                    // Non-select fields take the saved raw value for the same
                                    // page, section and key, or "" when there is none.
                                    requestModel.pages?.find {
                                        it.pageId == currentPage.pageId
                                    }?.sections?.find {
                                        it.sectionId == section.sectionId
                                    }?.fields?.firstOrNull {
                                        it.fieldKey == key
                                    }?.value ?: ""
                                }
                            }

                            // Each value gets its own state holder, so a field can be edited in
                            // place without rebuilding fieldValues.
                            val mutableInitialValue =
                                mutableStateOf<Any?>(initialValue)

                            newValues[key] = FieldModel(
                                fieldKey = key,
                                value = mutableInitialValue,
                                required = field.required,
                                pageId = currentPage.pageId ?: "",
                                sectionId = section.sectionId ?: ""
                            )
                        }

                        if (!newErrors.containsKey(key)) {
                            // A null error means the field currently shows no error.
                            newErrors[key] = mutableStateOf(null)
                        }

                        if (!newSettings.containsKey(key)) {
                            // The first settings seen for a key are kept, even if a later page
                            // repeats that key.
                            newSettings[key] = field
                        }
                    }
                }



                fieldValues.value = newValues
                fieldErrors.value = newErrors
                fieldSettings.value = newSettings
            }
        }

        // Every field collected so far is rendered, including fields from earlier steps, in the
        // order it was first added.
        fieldSettings.value.keys.forEach { key ->
            fieldSettings.value[key]?.let { field ->
                ShowField(field, fieldValues, fieldErrors, isReadOnly = isReadOnly)
            }
        }

    }


}
