/*
 * A Fragment shows a Compose screen for adding documents to the user's profile: a toolbar, three
 * heading texts, one row per filled document entry, and two buttons pinned at the bottom.
 * onCreateView returns a ComposeView whose only content is AssignDocumentsScreen. The screen reads
 * its rows from sharedDocumentsFieldValues on a DynamicRequestViewModel owned by this fragment.
 * The toolbar's back action leaves the screen through the navigation controller.
 */
package com.calsavia.socienta.presentation.home.dynamic_request.assign_documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.ButtonWithBorder
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.fontDimensionResourceDp
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.components.document_field.AssignDocumentField
import com.calsavia.socienta.presentation.home.dynamic_request.DynamicRequestViewModel
import com.calsavia.socienta.ui.theme.white
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

/**
 * With Fragment::class passed to the annotation, the class extends the Hilt-generated
 * Hilt_AssignDocumentsFragment base directly, and that base performs the injection; the generated
 * base must exist for this to compile.
 */
@AndroidEntryPoint(Fragment::class)
class AssignDocumentsFragment :
    Hilt_AssignDocumentsFragment() {
    /**
     * viewModels() ties the instance to this fragment as owner, so this screen gets its own
     * DynamicRequestViewModel rather than one shared through the activity; it is created lazily on
     * first access, which here is during composition.
     */
    private val viewModel: DynamicRequestViewModel by viewModels()

    /**
     * No XML layout is inflated; the returned ComposeView is the whole view hierarchy of the
     * fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is detached, which cannot happen while
        // onCreateView is running.
        return ComposeView(requireContext())
            .apply {
                // setContent starts the composition once the view is attached to a window, and
                // recomposition later redraws only what changed.
                setContent {
                    AssignDocumentsScreen()
                }
            }
    }

    /**
     * Declared as a member so the composable can reach viewModel and findNavController() without
     * parameters; it is only valid while the fragment has a view and a NavController.
     */
    @Composable
    fun AssignDocumentsScreen() {

        // Scaffold passes its inner padding as `it`, and the content column applies it first so
        // nothing sits under the toolbar or the bottom bar; the later padding and background come
        // before verticalScroll, so the inset stays fixed while the inner content scrolls.
        Scaffold(
            topBar = {
                CustomToolbar(stringResource(R.string.add_documents_to_your_profile)) {
                    // navigateUp pops back to the previous destination in the navigation graph.
                    findNavController().navigateUp()
                }
            },
            bottomBar = {
                Column(
                    modifier = Modifier
                        .background(colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite))
                        .padding(fontDimensionResourceDp(id = R.dimen.vertical_10dp))
                ) {
                    // The filled button takes a text size already resolved to sp through
                    // fontDimensionResourceSp.
                    CustomButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(id = R.dimen.vertical_20dp)),
                        text = stringResource(R.string.add_to_my_profile),
                        textColor = white,
                        textSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                        fontWeight = FontWeight.SemiBold,
                        backgroundColor = colorResource(R.color.my_primary_10),
                        onClick = {})

                    // Unlike CustomButton, this button gets textSize as the raw dimension resource
                    // id, so it must resolve that id itself.
                    ButtonWithBorder(
                        stringResource(R.string.maybe_later),
                        borderColor = colorResource(R.color.my_primary_10),
                        textSize = R.dimen.text_tab_size,
                        backgroundColor = Color.Transparent,
                        textColor = colorResource(R.color.my_primary_10),
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(id = R.dimen.vertical_10dp))
                    ) {

                    }
                }
            },
            content = {
                Column(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize()
                        .background(colorResource(id = R.color.my_background_white))
                        .padding(horizontal = fontDimensionResourceDp(id = R.dimen.vertical_15dp))
                        .padding(bottom = fontDimensionResourceDp(id = R.dimen.vertical_15dp))
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The three texts are fixed headings; only the document rows below them depend
                    // on view model state.
                    CustomText(
                        text = stringResource(R.string.add_documents_to_your_profile),
                        color = colorResource(R.color.my_black_1),
                        fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.vertical_15dp)),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                    )
                    CustomText(
                        text = stringResource(R.string.save_time_store_documents),
                        color = colorResource(R.color.my_hint_gray_color),
                        fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.vertical_10dp)),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )
                    CustomText(
                        text = stringResource(R.string.your_documents),
                        color = colorResource(R.color.my_black_1),
                        fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.vertical_15dp)),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                    )
                    // Each entry gives its key as t and its value as u, and a row is emitted only
                    // when u is neither null nor empty; for example, with entries "Passport" → ""
                    // and "ID" → "a", only the "ID" row appears.
                    viewModel.sharedDocumentsFieldValues.value.forEach { (t, u) ->
                        if (!u.isNullOrEmpty()) {
                            // The entry key is passed as parkingNameText, so the label on each row
                            // is the map key rather than the stored value.
                            AssignDocumentField(
                                modifier = Modifier.padding(
                                    top = dimensionResource(id = R.dimen.vertical_12dp)
                                ),
                                parkingNameText = t, onCLick = {}
                            )
                        }
                    }


                }
            }
        )
    }
}
