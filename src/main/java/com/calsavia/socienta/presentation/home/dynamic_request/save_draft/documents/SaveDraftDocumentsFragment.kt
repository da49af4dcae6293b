/*
 * Shows a read-only list of document fields inside a Compose screen hosted by a fragment. The
 * screen walks the document files map held by DynamicRequestViewModel and looks up each key's
 * DocumentSettings. Each match is drawn as one AddDraftDocumentInputField. The toolbar's back
 * action pops the navigation stack. Both maps are read through `.value` during composition.
 */
package com.calsavia.socienta.presentation.home.dynamic_request.save_draft.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.responses.v2.DocumentSettings
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.fontDimensionResourceDp
import com.calsavia.socienta.presentation.components.document_field.AddDraftDocumentInputField
import com.calsavia.socienta.presentation.home.dynamic_request.DynamicRequestViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

/**
 * The annotation's argument names the real superclass because the class extends the generated
 * Hilt_ base, through which the view model is injected.
 */
@AndroidEntryPoint(Fragment::class)
class SaveDraftDocumentsFragment : Hilt_SaveDraftDocumentsFragment() {

    /**
     * viewModels() scopes this view model to the fragment, so every map read below comes from this
     * fragment's instance.
     */
    private val viewModel : DynamicRequestViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's root view is a ComposeView built on the fragment's context, so the whole
        // UI is drawn by the composable below.
        return requireContext().let {
            ComposeView(it).apply {
                setContent {
                    SaveDraftDocumentsScreen()
                }
            }
        }
    }

    @Composable
    fun SaveDraftDocumentsScreen(){
        // Scaffold hands its inner padding in as `it`, which the column applies first so content
        // starts below the toolbar.
        Scaffold (topBar = {
            CustomToolbar(
                title = stringResource(R.string.previously_used),
                onBackClick = {
                    findNavController().navigateUp()
                }
            )
        },){
            // The background is set after the Scaffold padding, so it fills only the area below
            // the bar. verticalScroll comes last, so it scrolls the content inside the side and
            // bottom padding.
            Column(modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .background(colorResource(R.color.my_background_white))
                .padding(horizontal = fontDimensionResourceDp(R.dimen.vertical_15dp))
                .padding(bottom = fontDimensionResourceDp(R.dimen.vertical_15dp))
                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only documents that have settings are shown
                for(data in viewModel.sharedDocumentsFieldFilesValues.value){
                    // Suppose the files map has keys A and B but the settings map has only A. Then
                    // only A's field is drawn, and B is skipped by the null-safe let.
                    val documentField = viewModel.sharedDocumentsFieldSettings.value[data.key]
                    documentField?.let { it1 -> ShowDocumentField(it1) }
                }
            }
        }
    }

    @Composable
    fun ShowDocumentField(documentField: DocumentSettings){
        // A null label becomes an empty title, and a null required flag counts as optional.
        val documentTypeLabel = documentField.documentTypeLabel ?: ""
        val required = documentField.required ?: false
        // The files are read by the setting's documentType and passed as the third positional
        // argument, so they can be null.
        val files = viewModel.sharedDocumentsFieldFilesValues.value.get(documentField.documentType)
        // Remembered so the message survives recomposition. It starts with no message (blank).
        val message = remember {
            mutableStateOf("")
        }
        // errorState receives the MutableState object itself, not its string, which lets the field
        // read the current message.
        AddDraftDocumentInputField(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.vertical_12dp)),
            title = documentTypeLabel,
            isRequired = required,
            files,
            errorState = message,
            onClick = {}
        )
    }
}
