package com.calsavia.socienta.presentation.home.dynamic_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.responses.v2.DocumentSettings
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import com.calsavia.socienta.data.remote.responses.v2.RequestSettingsResponse
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.model.version2.FieldModel
import com.calsavia.socienta.model.version2.FieldSelectValue
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class DynamicRequestFragment : Hilt_DynamicRequestFragment() {

    private val viewModel by viewModels<DynamicRequestViewModel>()

    private var requestModel = DynamicRequestModel()

    /**
     * Steps count from 1.
     */
    private var currentStepState = mutableIntStateOf(1)

    internal var stepCountState = mutableIntStateOf(0)

    internal val responseObj = mutableStateOf<RequestSettingsResponse?>(null)

    private val fieldValues = mutableStateOf<Map<String, FieldModel>>(emptyMap())

    private val fieldErrors = mutableStateOf<Map<String, MutableState<String?>>>(emptyMap())
    private val fieldSettings =
        mutableStateOf<Map<String, PageSectionFieldSettings>>(emptyMap())

    private val documentsFieldValues =
        mutableStateOf<Map<String, MutableState<List<FileModel>>>>(emptyMap())

    private val documentsFieldErrors =
        mutableStateOf<Map<String, MutableState<String?>>>(emptyMap())

    private val documentsFieldSettings =
        mutableStateOf<Map<String, DocumentSettings>>(emptyMap())
    private val hasSnackBarShown = mutableStateOf(false)

    private var checkTermsState = mutableStateOf(false)
    private var errorTermsState = mutableStateOf<String?>(null)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setObservers()
        return ComposeView(requireContext()).apply {
            setContent {
                DynamicRequestScreen()
            }
        }
    }


    private fun setObservers() {

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FieldSelectValue>(
            "FIELD_SELECTED_OPTION_OBJECT"
        )?.observe(
            viewLifecycleOwner
        ) { value ->
            if (value.fieldKey.isNullOrBlank()){
                // Results without a field key or with a blank option value are dropped, leaving
                // the field and its error unchanged.
                return@observe
            }
            if (value.selectedOption?.value.isNullOrBlank()){
                return@observe
            }

            // A key with no entry in fieldValues is ignored, so only fields already loaded take
            // the selection.
            fieldValues.value[value.fieldKey]?.value?.value = value.selectedOption
            //remove the error
            fieldErrors.value = fieldErrors.value.toMutableMap().apply {
                // The copied map holds the same MutableState objects, so nulling the entry clears
                // the error shown for that field, and assigning a new map also notifies readers of
                // fieldErrors.
                this[value.fieldKey]?.value = null
            }
        }

        //observe file model
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel>(
            "file_model"
        )?.observe(
            viewLifecycleOwner
        ) { value ->
            value?.let {
                // The document's own type is passed, so the upload is tagged with the type the
                // picker set.
                it.document?.apply {
                    uploadDocumentToServer(type, it)
                }
            }

        }


        //mark as processed
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FieldSelectValue>(
            "FIELD_SELECTED_OPTION_OBJECT"
        )

        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FileModel>(
            "file_model"
        )
    }

    private fun uploadDocumentToServer(type: String?, model: FileModel) {
        //give a not yet uploaded document its id, url and type
        model.document?.apply {
            // Only a document not yet uploaded gets a fresh random id, the url from the model and
            // the given type; an uploaded one keeps its values, and removeDocument later matches
            // on that id.
            if (model.uploaded.not()) {
                this.id = UUID.randomUUID().toString()
                this.url = model.url
                this.type = type
            }
        }

        //upload the document
        model.document?.apply {
            viewModel.uploadSingleDocument(model)
        }
    }

    private fun removeDocument(type: String?, model: FileModel) {
        // Subtracting drops the first element equal to model; a type with no entry leaves the map
        // unchanged.
        documentsFieldValues.value[type]?.value =
            documentsFieldValues.value[type]?.value.orEmpty() - model
        requestModel.documents?.removeAll(
            { it.documentId == model.document?.id }
        )
    }


}
