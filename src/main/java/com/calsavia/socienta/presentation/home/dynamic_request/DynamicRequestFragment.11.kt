package com.calsavia.socienta.presentation.home.dynamic_request

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calsavia.socienta.data.remote.responses.v2.DocumentSettings
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DynamicRequestFragment : Hilt_DynamicRequestFragment() {

    private lateinit var requestModel : DynamicRequestModel
    private lateinit var currentStepState: MutableIntState


    private val documentsFieldSettings= mutableStateOf<Map<String, DocumentSettings>>(emptyMap())
    /**
     * Keyed by field name; each value holds that field's observable file list.
     */
    private val documentsFieldValues = mutableStateOf<Map<String, MutableState<MutableList<FileModel>>>>(emptyMap())

    private val hasSnackBarShown= mutableStateOf<Boolean>(false)


    private val documentsFieldErrors = mutableStateOf<Map<String, MutableState<String>>>(emptyMap())


    // Flags required document fields that have no files, then runs the document validation
    private fun addAndValidateDocuments() {
        // Cleared so this validation pass starts with no snackbar marked as shown.
        hasSnackBarShown.value = false
        val documentFieldValues = documentsFieldValues.value
        for ((fieldName, stateList) in documentFieldValues) {
            val setting = documentsFieldSettings.value[fieldName]
            // A field with no settings entry counts as not required.
            if (setting?.required == true && stateList.value.isEmpty()) {
                // Fields without an error state entry get no message; errors on fields that now
                // have files are not cleared here.
                documentsFieldErrors.value[fieldName]?.value = getString(R.string.this_field_is_required)
            }
        }
        validateDocuments()
    }

    private fun goToNextStep(){
        // Steps stay within 1..3; calls past either end leave the step unchanged.
        if (currentStepState.intValue < 3){
            currentStepState.intValue = currentStepState.intValue +1
        }
    }
    private fun goToPreviousStep(){
        if (currentStepState.intValue> 1){
            currentStepState.intValue = currentStepState.intValue -1
        }
    }


    override fun onAttach(context: Context) {
        arguments?.let {
            it.getString("requestType")?.let { s ->
                if (s.isNotBlank()) {
                    requestModel.requestType= s
                }
            }
            it.getString("propertyGroupId")?.let { s ->
                if (s.isNotBlank()) {
                    requestModel.propertyGroupId= s
                }
            }
            // The typed getParcelable overload exists only from API 33 (TIRAMISU); older devices
            // need the untyped call.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU){
                it.getParcelable("dynamicRequestModel", DynamicRequestModel::class.java)?.let { item ->
                    requestModel= item
                    if (!item.requestId.isNullOrBlank()){
                        viewModel.getRequestById(item.requestId!!)
                    }
                }
            }else{
                it.getParcelable<DynamicRequestModel>("dynamicRequestModel")?.let { item ->
                    requestModel= item
                    if (!item.requestId.isNullOrBlank()){
                        viewModel.getRequestById(item.requestId!!)
                    }
                }
            }
            // Available requests are fetched only when both requestType and propertyGroupId are
            // non-blank.
            if (!requestModel.requestType.isNullOrBlank() && !requestModel.propertyGroupId.isNullOrBlank()){
                viewModel.getAvailableRequests(requestModel.requestType?: "", requestModel.propertyGroupId!!)
            }
        }
        super.onAttach(context)
    }

    companion object

}
