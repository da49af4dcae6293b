/*
 * Shows community documents with Compose inside a fragment. onCreateView returns a ComposeView
 * that runs CommunityDocsScreen. The screen observes the view model's docsResponse and asks for a
 * load whenever selectedTab changes. It renders a document list, an error or empty message, or a
 * spinner, depending on the Resource state. Taps flow back up to openFile, which picks a viewer by
 * file extension and navigates with the file under the "FILE" key.
 */
package com.calsavia.socienta.presentation.home.community_docs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.toFileModel
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomTabs
import com.calsavia.socienta.presentation.components.EmptyItems
import com.calsavia.socienta.presentation.components.LoadingProgress
import com.calsavia.socienta.presentation.components.document_field.DocumentInputField
import com.calsavia.socienta.presentation.home.community_docs.provider.CommunityDocsViewModel
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.FileUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The More tab's "Community documents" destination (R.id.communityDocsFragment): a tab per
 * community of the user and that community's documents; a tap opens the file (a PDF in
 * myPdfFragment, any other file in webViewFileViewerFragment).
 */
@AndroidEntryPoint(Fragment::class)
class CommunityDocsFragment : Hilt_CommunityDocsFragment() {

    private val viewModel: CommunityDocsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // openFile is passed in as a lambda, so the composable needs no NavController and
        // navigation stays in the fragment.
        setContent { CommunityDocsScreen(viewModel) { openFile(it) } }
    }

    private fun openFile(file: FileModel) {
        // The comparison includes the dot, and lowercase makes "Rules.PDF" open in myPdfFragment.
        // A null extension makes the comparison false, so that file goes to the web viewer.
        val destination = if (FileUtils.getExtension(file.name)?.lowercase() == ".pdf") R.id.myPdfFragment
        else R.id.webViewFileViewerFragment
        findNavController().navigate(destination, bundleOf("FILE" to file))
    }
}

@Composable
private fun CommunityDocsScreen(viewModel: CommunityDocsViewModel, onOpen: (FileModel) -> Unit) {
    // observeAsState gives null until docsResponse has a value. Null falls through to the else
    // branch below, which shows the no-documents message.
    val response = viewModel.docsResponse.observeAsState().value
    // The tab row writes selectedTab itself; the first pass and each change load that community.
    LaunchedEffect(viewModel.selectedTab.intValue) {
        viewModel.selectCommunity(viewModel.selectedTab.intValue)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.my_background_white))
    ) {
        // Labels follow the view model's name-sorted order, so tab index i is communities[i]. A
        // community without a name gets an empty label.
        CustomTabs(viewModel.communities.map { it.name ?: "" }, viewModel.selectedTab)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(R.dimen.vertical_15dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // Each Resource state maps to one view. DataError shows ErrorManager's message (empty
            // if null). Exception casts its payload to String. Both use the empty-state text
            // style.
            when (response) {
                is Resource.Success -> {
                    // A Success whose list is null is treated as an empty one.
                    val files = (response.response ?: arrayListOf()).map { it.toFileModel() }
                    // An empty list shows the no-documents text instead of an empty field.
                    if (files.isEmpty()) EmptyItems(text = stringResource(R.string.there_is_no_documents))
                    else Column(Modifier.verticalScroll(rememberScrollState())) {
                        // The title uses getOrNull, so a tab index outside the list gives an empty
                        // title instead of a crash. The field is read-only, so a tap only previews
                        // the file through onOpen.
                        DocumentInputField(
                            title = viewModel.communities.getOrNull(viewModel.selectedTab.intValue)?.name ?: "",
                            documents = remember(files) { mutableStateOf(files) },
                            errorState = remember { mutableStateOf(null) },
                            onPreviewDocument = onOpen,
                            isReadOnly = true
                        )
                    }
                }
                is Resource.DataError -> EmptyItems(text = (response.response as ErrorManager).message ?: "")
                is Resource.Exception -> EmptyItems(text = response.response as String)
                is Resource.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // The spinner is centred in a full-size box, overriding the top-start
                    // alignment the list uses.
                    LoadingProgress(true)
                }
                else -> EmptyItems(text = stringResource(R.string.there_is_no_documents))
            }
        }
    }
}
