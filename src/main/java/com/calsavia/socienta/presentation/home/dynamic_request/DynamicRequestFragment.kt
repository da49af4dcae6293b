/*
 * Builds a multi-step request form in Compose from server settings, for a new request, a draft or
 * an already filed request. onAttach turns the arguments into requestModel and asks the view model
 * for the settings and, for a filed request, the stored request. When the settings arrive,
 * DynamicRequestScreen stores them in responseObj, and keyed LaunchedEffects fill the per-field
 * and per-document state maps from the settings and from requestModel's saved values. Input
 * composables write into those states, and each step's button runs its validator. Results from the
 * option picker and the upload screen come back through the back stack entry's SavedStateHandle,
 * and submission goes through viewModel.submitRequest.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.v2.DocumentSettings
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldOption
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import com.calsavia.socienta.data.remote.responses.v2.PageSettings
import com.calsavia.socienta.data.remote.responses.v2.RequestResponseV2
import com.calsavia.socienta.data.remote.responses.v2.RequestSettingsResponse
import com.calsavia.socienta.data.remote.responses.v2.SubmitRequestResponse
import com.calsavia.socienta.data.remote.responses.v2.UnitSetting
import com.calsavia.socienta.data.remote.responses.v2.UploadDocumentResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.model.version2.FieldModel
import com.calsavia.socienta.model.version2.FieldSelectValue
import com.calsavia.socienta.model.version2.RequestDocumentV2
import com.calsavia.socienta.model.version2.RequestPage
import com.calsavia.socienta.model.version2.RequestPageSection
import com.calsavia.socienta.model.version2.RequestPageSectionField
import com.calsavia.socienta.model.version2.toFileModel
import com.calsavia.socienta.presentation.components.ButtonWithBorder
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.CustomHtmlText
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.EmptyItems
import com.calsavia.socienta.presentation.components.Stepper
import com.calsavia.socienta.presentation.components.choose_field.ChooseCheckField
import com.calsavia.socienta.presentation.components.choose_field.ChooseRadioField
import com.calsavia.socienta.presentation.components.document_field.DocumentInputField
import com.calsavia.socienta.presentation.components.fontDimensionResourceDp
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.components.input_field.TextInputDateTime
import com.calsavia.socienta.presentation.components.input_field.TextInputEmail
import com.calsavia.socienta.presentation.components.input_field.TextInputNumber
import com.calsavia.socienta.presentation.components.input_field.TextInputPhone
import com.calsavia.socienta.presentation.components.input_field.TextInputSelect
import com.calsavia.socienta.presentation.components.input_field.TextInputShortText
import com.calsavia.socienta.ui.theme.white
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.FileUtils
import com.google.android.material.snackbar.Snackbar
import com.google.gson.internal.LinkedTreeMap
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Objects
import java.util.UUID

/**
 * A dynamic request's form, page by page (Stepper): 1 the fields of the request settings' pages,
 * 2 the documents, 3 the terms; the last step submits. Opened for a new request (arguments
 * "requestType" and "propertyGroupId") or for a filed request or a draft ("dynamicRequestModel");
 * a filed request (non-blank requestId) is shown read-only with its comments.
 */
@AndroidEntryPoint(RetryFragment::class)
@Instrumented
class DynamicRequestFragment : Hilt_DynamicRequestFragment() {

    companion object

    /** The store owner of the view model: this fragment, resolved once. */
    private val viewModelOwner = lazy(
        LazyThreadSafetyMode.NONE,
        DynamicRequestViewModelOwnerProducer(DynamicRequestFragmentOwnerProducer(this))
    )

    /**
     * Built on first access from the store, factory and creation-extras producers. All of them
     * share viewModelOwner, so every lookup resolves against the same owner and returns the same
     * instance.
     */
    private val viewModel: DynamicRequestViewModel by ViewModelLazy(
        DynamicRequestViewModel::class,
        DynamicRequestViewModelStoreProducer(viewModelOwner),
        DynamicRequestViewModelFactoryProducer(this, viewModelOwner),
        DynamicRequestCreationExtrasProducer(null, viewModelOwner)
    )

    /**
     * Not lateinit: onAttach writes requestType and propertyGroupId into it before any model
     * argument replaces it.
     */
    private var requestModel = DynamicRequestModel()

    /**
     * One-based step index. FirstPageScreen subtracts one to pick the settings page, so step 1
     * reads pages[0]. goToNextStep never raises it above 3 and goToPreviousStep never lowers it
     * below 1.
     */
    private var currentStepState = mutableIntStateOf(1)

    /**
     * The step content is drawn only while this is above zero (countDynamicRequestSteps sets it).
     */
    internal var stepCountState = mutableIntStateOf(0)

    /**
     * Kept on the fragment rather than in remember, so recomposition does not reset it. It is
     * written when settings load and is the key of the LaunchedEffects that read it.
     */
    internal val responseObj = mutableStateOf<RequestSettingsResponse?>(null)

    /**
     * Keyed by fieldKey. Each FieldModel carries its own MutableState value, so the input
     * composables write into that inner state. The outer map is replaced only when the seeding
     * effect adds keys. A value can be a String, Boolean, Int or PageSectionFieldOption, depending
     * on the input that wrote it.
     */
    private val fieldValues = mutableStateOf<Map<String, FieldModel>>(emptyMap())

    /**
     * One MutableState per fieldKey, so each input redraws only on its own error. A non-blank
     * string marks an error, and validateFields counts exactly those entries.
     */
    private val fieldErrors = mutableStateOf<Map<String, MutableState<String?>>>(emptyMap())
    /**
     * Copies made with toMutableMap keep insertion order. FirstPageScreen iterates these keys, so
     * fields are drawn in the order the seeding effect first met them.
     */
    private val fieldSettings =
        mutableStateOf<Map<String, PageSectionFieldSettings>>(emptyMap())

    // <DocumentType, List<FileModel>>
    private val documentsFieldValues =
        mutableStateOf<Map<String, MutableState<List<FileModel>>>>(emptyMap())

    // <DocumentType, error message>
    private val documentsFieldErrors =
        mutableStateOf<Map<String, MutableState<String?>>>(emptyMap())

    // <DocumentType, DocumentSettings>
    private val documentsFieldSettings =
        mutableStateOf<Map<String, DocumentSettings>>(emptyMap())
    private val hasSnackBarShown = mutableStateOf(false)

    // group check states
    private var checkTermsState = mutableStateOf(false)
    /**
     * Error text for the terms checkbox. validateTermsAndConditions sets it when the user submits
     * without agreeing, and it is passed to ChooseCheckField as its errorState.
     */
    private var errorTermsState = mutableStateOf<String?>(null)

    // PDFs and images open in the in-app viewers; other files go to the web viewer
    // when uploaded, otherwise to an external app.
    private fun onOpenFile(model: FileModel, isCommunityRulesFile: Boolean?) {
        // Used only by the external-app branch. The activity is started from the application
        // context, and starting an activity from a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        FileUtils.let {
            // getExtension's result is compared with a leading dot (".pdf", ".jpg"), while the
            // document's contentType is compared without one ("pdf", "jpg"). Both sides are
            // lowercased, so a match works on either source.
            val selectedFileExtension = it.getExtension(model.name)
            val extensionsList = arrayListOf(".jpg", ".jpeg", ".png")
            val bundle = Bundle()
            // A null flag and a false flag are treated the same; the key is added only for true.
            if (isCommunityRulesFile == true) {
                bundle.putBoolean("IS_COMMUNITY_RULES_FILE", true)
            }
            // PDF by name or by content type opens the in-app PDF screen with the FileModel as the
            // "FILE" parcel.
            if (selectedFileExtension?.lowercase() == ".pdf" || model.document?.contentType?.lowercase() == "pdf") {
                bundle.putParcelable(
                    "FILE",
                    model
                )
                findNavController().navigate(
                    R.id.myPdfFragment,
                    bundle
                )
            } else if (selectedFileExtension?.lowercase() in extensionsList || model.document?.contentType?.lowercase() in arrayListOf("jpg", "jpeg", "png")) {
                // Images (jpg, jpeg, png) go to the image viewer destination with the same "FILE"
                // argument.
                bundle.putParcelable(
                    "FILE",
                    model
                )
                findNavController().navigate(
                    R.id.pdfViewerFragment,
                    bundle
                )
            } else {
                // Other formats that are already on the server open in the web viewer. Local ones
                // are handed to another app through ACTION_VIEW on their URL.
                if (model.uploaded) {
                    bundle.putParcelable(
                        "FILE",
                        model
                    )
                    findNavController().navigate(
                        R.id.webViewFileViewerFragment,
                        bundle
                    )
                } else {
                    // The MIME type is derived from the parsed URL, so the chooser can find an app
                    // that handles this file type.
                    val mimeType =
                        FileUtils.getMimeType(
                            Socienta.context,
                            Uri.parse(model.url)
                        )
                    intent.setDataAndType(
                        Uri.parse(model.url),
                        mimeType
                    )
                    // When no installed app handles the type, the exception is only logged and the
                    // user sees nothing.
                    try {
                        Socienta.context
                            .startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Log.e("DynamicRequest", "No app can open this file", e)
                    }
                }
            }
        }
    }

    /**
     * Step 1 content: a header with the status badge, optional admin remarks, and one input per
     * field of the current settings page. isReadOnly disables every input.
     */
    @Composable
    fun FirstPageScreen(modifier: Modifier = Modifier, isReadOnly: Boolean) {

        val context = LocalContext.current

        // A null status yields no enum, and then the badge below is not drawn.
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

            // The badge takes its background, text color and title from the status enum entry.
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

        // The remarks row appears only for non-null, non-blank remarks, and each text is limited
        // to three lines.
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

        // Keyed on the settings object, so it runs when settings first arrive and again each time
        // this screen enters composition, for example when the user steps back to step 1. Keys
        // already present are skipped, so values typed earlier survive the re-run.
        LaunchedEffect(key1 = responseObj.value) {
            responseObj.value?.let { response ->

                val currentPage: PageSettings? =
                    response.pages?.getOrNull(currentStepState.intValue - 1)

                // Works on copies and assigns them at the end. New map instances are what make the
                // outer states notify readers and redraw the field list.
                val newValues = fieldValues.value.toMutableMap()
                val newErrors = fieldErrors.value.toMutableMap()
                val newSettings = fieldSettings.value.toMutableMap()

                currentPage?.sections?.forEach { section ->

                    section.fields?.forEach { field ->

                        LogInstrumentation.d("DynamicRequestScreen", "Field: ${field.fieldKey} - ${field.fieldType} - ${field.label}")

                        // A null fieldKey becomes the empty key, so several fields without keys
                        // share one entry.
                        val key = field.fieldKey.orEmpty()

                        // A new key gets the value saved in requestModel for the same page id,
                        // section id and field key (a draft or filed request). It gets an empty
                        // string when nothing is saved.
                        if (!newValues.containsKey(key)) {


                            val initialValue = when (field.fieldType) {

                                // For a select field, the saved value may have been parsed by Gson
                                // into a LinkedTreeMap; it is rebuilt here as an option from its
                                // "label" and "value" entries. Otherwise the saved value is
                                // matched against the field's option values. Example: saved "A2"
                                // with options [{label "Unit A2", value "A2"}] gives that option,
                                // and no match gives "".
                                FieldType.select.fieldType -> {
                                    requestModel.pages?.find {
                                        it.pageId == currentPage.pageId
                                    }?.sections?.find {
                                        it.sectionId == section.sectionId
                                    }?.fields?.firstOrNull {
                                        it.fieldKey == key
                                    }?.value.let {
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
                                    // Non-select types take the saved value unchanged, whatever
                                    // its type, or "" when there is none.
                                    requestModel.pages?.find {
                                        it.pageId == currentPage.pageId
                                    }?.sections?.find {
                                        it.sectionId == section.sectionId
                                    }?.fields?.firstOrNull {
                                        it.fieldKey == key
                                    }?.value ?: ""
                                }
                            }

                            // Wrapped in state so the input composables re-read it and their
                            // callbacks can overwrite it in place.
                            val mutableInitialValue =
                                mutableStateOf<Any?>(initialValue)

                            // Missing page or section ids are stored as "".
                            // setModelWithFieldsValues later groups the fields back into pages and
                            // sections by these two ids.
                            newValues[key] = FieldModel(
                                fieldKey = key,
                                value = mutableInitialValue,
                                required = field.required,
                                pageId = currentPage.pageId ?: "",
                                sectionId = section.sectionId ?: ""
                            )
                        }

                        // Every field gets an error slot with no error, so the inputs and the
                        // validators always find a state for the key.
                        if (!newErrors.containsKey(key)) {
                            newErrors[key] = mutableStateOf(null)
                        }

                        // The settings are kept per key; ShowField draws from them and the select
                        // picker reads them back.
                        if (!newSettings.containsKey(key)) {
                            newSettings[key] = field
                        }
                    }
                }



                // Assigning all three maps after the loop publishes the whole page at once instead
                // of field by field.
                fieldValues.value = newValues
                fieldErrors.value = newErrors
                fieldSettings.value = newSettings
            }
        }

        // Draws every key in insertion order, looking the settings up again by key. Keys seeded
        // while another page was current would also be drawn here.
        fieldSettings.value.keys.forEach { key ->
            fieldSettings.value[key]?.let { field ->
                ShowField(field, fieldValues, fieldErrors, readOnly = isReadOnly)
            }
        }

    }

    /**
     * Info icon tinted with the primary color, followed by the string resource describing the
     * allowed file types and size.
     */
    @Composable
    private fun MaxSizeUploadDocumentText(modifier: Modifier) {
        val myDark4 = colorResource(id = R.color.my_dark_4)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_info_new),
                contentDescription = "Image",
                modifier = Modifier
                    .size(30.dp)
                    .padding(end = dimensionResource(id = R.dimen.vertical_5dp)),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.my_primary_10)),
            )
            CustomText(
                text = stringResource(id = R.string.document_allowed_mimetypes_and_size),
                color = myDark4,
                fontSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                modifier = Modifier,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        }
    }

    /**
     * Document step: lists the required and optional document types with their state icons, a size
     * note, then one upload field per document type. isEnable false makes the upload fields
     * read-only.
     */
    @Composable
    fun SecondPageScreen(
        modifier: Modifier = Modifier,
        isEnable: Boolean
    ) {
        // Seeds the three document maps keyed by documentType when settings are present. A new
        // type starts with the files already attached to requestModel under that type, converted
        // to FileModel.
        LaunchedEffect(responseObj.value) {
            responseObj.value?.documents?.let { docs ->
                val fieldValues = documentsFieldValues.value.toMutableMap()
                val fieldErrors = documentsFieldErrors.value.toMutableMap()
                val fieldSettings = documentsFieldSettings.value.toMutableMap()

                docs.forEach { doc ->
                    val docType = doc.documentType ?: ""
                    if (!fieldValues.containsKey(docType)) {
                        fieldValues[docType] = mutableStateOf(
                            requestModel.documents?.filter { it.type == docType }
                                ?.map { it.toFileModel() } ?: mutableListOf()
                        )
                    } else {
                        // A type that already has an entry keeps its file list, but the list is
                        // placed in a new MutableState object.
                        fieldValues[docType] = mutableStateOf(fieldValues[docType]?.value ?: emptyList())
                    }

                    if (!fieldErrors.containsKey(docType)) {
                        fieldErrors[docType] = mutableStateOf(null)
                    }

                    // Settings are stored once per type, and the settings object is marked
                    // uploaded before it is stored.
                    if (!fieldSettings.containsKey(docType)) {
                        doc.uploaded = true
                        fieldSettings[docType] = doc
                    }
                }

                documentsFieldValues.value = fieldValues
                documentsFieldErrors.value = fieldErrors
                documentsFieldSettings.value = fieldSettings
            }
        }

        // contentIfNotHandled returns the payload only the first time, so re-reading the same
        // LiveData value on recomposition does not repeat the snackbar or append the file twice.
        viewModel.uploadSingleDocument.observeAsState().value?.let { event ->
            event.contentIfNotHandled?.let { (file, response) ->
                when (response) {
                    is Resource.Loading -> {
                        // Loading shows the progress bar; every other outcome hides it before
                        // handling the result.
                        showProgressBar(null, true)
                    }

                    is Resource.DataError -> {
                        showProgressBar(null, false)
                        // The payload is cast to ErrorManager. A null message means neither a
                        // snackbar nor a field error is shown.
                        val errorMessage = (response.response as ErrorManager).message
                        errorMessage?.let { errorMsg ->
                            val docType = file.document?.type
                            // A blank message is replaced by "unknown error" in both the snackbar
                            // and that document type's error slot.
                            requireView().showCustomSnackBar(
                                errorMsg.ifEmpty { "unknown error" },
                                Snackbar.LENGTH_SHORT,
                                type = CustomSnackBar.SnackBarType.ERROR
                            )
                            documentsFieldErrors.value[docType]?.apply {
                                value = errorMsg.ifEmpty { "unknown error" }
                            }
                        }
                    }

                    is Resource.Success -> {
                        showProgressBar(null, false)
                        // A successful upload clears the error shown under this document type.
                        val documentType = file.document?.type
                        documentsFieldErrors.value[documentType]?.apply {
                            value = null
                        }
                        val uploadDocumentResponse = response.response as UploadDocumentResponse?

                        val documentId = uploadDocumentResponse?.documentId
                        // Without a server document id, the file is not added to the list and only
                        // an error snackbar appears.
                        if (documentId.isNullOrBlank()) {
                            requireView().showCustomSnackBar(
                                "Empty document id",
                                Snackbar.LENGTH_SHORT,
                                type = CustomSnackBar.SnackBarType.ERROR
                            )
                        } else {
                            // The file gets the server id and is appended as a new list, so the
                            // state change reaches the upload field. requestModel.documents also
                            // gets an entry with that id, but only when its list is non-null.
                            val currentList = documentsFieldValues.value[documentType]?.value ?: emptyList()
                            // update file docId
                            file.document?.id = documentId
                            documentsFieldValues.value[documentType]?.apply {
                                value = currentList + file
                            }
                            requestModel.documents?.add(RequestDocumentV2(documentId))
                            requireView().showCustomSnackBar(
                                getString(R.string.file_uploaded_successfully),
                                Snackbar.LENGTH_SHORT,
                                type = CustomSnackBar.SnackBarType.SUCCESS
                            )
                        }
                    }

                    is Resource.Exception -> {
                        showProgressBar(null, false)
                        // Exception payloads are plain strings. A null string shows nothing, and a
                        // blank one becomes "unknown exception".
                        val exceptionMessage = response.response as String?
                        exceptionMessage?.let { excMsg ->
                            val documentType = file.document?.type
                            requireView().showCustomSnackBar(
                                excMsg.ifEmpty { "unknown exception" },
                                Snackbar.LENGTH_SHORT,
                                type = CustomSnackBar.SnackBarType.ERROR
                            )
                            documentsFieldErrors.value[documentType]?.apply {
                                value = excMsg.ifEmpty { "unknown exception" }
                            }
                        }
                    }
                }
            }
        }

        // Delete results only drive the progress bar and snackbars. removeDocument has already
        // taken the file out of the local list and the model before the delete call, and a failed
        // delete does not put it back.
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
                                type = CustomSnackBar.SnackBarType.ERROR
                            )
                        }
                    }

                    is Resource.Success -> {
                        showProgressBar(null, false)
                        // The success snackbar appears only when the removed file carried a
                        // non-blank id.
                        val docId = file.document?.id
                        if (!docId.isNullOrBlank()) {
                            requireView().showCustomSnackBar(
                                getString(R.string.document_deleted),
                                Snackbar.LENGTH_SHORT,
                                type = CustomSnackBar.SnackBarType.SUCCESS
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
                                type = CustomSnackBar.SnackBarType.ERROR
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
            // Section title for the documents step; the required and optional lists follow below
            // it.
            CustomText(
                text = stringResource(id = R.string.documents),
                color = colorResource(id = R.color.my_dark_4),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.vertical_10dp)),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )
        }

        // show required fields
        val requiredDocuments = documentsFieldSettings.value.filter { it.value.required == true }
        // Lists the types whose required flag is true. A type whose flag is null appears in
        // neither list, but it still gets an upload field further down.
        if (requiredDocuments.isNotEmpty()) {
            CustomText(
                text = stringResource(id = R.string.required_documents),
                color = colorResource(id = R.color.my_dark_4),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.vertical_12dp))
                    .padding(bottom = dimensionResource(R.dimen.vertical_5dp)),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )

            // Each entry is looked up again in the settings map and drawn with its status icon.
            requiredDocuments.keys.forEach { docType ->
                documentsFieldSettings.value[docType]?.let {
                    ShowRequiredDocumentText(it)
                }
            }
        }

        // show Optional fields
        val optionalDocuments = documentsFieldSettings.value.filter { it.value.required == false }
        // Lists the types whose required flag is false, under their own heading.
        if (optionalDocuments.isNotEmpty()) {
            CustomText(
                text = stringResource(id = R.string.optional_documents),
                color = colorResource(id = R.color.my_dark_4),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.vertical_12dp))
                    .padding(bottom = dimensionResource(R.dimen.vertical_5dp)),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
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
                textAlign = TextAlign.Start
            )
        }

        // show document field
        documentsFieldSettings.value.keys.forEach { docType ->
            documentsFieldSettings.value[docType]?.let {
                // One upload field per document type, in the settings map's insertion order.
                ShowDocumentField(it, isEnable)
            }
        }
    }

    /**
     * Status line for one document type. Attached files always show the success icon. Otherwise a
     * required type with a non-blank error shows the red cancel icon, and anything else shows the
     * neutral add icon. Example: a required type with no files after addAndValidateDocuments
     * flagged it shows the cancel icon on the error background.
     */
    @Composable
    fun ShowRequiredDocumentText(documentField: DocumentSettings) {
        val files = documentsFieldValues.value[documentField.documentType]?.value
        Row(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.vertical_5dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val size = 24.dp
            val isDocumentFieldSelected = !files.isNullOrEmpty()
            val isDocumentFieldInvalid =
                !documentsFieldErrors.value[documentField.documentType]?.value.isNullOrBlank()
            val isMandatoryFieldError = documentField.required == true && isDocumentFieldInvalid
            val icon = if (isDocumentFieldSelected) painterResource(id = R.drawable.ic_success_new)
            else {
                if (isMandatoryFieldError)
                    painterResource(id = R.drawable.ic_cancel_new) else painterResource(id = R.drawable.ic_add_new)
            }
            val bg = if (isDocumentFieldSelected) {
                colorResource(id = R.color.my_snack_bar_background_success_color)
            } else if (isMandatoryFieldError) {
                colorResource(id = R.color.my_snack_bar_background_error_color)
            } else colorResource(id = R.color.my_gray_5)
            // The inner padding differs per icon: 6dp for success, 8dp for error, 7dp for add.
            val padding: Dp = if (isDocumentFieldSelected) 6.dp else if (isMandatoryFieldError) 8.dp else 7.dp
            val colorFilter = if (isMandatoryFieldError) {
                ColorFilter.tint(color = colorResource(id = R.color.my_snack_bar_error_color))
            } else null
            Image(
                painter = icon,
                contentDescription = "Image",
                modifier = Modifier
                    .size(size = size)
                    .background(color = bg, shape = CircleShape)
                    .padding(all = padding),
                contentScale = ContentScale.Fit,
                colorFilter = colorFilter
            )
            CustomText(
                text = documentField.documentTypeLabel ?: "",
                color = colorResource(R.color.my_dark_4),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.vertical_10dp)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start)
        }
    }

    /**
     * Registers the SavedStateHandle observers, then returns a ComposeView that hosts the whole
     * screen.
     */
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


    /**
     * Receives results from destinations opened from this screen through the current back stack
     * entry's SavedStateHandle: the option picked on the selection screen and the file chosen on
     * the upload screen.
     */
    private fun setObservers() {

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FieldSelectValue>(
            "FIELD_SELECTED_OPTION_OBJECT"
        )?.observe(
            viewLifecycleOwner
        ) { value ->
            if (value.fieldKey.isNullOrBlank()){
                return@observe
            }
            if (value.selectedOption?.value.isNullOrBlank()){
                return@observe
            }

            // Writes the picked option into that field's value state. A key that was never seeded
            // is ignored.
            fieldValues.value[value.fieldKey]?.value?.value = value.selectedOption
            //remove the error
            fieldErrors.value = fieldErrors.value.toMutableMap().apply {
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
                // Only a FileModel that carries a document is uploaded, using the document's own
                // type.
                it.document?.apply {
                    uploadDocumentToServer(type, it)
                }
            }

        }


        //mark as processed
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FieldSelectValue>(
            "FIELD_SELECTED_OPTION_OBJECT"
        )

        // Both result keys are removed from the SavedStateHandle right after the observers are
        // registered.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FileModel>(
            "file_model"
        )
    }

    /**
     * A file not yet on the server gets a random UUID as its document id, plus the file's URL and
     * the given type, before upload. Already uploaded files keep their document data unchanged.
     */
    private fun uploadDocumentToServer(type: String, model: FileModel) {
        //give a not yet uploaded document its id, url and type
        model.document?.apply {
            if (model.uploaded.not()) {
                this.id = UUID.randomUUID().toString()
                this.url = model.url
                this.type = type
            }
        }

        //upload the document
        model.document?.apply {
            // The upload is requested only when the file has a document. Its result arrives
            // through uploadSingleDocument, observed in SecondPageScreen.
            viewModel.uploadSingleDocument(model)
        }
    }

    /**
     * Removes the file from its type's list by equality and drops the model's document entries
     * with the same id. This happens locally before, and regardless of, the server delete.
     */
    private fun removeDocument(type: String?, model: FileModel) {
        documentsFieldValues.value[type]?.value =
            documentsFieldValues.value[type]?.value.orEmpty() - model
        requestModel.documents?.removeAll(
            { it.documentId == model.document?.id }
        )
    }

    /**
     * The Safe Args model, when present, replaces requestModel; otherwise the model built in
     * onAttach is kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was opened without
        // arguments. A new request carries no model, so the one onAttach built stays.
        requestModel = DynamicRequestFragmentArgs.fromBundle(requireArguments()).dynamicRequestModel ?: requestModel


    }

    /**
     * Full request screen: toolbar, step buttons at the bottom, a comments button for existing
     * requests, and the content for the current step (once countDynamicRequestSteps has counted
     * the steps of the loaded settings).
     */
    @Preview(showBackground = true)
    @Composable
    fun DynamicRequestScreen(
        modifier: Modifier = Modifier
    ) {


        // An existing request is shown read-only
        var blockScreenState by remember {
            // Computed once per composition through remember. A non-blank requestId means a filed
            // request, which disables inputs and changes the button labels.
            mutableStateOf(!Objects.isNull(requestModel.requestId) && !requestModel.requestId.isNullOrBlank())
        }
        // The bottom bar holds the step buttons and the floating button opens comments. The
        // content draws the stepper and the current step once the settings are loaded.
        Scaffold(
            topBar = {
                CustomToolbar(
                    title = if (!Objects.isNull(requestModel.requestType)) if (requestModel.requestType.isNullOrBlank()) "Unknown request" else requestModel.requestType!! else "Unknown request",
                ) {
                    if (!Objects.nonNull(findNavController())) {
                        findNavController().navigateUp()
                    } else {
                        NavigationController.navigateUp(findNavController())
                    }
                }
            },
            bottomBar = {
                Column(
                    modifier = Modifier
                        .background(colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite))
                        .padding(fontDimensionResourceDp(R.dimen.vertical_10dp))
                ) {
                    // Before the last step the label is "next step" (or "View more" when
                    // read-only). On the last step it is submit, or close for a filed request.
                    CustomButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = if (currentStepState.intValue < this@DynamicRequestFragment.stepCountState.intValue) {
                            if (!blockScreenState) stringResource(id = R.string.next_step) else "View more"
                        } else if (currentStepState.intValue == stepCountState.intValue) {
                            if (blockScreenState) stringResource(id = R.string.close_request_2) else stringResource(
                                id = R.string.submit
                            )
                        } else stringResource(id = R.string.submit),
                        textSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                        fontWeight = FontWeight.SemiBold,
                        backgroundColor = colorResource(id = R.color.my_primary_10),
                        textColor = white,
                        onClick = {

                            when (currentStepState.intValue) {
                                // On step 1, a filed request just advances; an editable one must
                                // pass validateFields first.
                                1 -> {
                                    if (blockScreenState) {
                                        goToNextStep()
                                    } else {
                                        validateFields()
                                    }
                                }

                                // Read-only: leave when this is the last step, otherwise advance.
                                // Editable: check the documents, or the terms when step 2 shows them.
                                2 -> {
                                    if (blockScreenState) {
                                        if (currentStepState.intValue == stepCountState.intValue) {
                                            if (!Objects.nonNull(findNavController())) {
                                                findNavController().navigateUp()
                                            } else {
                                                NavigationController.navigateUp(findNavController())
                                            }
                                        } else {
                                            goToNextStep()
                                        }
                                    } else if (responseObj.value?.documents?.isEmpty() == true) {
                                        validateTermsAndConditions()
                                    } else {
                                        addAndValidateDocuments()
                                    }
                                }

                                // Step 3 is reached only through goToNextStep. A filed request
                                // leaves the screen; an editable one checks the terms and submits.
                                3 -> {
                                    if (blockScreenState) {
                                        if (!Objects.nonNull(findNavController())) {
                                            findNavController().navigateUp()
                                        } else {
                                            NavigationController.navigateUp(findNavController())
                                        }
                                    } else {
                                        validateTermsAndConditions()
                                    }
                                }
                            }
                        },
                    )
                    // The back button appears from step 2 onward and only moves the step; it runs
                    // no validation.
                    if (currentStepState.intValue > 1) {
                        ButtonWithBorder(
                            text = if (!blockScreenState) stringResource(id = R.string.previous_step) else "Back",
                            textSize = R.dimen.text_tab_size,
                            fontWeight = FontWeight.SemiBold,
                            textColor = colorResource(id = R.color.my_primary_10),
                            backgroundColor = Color.Transparent,
                            borderColor = colorResource(id = R.color.my_primary_10),
                            onClick = {
                                goToPreviousStep()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = dimensionResource(id = R.dimen.vertical_10dp)
                                )
                        )
                    }
                }
            },
            floatingActionButton = {
                if (!Objects.isNull(requestModel.requestId) && !requestModel.requestId.isNullOrBlank())
                    FloatingActionButton(
                        onClick = {
                            requestModel.requestId?.let {
                                // Opens the comments screen with the request id and the whole
                                // model.
                                findNavController().navigate(
                                    DynamicRequestFragmentDirections.actionDynamicRequestFragmentToCommentsFragment(
                                        it,
                                        itemV2 = requestModel
                                    )
                                )
                            }
                        },
                        modifier = Modifier
                            .border(
                                width = (1.5).dp,
                                color = colorResource(R.color.my_primary_10),
                                shape = CircleShape
                            ).clip(CircleShape),
                        containerColor = Color.White,
                        contentColor = colorResource(R.color.my_primary_10)
                    ) {
                        Icon(

                            imageVector = Icons.Filled.Add, contentDescription = "Localized description",
                            tint = colorResource(R.color.my_primary_10)
                        )
                    }
            },
            content = { p ->
                var isLoading by remember {
                    // True until the first settings result arrives; used to tell "still loading"
                    // apart from "loaded with no settings".
                    mutableStateOf(true)
                }
                Column(
                    modifier = Modifier
                        .padding(p)
                        .fillMaxSize()
                        .background(colorResource(id = R.color.my_background_white)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Each settings event is consumed once through getContentIfNotHandled, so
                    // recomposition does not reapply it.
                    viewModel.responseRequestSettings.observeAsState().value?.getContentIfNotHandled()?.let { resource ->
                        when (resource) {
                            is Resource.Loading -> {
                                isLoading = true
                                showProgressBar(null, true)
                            }

                            is Resource.Success -> {
                                isLoading = false
                                showProgressBar(null, false)
                                // Storing the settings in the fragment's state restarts the
                                // LaunchedEffects keyed on responseObj: step counting and the
                                // seeding in both page screens.
                                val responseObj = resource.response as RequestSettingsResponse
                                this@DynamicRequestFragment.responseObj.value = responseObj
                            }

                            is Resource.DataError -> {
                                isLoading = false

                                showProgressBar(null, false)
                                (resource.response as ErrorManager).error?.let { err ->
                                    showCustomSnackBar(
                                        requireView(), err,
                                        Snackbar.LENGTH_SHORT,
                                        CustomSnackBar.SnackBarType.ERROR
                                    )
                                }
                            }

                            is Resource.Exception -> {
                                isLoading = false
                                showProgressBar(null, false)

                                // Here the exception payload is cast to a non-null String.
                                val err = resource.response as String
                                showCustomSnackBar(
                                    requireView(), err,
                                    Snackbar.LENGTH_SHORT,
                                    CustomSnackBar.SnackBarType.ERROR
                                )
                            }
                        }
                    }


                    // For a filed request, the server's document list replaces
                    // requestModel.documents. The documents step seeds its lists from that field
                    // only for types it has not seeded yet.
                    viewModel.responseRequestById.observeAsState().value?.getContentIfNotHandled()
                        ?.let { resource ->
                            when (resource) {
                                is Resource.Loading -> {
                                    showProgressBar(null, true)
                                }

                                is Resource.Success -> {
                                    showProgressBar(null, false)
                                    // The response may be null, in which case documents is set to
                                    // null.
                                    val responseObj = resource.response as RequestResponseV2?
                                    requestModel.documents = responseObj?.documents
                                }

                                is Resource.DataError -> {
                                    showProgressBar(null, false)
                                    (resource.response as ErrorManager).error?.let { err ->
                                        showCustomSnackBar(
                                            requireView(), err,
                                            Snackbar.LENGTH_SHORT,
                                            CustomSnackBar.SnackBarType.ERROR
                                        )
                                    }
                                }

                                is Resource.Exception -> {
                                    showProgressBar(null, false)
                                    val err = resource.response as String
                                    showCustomSnackBar(
                                        requireView(), err,
                                        Snackbar.LENGTH_SHORT,
                                        CustomSnackBar.SnackBarType.ERROR
                                    )

                                }
                            }
                        }

                    // Submit results: a success with a non-blank requestId shows a snackbar and
                    // navigates to the thanks screen with that id and the request type.
                    viewModel.responseSubmitRequest.observeAsState().value?.getContentIfNotHandled()
                        ?.let { resource ->
                            when (resource) {
                                is Resource.Loading -> {
                                    showProgressBar(null, true)

                                }

                                is Resource.Success -> {
                                    showProgressBar(null, false)
                                    val responseObj = resource.response as SubmitRequestResponse?


                                    if (!Objects.isNull(responseObj?.requestId) && !responseObj?.requestId.isNullOrBlank()) {

                                        showCustomSnackBar(
                                            requireView(),
                                            getString(R.string.request_submitted_successfully),
                                            Snackbar.LENGTH_SHORT,
                                            CustomSnackBar.SnackBarType.SUCCESS
                                        )
                                        findNavController().navigate(

                                            DynamicRequestFragmentDirections.actionDynamicRequestFragmentToThanksSubmittingRequestFragment(
                                                ID = responseObj?.requestId ?: "",
                                                REQUEST = requestModel.requestType ?: ""
                                            )

                                        )

                                    } else {
                                        // A success without a usable requestId is reported as an
                                        // error and the user stays on the form.
                                        showCustomSnackBar(
                                            requireView(),
                                            "Unknown error",
                                            Snackbar.LENGTH_SHORT,
                                            CustomSnackBar.SnackBarType.ERROR
                                        )
                                    }
                                }

                                is Resource.DataError -> {
                                    showProgressBar(null, false)
                                    (resource.response as ErrorManager).message?.let { message ->
                                        showCustomSnackBar(
                                            requireView(),
                                            if (message.isNotEmpty()) message else "unknown error",
                                            Snackbar.LENGTH_SHORT,
                                            CustomSnackBar.SnackBarType.ERROR
                                        )
                                    }
                                }

                                is Resource.Exception -> {
                                    showProgressBar(null, false)
                                    (resource.response as String?)?.let { message ->
                                        showCustomSnackBar(
                                            requireView(),
                                            if (message.isNotEmpty()) message else "unknown exception",
                                            Snackbar.LENGTH_SHORT,
                                            CustomSnackBar.SnackBarType.ERROR
                                        )
                                    }
                                }
                            }
                        }



                    // The save-draft result is read from a flow on every recomposition. Each
                    // branch below calls resetSaveDraftState so the same result does not trigger
                    // the snackbar and navigation again.
                    val saveDraftResult =
                        viewModel.saveDraftMutableLiveData.collectAsState().value

                    if (Objects.nonNull(saveDraftResult)) {
                        if (saveDraftResult!!.isSuccess) {
                            showCustomSnackBar(
                                requireView(), getString(R.string.success),
                                Snackbar.LENGTH_SHORT,
                                CustomSnackBar.SnackBarType.SUCCESS
                            )
                            if (!Objects.nonNull(findNavController())) {
                                findNavController().navigateUp()
                            } else {
                                NavigationController.navigateUp(findNavController())
                            }
                            // After a successful save, the screen navigates up and the state is
                            // reset.
                            viewModel.resetSaveDraftState()
                        }
                        // A failure shows the exception message, when it has one, and resets the
                        // state.
                        saveDraftResult!!.exceptionOrNull()?.let { e ->
                            e.message?.let { err ->
                                showCustomSnackBar(
                                    requireView(), err,
                                    Snackbar.LENGTH_SHORT,
                                    CustomSnackBar.SnackBarType.ERROR
                                )
                            }

                            viewModel.resetSaveDraftState()
                        }


                    }


                    // Runs again only when a different settings value is set, not on every
                    // recomposition. The steps are counted from the settings, so the step content
                    // below shows once they are loaded.
                    LaunchedEffect(responseObj.value) {
                        responseObj.value?.let {
                            countDynamicRequestSteps()
                        }
                    }

                    // Step content needs both loaded settings and a counted step total above zero.
                    // While loading, neither the steps nor the empty message are drawn.
                    if (Objects.nonNull(responseObj.value) && this@DynamicRequestFragment.stepCountState.intValue > 0) {
                        responseObj.value?.let { responseObj ->
                            Stepper(
                                modifier = Modifier.fillMaxWidth()
                                    .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_15dp)),
                                steps = stepCountState.intValue,
                                currentStep = currentStepState,
                                isCompleted = blockScreenState
                            )

                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_15dp))
                                    .weight(1f)
                                    .verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Step 2 shows documents when the settings list any, and the terms
                                // when the list is empty. A null document list draws nothing on
                                // step 2.
                                when (currentStepState.intValue) {
                                    1 -> {
                                        FirstPageScreen(
                                            isReadOnly = blockScreenState
                                        )
                                    }

                                    2 -> {
                                        responseObj.documents?.let { dcsList ->
                                            if (dcsList.isNotEmpty())
                                                SecondPageScreen(
                                                    isEnable = !blockScreenState
                                                )
                                            else {
                                                ThirdPageScreen(
                                                    enable = !blockScreenState
                                                )
                                            }
                                        }
                                    }

                                    3 -> {
                                        ThirdPageScreen(
                                            enable = !blockScreenState
                                        )
                                    }
                                }
                            }
                        }
                    } else if (!isLoading && responseObj.value == null) {
                        EmptyItems(
                            text = "There's no settings for this property",
                            modifier = Modifier.fillMaxSize()
                        )
                    }


                }
            }

        )
    }

    /**
     * Rebuilds requestModel.pages from fieldValues by grouping the fields on their (pageId,
     * sectionId) pair and turning each value into what the request sends. Required fields left
     * empty get an error message as a side effect, which validateFields then counts.
     */
    private fun setModelWithFieldsValues() {
        val groupedFields = arrayListOf<RequestPage>()
        // Example: fields a and b on ("p1","s1") and c on ("p1","s2") give two groups, which end
        // up as one page p1 holding sections s1 and s2.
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
                            // Strings: a required field that is blank or whitespace is flagged,
                            // and the text is sent as is.
                            if (fieldModel.required == true && fieldData.isBlank()) {
                                fieldErrors.value[fieldKey]?.value =
                                    getString(R.string.this_field_required)
                            }
                            fieldData
                        }

                        is Int -> {
                            // Ints: zero counts as empty for a required field, and the number is
                            // sent as text.
                            if (fieldModel.required == true && fieldData == 0) {
                                fieldErrors.value[fieldKey]?.value =
                                    getString(R.string.this_field_required)
                            }
                            fieldData.toString()
                        }

                        is Boolean -> {
                            // Booleans: a required checkbox that is unchecked is flagged, and
                            // "true" or "false" is sent.
                            if (fieldModel.required == true && !fieldData) {
                                fieldErrors.value[fieldKey]?.value =
                                    getString(R.string.this_field_required)
                            }
                            fieldData.toString()
                        }

                        is PageSectionFieldOption -> {
                            // Options: a required select with a blank option value is flagged. The
                            // "unit" key sends the whole option object; every other key sends only
                            // its value string.
                            if (fieldModel.required == true && fieldData.value.isNullOrBlank()) {
                                fieldErrors.value[fieldKey]?.value =
                                    getString(R.string.this_field_required)
                            }
                            // Any other value type, including null, is sent as "" and is not
                            // checked.
                            if (fieldKey == "unit") fieldData else fieldData.value.orEmpty()
                        }

                        else -> ""
                    }
                )
            }
            // Merge into an already built page and section with the same ids, or add new ones
            val page = groupedFields.find { it.pageId == pageId }
            // A page with the same id is reused, so all sections of one page end up under a single
            // RequestPage.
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

        // Replaces the model's pages entirely with the rebuilt list.
        requestModel.pages = groupedFields
    }

    // Checks the required documents, then moves to the next step or submits the request
    private fun validateDocuments() {
        // Reassigning a copy republishes the error map before the errors are read.
        this@DynamicRequestFragment.documentsFieldErrors.value =
            documentsFieldErrors.value.toMutableMap()
        // Only errors on required types block the step. Example: a failed upload on an optional
        // type leaves a message but does not count.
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

        // Any blocking error keeps the user on this step behind one generic snackbar.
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
                    // Advances while steps remain. On the last counted step it marks the terms
                    // accepted and submits, without showing a terms step.
                    goToNextStep()
                else {
                    // Last step: accept the terms and submit the request
                    requestModel.termsAndConditionAccepted = true
                    // The outcome arrives through responseSubmitRequest, observed in
                    // DynamicRequestScreen.
                    viewModel.submitRequest(requestModel)
                }
            }

        }
    }

    // Collects the field values into the request model and moves on only when no field has an error
    private fun validateFields() {
        // The model is built first because that pass writes the "required" errors that are counted
        // next. Any non-blank error blocks the step, including one an input set for its own format
        // check.
        setModelWithFieldsValues()
        this@DynamicRequestFragment.fieldErrors.value =
            fieldErrors.value.toMutableMap()
        // Empty-string errors do not count, since only non-blank messages are kept.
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

    @Composable
    fun ThirdPageScreen(enable: Boolean) {
        // The terms body is read once when this step first composes; later settings changes do not
        // update it.
        val termsState by remember { mutableStateOf(responseObj.value?.termsAndConditions?.body) }
        // Runs once each time the step enters composition and restores the checkbox from the
        // model, so an accepted draft shows as checked.
        LaunchedEffect(Unit) {
            checkTermsState.value =
                requestModel.termsAndConditionAccepted ?: false
        }
        // Terms & Conditions Section (HTML)
        // Show terms if available
        if (!termsState.isNullOrBlank()) {
            // Title
            CustomText(
                stringResource(R.string.terms_and_sign_conditions),
                colorResource(R.color.my_dark_4),
                fontDimensionResourceSp(R.dimen.text_normal_size),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.vertical_20dp)),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )

            // The terms are drawn from HTML markup; the null check above makes the non-null
            // assertion hold.
            CustomHtmlText(
                html = termsState!!, modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.vertical_12dp)
                )
            )

            // Agree Checkbox
            ChooseCheckField(
                Modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                stringResource(R.string.agree_with_the_terms_and_conditions),
                checkTermsState.value,
                true,
                errorState = errorTermsState, isEnabled = enable
            ) {
                // Only the checkbox state changes here; the model's accepted flag is set when the
                // request is submitted.
                checkTermsState.value = it
            }
        } else {
            // If terms are empty, show fallback text (NO terms)
            CustomText(
                stringResource(R.string.no_terms),
                colorResource(R.color.my_dark_4),
                fontDimensionResourceSp(R.dimen.text_normal_size),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.vertical_20dp)),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )
        }



    }


    /**
     * Submits with terms accepted when the box is checked. Otherwise it sets the checkbox error
     * and shows the same text in a snackbar, and nothing is sent.
     */
    private fun validateTermsAndConditions() {
                if (checkTermsState.value) {
                    requestModel.termsAndConditionAccepted = true
                    viewModel.submitRequest(requestModel)
                } else {
                    errorTermsState.value = getString(R.string.agree)
                    showCustomSnackBar(
                        requireView(), getString(R.string.agree),
                        Snackbar.LENGTH_SHORT, CustomSnackBar.SnackBarType.ERROR
                    )
                }

    }



    /**
     * Upload field for one document type, bound to that type's file list and error state. An
     * unknown type gets a remembered empty error state so the field still has one.
     */
    @Composable
    fun ShowDocumentField(
        documentField: DocumentSettings, isEnabled: Boolean
    ) {
        DocumentInputField(
            modifier = Modifier,
            title = documentField.documentTypeLabel ?: "",
            isRequired = documentField.required ?: false,
            documents = documentsFieldValues.value[documentField.documentType],
            errorState = documentsFieldErrors.value[documentField.documentType]
                ?: remember { mutableStateOf(null) },
            onUploadClick = {
                if (hasNoPermission()) {
                    requestPermissions()
                } else {
                    // Get type of document that needed to be upload
                    if (!documentField.documentType.isNullOrBlank()) {
                        // The upload screen receives an "unknown_type" list holding the type and
                        // its label, or the type again when the label is null. It sends the chosen
                        // file back under "file_model".
                        val arg = Bundle()
                        arg.putStringArrayList(
                            "unknown_type", arrayListOf(
                                documentField.documentType, documentField.documentTypeLabel
                                    ?: documentField.documentType
                            )
                        )
                        // Navigation happens only for a non-blank document type; otherwise the
                        // click does nothing.
                        findNavController().navigate(
                            R.id.docuementUploadFragment, arg
                        )
                    }
                }
            },
            onRemoveDocument = { fileModel ->
                documentField.documentType?.let { it1 ->
                    removeDocument(
                        it1, fileModel
                    )
                    // The local list is updated first, and the server delete is sent only when the
                    // file has a non-blank id.
                    fileModel.document?.id?.let { id ->
                        if (id.isNotBlank())
                            viewModel.deleteDocument(
                                fileModel, id
                            )
                    }
                }
            },
            onPreviewDocument = {
                onOpenFile(it, null)
            },
            isReadOnly = !isEnabled
        )
    }

    /**
     * Chooses the input composable from fieldType and binds it to the field's value and error
     * states. Each callback writes the new value straight into the FieldModel state. An unknown
     * type draws nothing.
     */
    @Composable
    fun ShowField(field : PageSectionFieldSettings,
                  fieldValues : MutableState<Map<String, FieldModel>>,
                  fieldErrors : MutableState<Map<String, MutableState<String?>>>,
                  modifier: Modifier = Modifier,
                  readOnly : Boolean
    ){
        // Single-line text: the initial text is the stored value only when it is a String; other
        // types show as empty.
        if(field.fieldType == FieldType.single_line_text.fieldType){
            TextInputShortText(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                hint = "Enter ${field.label?:""}",
                required = field.required?:false,
                initialValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
                label = field.label?:"",
                containerColor = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enabled = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
            }
        }else if(field.fieldType == FieldType.multiline_text.fieldType){
            // Multi-line text uses the same input as single-line text with isMultiLine set.
            TextInputShortText(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                hint = "Enter ${field.label?:""}",
                required = field.required?:false,
                initialValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
                label = field.label?:"",
                isMultiLine = true,
                containerColor = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enabled = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
            }
        }else if(field.fieldType == FieldType.email.fieldType){
            // Email input; the text is kept as typed, and any check is left to TextInputEmail and
            // its error state.
            TextInputEmail(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                hint = "Enter ${field.label?:""}",
                isRequired = field.required?:false,
                initialValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
                label = field.label?:"",
                containerColor = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enabled = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
            }
        }else if(field.fieldType == FieldType.phone.fieldType){
            // Phone input, bound the same way as the text inputs.
            TextInputPhone(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                hint = "Enter ${field.label?:""}",
                isRequired = field.required?:false,
                initialValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
                label = field.label?:"",
                containerColor = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enabled = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
            }
        }else if(field.fieldType == FieldType.number.fieldType){
            // Number input: min and max from the settings are passed through, and the value is
            // stored as the text the input returns.
            TextInputNumber(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                hint = "Enter ${field.label?:""}",
                initialValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
                minValue = field.min,
                maxValue = field.max,
                label = field.label?:"",
                required = field.required?:false,
                backgroundColor = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enabled = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
            }
        }else if(field.fieldType == FieldType.date.fieldType){
            // Date input with today as the earliest pickable date. The picked text also goes to
            // requestModel.startDate, so the last date picked in any date field sets it.
            TextInputDateTime(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                label = field.label?:"",
                isRequired = field.required?:false,
                initialText = fieldValues.value[field.fieldKey]?.value?.value as? String,
                minDate = Date(),
                containerColor = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                pickable = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
                // The date picker leaves the error to its caller: a picked date clears it.
                fieldErrors.value[field.fieldKey]?.value = null
                requestModel.startDate = it
            }
        }else if(field.fieldType == FieldType.date_time.fieldType){
            // Date-time input, handled like the date input, including writing startDate.
            TextInputDateTime(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                label = field.label?:"",
                isRequired = field.required?:false,
                initialText = fieldValues.value[field.fieldKey]?.value?.value as? String,
                minDate = Date(),
                containerColor = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                pickable = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
                fieldErrors.value[field.fieldKey]?.value = null
                requestModel.startDate = it
            }
        }else if(field.fieldType == FieldType.date_range.fieldType){
            // Date range input, bound the same way as the date input and also writing startDate.
            TextInputDateTime(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                label = field.label?:"",
                isRequired = field.required?:false,
                initialText = fieldValues.value[field.fieldKey]?.value?.value as? String,
                containerColor = colorResource(R.color.colorWhite),
                minDate = Date(),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                pickable = readOnly.not()
            ){
                fieldValues.value[field.fieldKey]?.value?.value = it
                fieldErrors.value[field.fieldKey]?.value = null
                requestModel.startDate = it
            }
        }else if(field.fieldType == FieldType.checkbox.fieldType){
            // Checked only when the stored value is exactly true, so the seeded "" shows as
            // unchecked.
            ChooseCheckField(
                modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                text = field.label?:"",
                isChecked = fieldValues.value[field.fieldKey]?.value?.value == true,
                isRequired = field.required?:false,
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                isEnabled = readOnly.not()
            ){ check ->
                fieldValues.value[field.fieldKey]?.value?.value = check
            }
        }else if(field.fieldType == FieldType.radio.fieldType){
            // A radio field without options draws an empty box in its place.
            if(field.values != null){
                ChooseRadioField(
                    title = field.label?:"",
                    required = field.required?:false,
                    initialValue = fieldValues.value[field.fieldKey]?.value?.value as? String,
                    options = field.values?:ArrayList(),
                    modifier = modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                    errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                    enabled = readOnly.not()
                ) {
                    fieldValues.value[field.fieldKey]?.value?.value = it
                    // The radio field leaves the error to its caller: a choice clears it.
                    fieldErrors.value[field.fieldKey]?.value = null
                }
            }else{
                Box(modifier)
            }
        }else if(field.fieldType == FieldType.select.fieldType){
            // Holds the label shown in the select input. It is filled from the stored option; a
            // value that is not an option leaves it empty.
            var selectStr = remember { mutableStateOf("") }

            // Keep the shown text in sync with the option picked on the selection screen
            LaunchedEffect(fieldValues.value[field.fieldKey]?.value) {
                // Keyed on the field's value holder, so it runs when the field enters composition
                // and copies the stored option's label into the text.
                fieldValues.value[field.fieldKey]?.value?.value?.let { value ->
                    (value as? PageSectionFieldOption)?.let { city ->
                        selectStr.value = city.label ?: ""
                    }
                }
            }
            TextInputSelect(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
                hint = "Select ${field.label?:""}",
                required = field.required?:false,
                selectItem = selectStr,
                label = field.label?:"",
                containerColor = colorResource(R.color.colorWhite),
                errorState = fieldErrors.value[field.fieldKey] ?: remember { mutableStateOf(null) },
                enabled = readOnly.not()
            ) {
                // With options in the settings, the selection screen opens. The pick comes back
                // through FIELD_SELECTED_OPTION_OBJECT in setObservers.
                val settings = fieldSettings.value[field.fieldKey]
                if(settings != null && !settings.values.isNullOrEmpty()){
                    findNavController().navigate(
                        DynamicRequestFragmentDirections.actionDynamicRequestFragmentToSelectItemSettingsFragment(settings)
                    )
                }else{
                    // Without options, an error snackbar appears; -1 is Snackbar.LENGTH_SHORT.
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

    // Flags required document fields that have no files, then runs the document validation
    private fun addAndValidateDocuments() {
        // Marks every required type whose file list is empty, then validates. Example: a required
        // "passport" type with no files gets "this field is required", and validateDocuments then
        // blocks the step.
        hasSnackBarShown.value = false
        val documentFieldValues = documentsFieldValues.value
        for ((fieldName, stateList) in documentFieldValues) {
            val setting = documentsFieldSettings.value[fieldName]
            if (setting?.required == true && stateList.value.isEmpty()) {
                documentsFieldErrors.value[fieldName]?.value = getString(R.string.this_field_is_required)
            }
        }
        validateDocuments()
    }

    /**
     * The cap of 3 matches the highest step the screen draws, independent of stepCountState.
     */
    private fun goToNextStep(){
        if (currentStepState.intValue < 3){
            currentStepState.intValue = currentStepState.intValue +1
        }
    }
    /**
     * Step 1 is the floor; the back button is shown only above it.
     */
    private fun goToPreviousStep(){
        if (currentStepState.intValue> 1){
            currentStepState.intValue = currentStepState.intValue -1
        }
    }


    /**
     * Reads the arguments before super.onAttach. A non-blank requestType and propertyGroupId go
     * into the new model, but a parcelled model then replaces that model whole. A parcelled model
     * with a requestId also loads the stored request.
     */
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
            // From API 33 the typed getParcelable overload is used; older versions use the untyped
            // one.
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
            // Settings are requested only when both the request type and the property group id are
            // non-blank. Otherwise none arrive and the screen shows the empty message.
            if (!requestModel.requestType.isNullOrBlank() && !requestModel.propertyGroupId.isNullOrBlank()){
                viewModel.getAvailableRequests(requestModel.requestType?: "", requestModel.propertyGroupId!!)
            }
        }
        super.onAttach(context)
    }
}
