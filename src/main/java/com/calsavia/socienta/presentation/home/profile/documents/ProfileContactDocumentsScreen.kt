/*
 * Shows the documents screen for a profile contact. Each document type in the view model's
 * settings map becomes one field, and picked files are added, uploaded and removed by type. Three
 * LiveData streams drive the UI: the contact-documents result feeds addContactDocuments, a docs
 * success calls initializeDocuments, and the single-upload stream shows a blocking dialog, stores
 * returned ids and sets field errors. Files picked elsewhere come back through the base
 * controller's saved-state handle under "file_model", are appended to their type's list and then
 * uploaded. Per-type values and errors are maps of MutableState held by the view model and shared
 * with ShowDynamicDocumentField.
 */
package com.calsavia.socienta.presentation.home.profile.documents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.v2.UploadDocumentResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.components.EmptyItems
import com.calsavia.socienta.presentation.components.LoadingProgress
import com.calsavia.socienta.presentation.components.ShowDynamicDocumentField
import com.calsavia.socienta.presentation.home.welcome_screen.components.showSnackBar
import com.calsavia.socienta.presentation.home.welcome_screen.components.LoadingDialog
import com.calsavia.socienta.ui.theme.white
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.CustomSnackBarCompose
import com.calsavia.socienta.utils.FileModel

import java.util.Objects
import java.util.UUID

/**
 * Ties the view model's result streams to two progress flags and a custom snackbar, then lays out
 * a toolbar, a conditional Save bar and one field per configured document type.
 */
@Composable
fun ProfileContactDocumentsScreen(
    navBaseController: NavController,
    navHostController: NavHostController,
    modifier: Modifier = Modifier,
    model: ProfileContactDocumentsViewModel = hiltViewModel()
) {
    val snackBarHostState = remember {
        SnackbarHostState()
    }
    // A null value makes the snackbar host draw nothing. showSnackBar fills it in, and the custom
    // snackbar's dismiss resets it to null.
    val snackBarData: MutableState<CustomSnackBar.CustomSnackBarData?> = remember {
        mutableStateOf(null)
    }
    val coroutineScope = rememberCoroutineScope()
    val owner = LocalLifecycleOwner.current
    // showProgress only affects the centred spinner shown while the settings map is empty. Single
    // uploads use the separate blocking dialog flag below instead.
    val showProgress = remember {
        mutableStateOf(false)
    }
    val showProgressDialog = remember { mutableStateOf(false) }
    // LoadingDialog is composed only while the flag is true, and it receives the state itself
    // rather than a Boolean.
    if (showProgressDialog.value) {
        LoadingDialog(showDialog = showProgressDialog)
    }

    // observeAsState is read on every recomposition, so the when branches run only when
    // contentIfNotHandled yields a non-null Resource.
    model.myContactDocumentsResponse.observeAsState().value?.let {
        it.contentIfNotHandled?.let { response ->
            when (response) {
                is Resource.Loading -> {
                    showProgress.value = true
                }

                is Resource.Success -> {
                    showProgress.value = false
                    // A success with a null response or null documents only hides the progress and
                    // adds nothing.
                    response.response?.let { result ->
                        result.documents?.let { value ->
                            model.addContactDocuments(
                                value
                            )
                        }
                    }
                }

                is Resource.DataError -> {
                    showProgress.value = false
                    // If the error message is null, return@let leaves the block before any
                    // snackbar is shown. Progress has already been hidden on the line above.
                    showSnackBar(
                        coroutineScope,
                        snackBarData,
                        (response.response as ErrorManager).message ?: return@let,
                        snackBarHostState
                    )
                }

                is Resource.Exception -> {
                    showProgress.value = false
                    showSnackBar(
                        coroutineScope,
                        snackBarData,
                        response.response as String? ?: return@let,
                        snackBarHostState
                    )
                }
            }
        }
    }
    // This stream's success payload is ignored: a success only triggers initializeDocuments on the
    // view model.
    model.docsResponse.observeAsState().value?.let {
        it.contentIfNotHandled?.let { response ->
            when (response) {
                is Resource.Loading -> {
                    showProgress.value = true
                }

                is Resource.Success -> {
                    showProgress.value = false
                    model.initializeDocuments()
                }

                is Resource.DataError -> {
                    showProgress.value = false
                    showSnackBar(
                        coroutineScope,
                        snackBarData,
                        (response.response as ErrorManager).message ?: return@let,
                        snackBarHostState
                    )
                }

                is Resource.Exception -> {
                    showProgress.value = false
                    showSnackBar(
                        coroutineScope,
                        snackBarData,
                        response.response as String? ?: return@let,
                        snackBarHostState
                    )
                }
            }
        }
    }
    // The pair carries the FileModel being uploaded (first) and its Resource (second). The file's
    // document type is the key used to find its error holder.
    model.uploadSingleDocument.observeAsState().value?.let {
        it.contentIfNotHandled?.let { pair ->
            val fileModel = pair.first
            val response = pair.second
            when (response) {
                is Resource.Loading -> {
                    showProgressDialog.value = true
                }

                is Resource.Success -> {
                    showProgressDialog.value = false
                    // Clears the error only when the document, its type and a holder for that key
                    // all exist; otherwise nothing changes.
                    model.documentsFieldErrors.value[fileModel.document?.type]?.let { errorHolder ->
                        errorHolder.value = null
                    }
                    // Only a non-blank id is appended to assignDocumentsModel.documentIds, with no
                    // duplicate check. An id of "" or "  " is just logged.
                    val result = (response.response as UploadDocumentResponse?)?.documentId
                    if (!result.isNullOrBlank()) {
                        model.assignDocumentsModel.documentIds.add(result)
                    } else {
                        LogInstrumentation.d(
                            "TAG",
                            "ProfileContactDocumentsScreen: Document Id is blank"
                        )
                    }
                }

                is Resource.DataError -> {
                    // The field error and snackbar are set only when the message is non-null. An
                    // empty message shows "unknown error" in the field but an empty text in the
                    // snackbar.
                    showProgressDialog.value = false
                    (response.response as ErrorManager).message?.let { error ->
                        model.documentsFieldErrors.value[fileModel.document?.type]?.let { errorHolder ->
                            errorHolder.value = error.ifEmpty { "unknown error" }
                        }
                        showSnackBar(
                            coroutineScope,
                            snackBarData,
                            error,
                            snackBarHostState
                        )
                    }
                }

                is Resource.Exception -> {
                    // Follows the same rule as the DataError branch: a null exception text sets
                    // nothing, and an empty one becomes "unknown exception" only in the field.
                    showProgressDialog.value = false
                    (response.response as String?)?.let { exception ->
                        model.documentsFieldErrors.value[fileModel.document?.type]?.let { errorHolder ->
                            errorHolder.value = exception.ifEmpty { "unknown exception" }
                        }
                        showSnackBar(
                            coroutineScope,
                            snackBarData,
                            exception,
                            snackBarHostState
                        )
                    }
                }
            }
        }
    }

    // Keyed on Unit, so the observer is registered once each time this composable enters
    // composition. It is tied to the current lifecycle owner.
    LaunchedEffect(key1 = Unit) {
        navBaseController.currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel>("file_model")
            ?.observe(owner) { result ->
                if (result != null) {
                    // A returned file whose document or type is null is ignored completely: it is
                    // neither listed nor uploaded.
                    result.document?.type?.let { type ->
                        val currentListHolder = model.documentsFieldValues.value[type]?.value ?: emptyList()
                        val newList = currentListHolder + result
                        model.documentsFieldValues.value[type]?.value = newList
                        model.documentsFieldErrors.value[type]?.value = null
                        uploadDocumentToServer(type, result, model)
                    }
                }
            }
        // The "file_model" entry is removed from the handle right after the observer has been
        // attached.
        navBaseController.currentBackStackEntry?.savedStateHandle?.remove<FileModel>("file_model")
    }

    Scaffold(
        topBar = {
            CustomToolbar(title = stringResource(R.string.documents), onBackClick = {
                if (!Objects.nonNull(navHostController))
                    navHostController.navigateUp()
                else {
                    NavigationController.navigateUp(navHostController)
                }
            })
        },
        bottomBar = {
            if (model.documentsFieldSettings.value.isNotEmpty()) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(white)
                            .padding(
                                dimensionResource(
                                    id = R.dimen.vertical_10dp
                                )
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CustomButton(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.save),
                            textColor = white,
                            textSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                            fontWeight = FontWeight.SemiBold,
                            backgroundColor = colorResource(
                                id = R.color.my_primary_10
                            ),
                            onClick = {
                                if (!Objects.nonNull(navHostController))
                                    navHostController.navigateUp()
                                else {
                                    NavigationController.navigateUp(navHostController)
                                }
                            },
                        )
                    }
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White))
                }
            }
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackBarHostState
            )
            {
                // If no custom data is set, the host lambda returns early and draws nothing.
                val customData = snackBarData.value ?: return@SnackbarHost
                CustomSnackBarCompose(
                    message = customData.message,
                    duration = customData.duration,
                    type = customData.type,
                    onDismiss = { snackBarData.value = null }
                )
            }
        }) { innerPadding ->
        Box(
            modifier = modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(colorResource(id = R.color.my_background_white))
                .padding(horizontal = dimensionResource(id = R.dimen.vertical_15dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Fields follow the settings map's key order. Each key is looked up again, so a
                // null entry is skipped. Every field gets the whole shared value and error maps
                // plus both navigation controllers.
                model.documentsFieldSettings.value.keys.forEach { documentName ->
                    model.documentsFieldSettings.value[documentName]?.let { settings ->
                        ShowDynamicDocumentField(
                            settings = settings,
                            fieldValues = model.documentsFieldValues,
                            fieldErrors = model.documentsFieldErrors,
                            navController = navBaseController,
                            navTreeController = navHostController,
                            modifier = Modifier.padding(
                                top = dimensionResource(
                                    id = R.dimen.vertical_10dp
                                )
                            ),
                            onDocumentRemove = { fileModel ->
                                settings.documentType?.let {
                                    // Removal only edits the local list for that type: it does not
                                    // touch documentIds or call the server. Nothing happens when
                                    // the settings have no documentType.
                                    removeDocument(it, fileModel, model.documentsFieldValues)
                                }
                            }
                        )
                    }
                }

            }
            // With no settings, the spinner shows while showProgress is true and the empty-state
            // text shows otherwise. Either of the first two streams can set that flag.
            if (model.documentsFieldSettings.value.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    if (showProgress.value)
                        LoadingProgress(true)
                    else EmptyItems(text = stringResource(R.string.there_is_no_documents))
                }
            }
        }
    }
}

/**
 * A file that has a document and is not yet uploaded gets a fresh random id, its url copied from
 * the file model, and its type overwritten with the field key. A file already marked uploaded
 * keeps its document fields unchanged, yet it is still passed to uploadSingleDocument whenever its
 * document is non-null.
 */
private fun uploadDocumentToServer(
    type: String,
    fileModel: FileModel,
    viewModel: ProfileContactDocumentsViewModel
) {
    val currentDocument = fileModel.document
    if (currentDocument != null && !fileModel.uploaded) {
        currentDocument.id = UUID.randomUUID().toString()
        currentDocument.url = fileModel.url
        currentDocument.type = type
    }
    fileModel.document?.let { viewModel.uploadSingleDocument(fileModel) }
}

/**
 * Builds a new list and assigns it, so the field state changes and recomposes. If no holder exists
 * for the type, nothing is written.
 */
private fun removeDocument(
    type: String,
    fileModel: FileModel,
    fieldValues: MutableState<Map<String, MutableState<List<FileModel>>>>
) {
    val currentSelectedImagesModels =
        fieldValues.value[type]?.value ?: emptyList()
    // List minus an element drops only its first equal occurrence, by equals. For example, [a, b,
    // a] minus a gives [b, a].
    val newList = currentSelectedImagesModels - fileModel
    fieldValues.value[type]?.value = newList
}
