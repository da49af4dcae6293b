package com.calsavia.socienta.presentation.components

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.calsavia.socienta.data.remote.responses.v2.DocumentSettings
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.navigation.ParentScreen
import com.calsavia.socienta.presentation.components.document_field.DocumentInputField
import com.calsavia.socienta.utils.FileModel

/**
 * One document field of a document type (settings.documentType): its files from fieldValues and
 * its error from fieldErrors, both by that type. Upload opens the document uploader on
 * navController (the fragment graph), which hands the picked file back as "file_model" on the
 * caller's back-stack entry; a tap on a file previews it on navTreeController (the parent Compose
 * graph); remove is left to onDocumentRemove.
 */
@Composable
fun ShowDynamicDocumentField(
    settings: DocumentSettings,
    fieldValues: MutableState<Map<String, MutableState<List<FileModel>>>>,
    fieldErrors: MutableState<Map<String, MutableState<String?>>>,
    navController: NavController,
    navTreeController: NavHostController,
    modifier: Modifier = Modifier,
    onDocumentRemove: (FileModel) -> Unit
) {
    val type = settings.documentType ?: ""
    DocumentInputField(
        modifier = modifier,
        title = settings.documentTypeLabel ?: type,
        isRequired = settings.required ?: false,
        documents = fieldValues.value[type],
        errorState = fieldErrors.value[type] ?: remember { mutableStateOf(null) },
        onUploadClick = {
            // The uploader reads the type and its label from "unknown_type".
            val args = Bundle()
            args.putStringArrayList("unknown_type", arrayListOf(type, settings.documentTypeLabel ?: type))
            navController.navigate(R.id.docuementUploadFragment, args)
        },
        onRemoveDocument = onDocumentRemove,
        onPreviewDocument = { navTreeController.navigate(ParentScreen.PreviewDocument.passFileModel(it)) }
    )
}
