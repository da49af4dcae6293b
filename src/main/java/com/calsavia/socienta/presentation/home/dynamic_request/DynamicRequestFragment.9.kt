package com.calsavia.socienta.presentation.home.dynamic_request

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.remote.responses.v2.DocumentSettings
import com.calsavia.socienta.data.remote.responses.v2.RequestSettingsResponse
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.presentation.components.CustomHtmlText
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.choose_field.ChooseCheckField
import com.calsavia.socienta.presentation.components.document_field.DocumentInputField
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DynamicRequestFragment : Hilt_DynamicRequestFragment() {
    companion object {
    }

    /**
     * Must be assigned before any composable or validateTermsAndConditions runs, or access throws.
     */
    private lateinit var requestModel: DynamicRequestModel
    val responseObj: MutableState<RequestSettingsResponse?> = mutableStateOf(null)
    /**
     * Both maps are keyed by documentType, and each type gets its own inner state.
     */
    private val documentsFieldValues: MutableState<MutableMap<String, MutableState<MutableList<FileModel>>>> =
        mutableStateOf(mutableMapOf())
    private val documentsFieldErrors: MutableState<MutableMap<String, MutableState<String?>>> =
        mutableStateOf(mutableMapOf())
    private lateinit var checkTermsState: MutableState<Boolean>
    private lateinit var errorTermsState: MutableState<String?>



    @Composable
    fun ThirdPageScreen(enable: Boolean) {
        // remember has no key, so the terms body is read once on first composition, and later
        // changes to responseObj do not refresh this screen.
        val termsState by remember { mutableStateOf(responseObj.value?.termsAndConditions?.body) }
        // Runs once each time this screen enters composition and resets the checkbox from the
        // model, so any unsaved tick is overwritten. A null flag counts as not accepted.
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

            // termsState is non-null here because this branch follows the isNullOrBlank check.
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
                errorText = errorTermsState, readOnly = !enable
            ) {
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


    private fun validateTermsAndConditions() {
                // The request is submitted only when the box is ticked. The accepted flag is
                // written to the model before submitting, so the request carries it.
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



    @Composable
    fun ShowDocumentField(
        documentField: DocumentSettings, isEnabled: Boolean
    ) {
        // Types with no entry in documentsFieldErrors get a remembered local error state, so the
        // field still has an error holder.
        DocumentInputField(
            modifier = Modifier,
            title = documentField.documentTypeLabel ?: "",
            isMandatory = documentField.required ?: false,
            values = documentsFieldValues.value[documentField.documentType],
            errorText = documentsFieldErrors.value[documentField.documentType]
                ?: remember { mutableStateOf(null) },
            onAdd = {
                if (hasNoPermission()) {
                    requestPermissions()
                } else {
                    // Get type of document that needed to be upload
                    if (!documentField.documentType.isNullOrBlank()) {
                        val arg = Bundle()
                        // Passes two entries, the type and then its label. The label falls back to
                        // the type when it is null, so the list always has two non-null items.
                        arg.putStringArrayList(
                            "unknown_type", arrayListOf(
                                documentField.documentType, documentField.documentTypeLabel
                                    ?: documentField.documentType
                            )
                        )
                        findNavController().navigate(
                            R.id.docuementUploadFragment, arg
                        )
                    }
                }
            },
            onRemove = { fileModel ->
                documentField.documentType?.let { it1 ->
                    removeDocument(
                        it1, fileModel
                    )
                    // The file is always dropped locally first. The server delete runs only when
                    // the file has a non-blank document id; files without one are only removed
                    // from the map.
                    fileModel.document?.id?.let { id ->
                        if (id.isNotBlank())
                            viewModel.deleteDocument(
                                fileModel, id
                            )
                    }
                }
            },
            onOpen = {
                onOpenFile(it)
            },
            isEnabled = isEnabled
        )
    }

}
