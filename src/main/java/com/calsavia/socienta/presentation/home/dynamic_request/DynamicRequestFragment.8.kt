package com.calsavia.socienta.presentation.home.dynamic_request

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.responses.v2.DocumentSettings
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldOption
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.model.version2.FieldModel
import com.calsavia.socienta.model.version2.RequestPage
import com.calsavia.socienta.model.version2.RequestPageSection
import com.calsavia.socienta.model.version2.RequestPageSectionField
import com.calsavia.socienta.utils.CustomSnackBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Instrumented
class DynamicRequestFragment : Hilt_DynamicRequestFragment() {

    private lateinit var requestModel: DynamicRequestModel


    private lateinit var currentStepState: MutableIntState
    private lateinit var stepCountState: MutableIntState
    private lateinit var fieldValues: MutableState<Map<String, FieldModel>>
    private lateinit var fieldErrors: MutableState<MutableMap<String, MutableState<String?>>>

    private lateinit var documentsFieldErrors: MutableState<Map<String, MutableState<String?>>>
    private lateinit var documentsFieldSettings: MutableState<Map<String, DocumentSettings>>
    /**
     * Builds the request pages from fieldValues and records a required-field message for each
     * required field whose value is empty.
     */
    private fun setModelWithFieldsValues() {
        val groupedFields = arrayListOf<RequestPage>()
        val fieldsByPageSection = fieldValues.value
            .entries
            .groupBy { it.value.pageId to it.value.sectionId }
        for ((pageSectionKey, fields) in fieldsByPageSection) {
            val (pageId, sectionId) = pageSectionKey
            val fieldsList = fields.map { (fieldKey, fieldModel) ->
                RequestPageSectionField(
                    fieldKey = fieldModel.fieldKey,
                    value = when (val fieldData = fieldModel.value.value) {
                        is String -> {
                            // Only required == true enforces the check; a null required flag is
                            // treated as optional.
                            if (fieldModel.required == true && fieldData.isBlank()) {
                                // A field key with no entry in fieldErrors gets no message here,
                                // so it never blocks validation even when it is required.
                                fieldErrors.value[fieldKey]?.value =
                                    getString(R.string.this_field_required)
                            }
                            fieldData
                        }

                        is Int -> {
                            // For numbers, zero counts as not filled in, so a required field
                            // cannot hold 0.
                            if (fieldModel.required == true && fieldData == 0) {
                                fieldErrors.value[fieldKey]?.value =
                                    getString(R.string.this_field_required)
                            }
                            fieldData.toString()
                        }

                        is Boolean -> {
                            // A required Boolean must be true, so an unchecked required checkbox
                            // is flagged.
                            if (fieldModel.required == true && !fieldData) {
                                fieldErrors.value[fieldKey]?.value =
                                    getString(R.string.this_field_required)
                            }
                            fieldData.toString()
                        }

                        is PageSectionFieldOption -> {
                            if (fieldModel.required == true && fieldData.value.isNullOrBlank()) {
                                fieldErrors.value[fieldKey]?.value =
                                    getString(R.string.this_field_required)
                            }
                            // The "unit" field keeps the whole option object as its value; every
                            // other option field keeps only the option's value string, or empty
                            // when that is null.
                            if (fieldKey == "unit") fieldData else fieldData.value.orEmpty()
                        }

                        else -> ""
                    }
                )
            }
            // Merge into an already built page and section with the same ids, or add new ones
            val page = groupedFields.find { it.pageId == pageId }
            if (page != null) {
                val section = page.sections.find { it.sectionId == sectionId }
                if (section != null) {
                    section.fields.addAll(fieldsList)
                    continue
                }
                page.sections.add(
                    RequestPageSection(
                        sectionId = sectionId,
                        fields = ArrayList(fieldsList)
                    )
                )
                continue
            }
            groupedFields.add(
                RequestPage(
                    pageId = pageId,
                    sections = arrayListOf(
                        RequestPageSection(
                            sectionId = sectionId,
                            fields = ArrayList(fieldsList)
                        )
                    )
                )
            )
        }

        // Replaces the pages wholesale on every call, so earlier values never linger in the model.
        requestModel.pages = groupedFields
    }

    // Checks the required documents, then moves to the next step or submits the request
    private fun validateDocuments() {
        this@DynamicRequestFragment.documentsFieldErrors.value =
            documentsFieldErrors.value.toMutableMap()
        // A document blocks only when its message is non-blank and its settings mark it required;
        // a key with no settings counts as not required.
        val errors = documentsFieldErrors.value.filter { (key, value) ->
            // Check if error persists
            if (!value.value.isNullOrBlank()) {
                val field = documentsFieldSettings.value[key]
                // Check if a field is required based on documentsFieldSettings
                field?.required ?: false
            } else {
                false
            }
        }

        if (errors.isNotEmpty()) {
            // Handle errors: There are required fields and no files selected
            Log.e("Validation", "Errors found: $errors")
            // Show error message to the user
            requireView().showCustomSnackBar(
                message = getString(R.string.please_fill_all_required_fields),
                duration = Snackbar.LENGTH_SHORT,
                type = CustomSnackBar.SnackBarType.ERROR
            )
        } else {
            // Handle success: All required fields have files selected
            currentStepState.let { step ->
                if (step.intValue < stepCountState.intValue)
                    // With stepCountState at 3, steps 1 and 2 advance and step 3 submits.
                    goToNextStep()
                else {
                    // Last step: accept the terms and submit the request
                    requestModel.termsAndConditionAccepted = true
                    viewModel.submitRequest(requestModel)
                }
            }

        }
    }

    // Collects the field values into the request model and moves on only when no field has an error
    private fun validateFields() {
        // Runs first so that the required-field messages are set before the error map is checked.
        setModelWithFieldsValues()
        this@DynamicRequestFragment.fieldErrors.value =
            fieldErrors.value.toMutableMap()
        // Only a non-blank message counts as an error, so a null or blank entry never blocks the
        // step.
        val errors = fieldErrors.value.filter { it.value.value?.isNotBlank() ?: false }
        if (errors.isNotEmpty()) {
            // Handle errors: There are required fields and no field value
            Log.e("Validation", "Errors found: $errors")
            // Show error message to the user
            requireView().showCustomSnackBar(
                message = getString(R.string.please_fill_all_required_fields),
                duration = Snackbar.LENGTH_SHORT,
                type = CustomSnackBar.SnackBarType.ERROR
            )
        } else goToNextStep()
    }
}
