package com.calsavia.socienta.presentation.home.dynamic_request

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.v2.DocumentSettings
import com.calsavia.socienta.data.remote.responses.v2.RequestSettingsResponse
import com.calsavia.socienta.data.remote.responses.v2.UploadDocumentResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.model.version2.RequestDocumentV2
import com.calsavia.socienta.model.version2.toFileModel
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DynamicRequestFragment : BaseFragment() {
    companion object

    private val viewModel: DynamicRequestViewModel by viewModels()
    private lateinit var requestModel: DynamicRequestModel
    private val responseObj = mutableStateOf<RequestSettingsResponse?>(null)

    // <DocumentType, List<FileModel>>
    private val documentsFieldValues = mutableStateOf<Map<String?, MutableState<List<FileModel>>>>(emptyMap())

    // <DocumentType, error message>
    private val documentsFieldErrors = mutableStateOf<Map<String?, MutableState<String?>>>(emptyMap())

    // <DocumentType, DocumentSettings>
    private val documentsFieldSettings = mutableStateOf<Map<String?, DocumentSettings>>(emptyMap())

    /**
     * Draws the documents page: titles, required and optional document texts, and one upload field
     * per document type. It also handles upload and delete results from the view model.
     */
    @Composable
    fun SecondPageScreen(
        modifier: Modifier = Modifier,
        isEnable: Boolean
    ) {
        // Runs again whenever a new settings response arrives. It merges the response into the
        // maps and never removes a type.
        LaunchedEffect(responseObj.value) {
            responseObj.value?.documents?.let { docs ->
                val fieldValues = documentsFieldValues.value.toMutableMap()
                val fieldErrors = documentsFieldErrors.value.toMutableMap()
                val fieldSettings = documentsFieldSettings.value.toMutableMap()

                docs.forEach { doc ->
                    val docType = doc.documentType ?: ""
                    // Only the first time a type appears is its list seeded from requestModel, so
                    // requestModel must be set before responseObj turns non-null.
                    if (!fieldValues.containsKey(docType)) {
                        fieldValues[docType] = mutableStateOf(
                            requestModel.documents?.filter { it.type == docType }
                                ?.map { it.toFileModel() } ?: mutableListOf()
                        )
                    } else {
                        // Existing types keep their file list but get a fresh state holder, so a
                        // second settings response never drops files already uploaded.
                        fieldValues[docType] = mutableStateOf(fieldValues[docType]?.value ?: emptyList())
                    }

                    if (!fieldErrors.containsKey(docType)) {
                        fieldErrors[docType] = mutableStateOf(null)
                    }

                    // Settings are stored only the first time a type appears, and that
                    // DocumentSettings object is marked uploaded in place.
                    if (!fieldSettings.containsKey(docType)) {
                        doc.uploaded = true
                        fieldSettings[docType] = doc
                    }
                }

                // All three maps are built as copies and published together, so readers never see
                // a type with values but no errors or settings.
                documentsFieldValues.value = fieldValues
                documentsFieldErrors.value = fieldErrors
                documentsFieldSettings.value = fieldSettings
            }
        }

        // Each event is consumed once through contentIfNotHandled, so recomposing does not show
        // the snackbar again or append the same file twice.
        viewModel.uploadSingleDocument.observeAsState().value?.let { event ->
            event.contentIfNotHandled?.let { (file, response) ->
                when (response) {
                    is Resource.Loading -> {
                        showProgressBar(null, true)
                    }

                    is Resource.DataError -> {
                        showProgressBar(null, false)
                        // If the DataError payload has a null message, nothing is shown and the
                        // field error stays as it was.
                        val errorMessage = (response.response as ErrorManager).message
                        errorMessage?.let { errorMsg ->
                            val docType = file.document?.type
                            requireView().showCustomSnackBar(
                                errorMsg.ifEmpty { "unknown error" },
                                Snackbar.LENGTH_SHORT,
                                snackBarType = CustomSnackBar.SnackBarType.ERROR
                            )
                            // An error is shown on a field only if its type already has an error
                            // slot. Other types get the snackbar alone.
                            documentsFieldErrors.value[docType]?.apply {
                                value = errorMsg.ifEmpty { "unknown error" }
                            }
                        }
                    }

                    is Resource.Success -> {
                        showProgressBar(null, false)
                        val documentType = file.document?.type
                        // The field error is cleared before the id check, so a blank id leaves no
                        // error on the field, only the snackbar.
                        documentsFieldErrors.value[documentType]?.apply {
                            value = null
                        }
                        val uploadDocumentResponse = response.response as UploadDocumentResponse?

                        val documentId = uploadDocumentResponse?.documentId
                        // Without a server id the file is not added, because a later delete needs
                        // that id.
                        if (documentId.isNullOrBlank()) {
                            requireView().showCustomSnackBar(
                                "Empty document id",
                                Snackbar.LENGTH_SHORT,
                                snackBarType = CustomSnackBar.SnackBarType.ERROR
                            )
                        } else {
                            // Read the list before changing the file's id, then append the file.
                            // Setting value to a new list makes the field recompose.
                            val currentList = documentsFieldValues.value[documentType]?.value ?: emptyList()
                            // update file docId
                            file.document?.id = documentId
                            documentsFieldValues.value[documentType]?.apply {
                                value = currentList + file
                            }
                            // Only the id is kept for the request. Nothing is added if
                            // requestModel.documents is null.
                            requestModel.documents?.add(RequestDocumentV2(documentId))
                            requireView().showCustomSnackBar(
                                getString(R.string.file_uploaded_successfully),
                                Snackbar.LENGTH_SHORT,
                                snackBarType = CustomSnackBar.SnackBarType.SUCCESS
                            )
                        }
                    }

                    is Resource.Exception -> {
                        showProgressBar(null, false)
                        // An Exception payload is read as the message text. A null message shows
                        // nothing and leaves the field error unchanged.
                        val exceptionMessage = response.response as String?
                        exceptionMessage?.let { excMsg ->
                            val documentType = file.document?.type
                            requireView().showCustomSnackBar(
                                excMsg.ifEmpty { "unknown exception" },
                                Snackbar.LENGTH_SHORT,
                                snackBarType = CustomSnackBar.SnackBarType.ERROR
                            )
                            documentsFieldErrors.value[documentType]?.apply {
                                value = excMsg.ifEmpty { "unknown exception" }
                            }
                        }
                    }
                }
            }
        }

        viewModel.responseDeleteDocument.observeAsState().value?.let { event ->
            event.contentIfNotHandled?.let { (file, response) ->
                when (response) {
                    is Resource.Loading -> {
                        showProgressBar(null, true)
                    }

                    is Resource.DataError -> {
                        showProgressBar(null, false)
                        val errorMessage = (response.response as ErrorManager).message
                        errorMessage?.let { errorMsg ->
                            requireView().showCustomSnackBar(
                                errorMsg.ifEmpty { "unknown error" },
                                Snackbar.LENGTH_SHORT,
                                snackBarType = CustomSnackBar.SnackBarType.ERROR
                            )
                        }
                    }

                    is Resource.Success -> {
                        showProgressBar(null, false)
                        val docId = file.document?.id
                        // The snackbar shows only for a file that had a server id. Neither this
                        // Success branch nor the others change the field's file list or
                        // requestModel.
                        if (!docId.isNullOrBlank()) {
                            requireView().showCustomSnackBar(
                                getString(R.string.document_deleted),
                                Snackbar.LENGTH_SHORT,
                                snackBarType = CustomSnackBar.SnackBarType.SUCCESS
                            )
                        }
                    }

                    is Resource.Exception -> {
                        showProgressBar(null, false)
                        val exceptionMessage = response.response as String?
                        exceptionMessage?.let { excMsg ->
                            requireView().showCustomSnackBar(
                                excMsg.ifEmpty { "unknown exception" },
                                Snackbar.LENGTH_SHORT,
                                snackBarType = CustomSnackBar.SnackBarType.ERROR
                            )
                        }
                    }
                }
            }
        }

        // first title row: documents title
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.vertical_10dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomText(
                text = stringResource(id = R.string.documents),
                color = colorResource(id = R.color.my_dark_4),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.vertical_10dp)),
                fontWeight = FontWeight.SemiBold,
                textAlignment = TextAlign.Start
            )
        }

        // show required fields
        val requiredDocuments = documentsFieldSettings.value.filter { it.value.required == true }
        // Documents whose required flag is null match neither this filter nor the optional one, so
        // they get no text line but still get an upload field below.
        if (requiredDocuments.isNotEmpty()) {
            CustomText(
                text = stringResource(id = R.string.required_documents),
                color = colorResource(id = R.color.my_dark_4),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.vertical_12dp))
                    .padding(bottom = dimensionResource(R.dimen.vertical_5dp)),
                fontWeight = FontWeight.SemiBold,
                textAlignment = TextAlign.Start
            )

            // The maps keep insertion order, so rows follow the order of documents in the settings
            // response.
            requiredDocuments.keys.forEach { docType ->
                documentsFieldSettings.value[docType]?.let {
                    ShowRequiredDocumentText(it)
                }
            }
        }

        // show Optional fields
        val optionalDocuments = documentsFieldSettings.value.filter { it.value.required == false }
        if (optionalDocuments.isNotEmpty()) {
            CustomText(
                text = stringResource(id = R.string.optional_documents),
                color = colorResource(id = R.color.my_dark_4),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.vertical_12dp))
                    .padding(bottom = dimensionResource(R.dimen.vertical_5dp)),
                fontWeight = FontWeight.SemiBold,
                textAlignment = TextAlign.Start
            )

            optionalDocuments.keys.forEach { docType ->
                documentsFieldSettings.value[docType]?.let {
                    ShowRequiredDocumentText(it)
                }
            }
        }

        // show max file size upload
        MaxSizeUploadDocumentText(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.vertical_12dp))
        )

        // show title upload
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.vertical_20dp))
                .padding(bottom = dimensionResource(R.dimen.vertical_10dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomText(
                text = stringResource(id = R.string.upload_documents),
                color = colorResource(id = R.color.my_dark_4),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                fontWeight = FontWeight.SemiBold,
                textAlignment = TextAlign.Start
            )
        }

        // show document field
        documentsFieldSettings.value.keys.forEach { docType ->
            documentsFieldSettings.value[docType]?.let {
                // isEnable is passed to every field unchanged.
                ShowDocumentField(it, isEnable)
            }
        }
    }
}
