package com.calsavia.socienta.presentation.home.dynamic_request

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.data.remote.responses.v2.DocumentSettings
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import com.calsavia.socienta.data.remote.responses.v2.RequestSettingsResponse
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.model.version2.FieldModel
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.FileUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DynamicRequestFragment : BaseFragment() {

    companion object

    private lateinit var requestModel: DynamicRequestModel

    private lateinit var currentStepState: MutableIntState
    private lateinit var stepCountState: MutableIntState

    private val responseObj: MutableState<RequestSettingsResponse?> = mutableStateOf(null)
    private val viewModel: DynamicRequestViewModel by viewModels()

    private val fieldValues: MutableState<MutableMap<String, FieldModel?>> = mutableStateOf(mutableMapOf())
    private val fieldErrors: MutableState<Map<String, MutableState<String?>>> = mutableStateOf(mapOf())
    private val fieldSettings: MutableState<Map<String, PageSectionFieldSettings?>> = mutableStateOf(mapOf())

    // Documents states
    private val documentsFieldValues: MutableState<Map<String, MutableState<List<FileModel>>>> = mutableStateOf(mapOf())
    private val documentsFieldErrors: MutableState<Map<String, MutableState<String?>>> = mutableStateOf(mapOf())
    private val documentsFieldSettings: MutableState<Map<String, DocumentSettings?>> = mutableStateOf(mapOf())

    private val hasSnackBarShown: MutableState<Boolean> = mutableStateOf(false)

    // group check states
    private lateinit var checkTermsState: MutableState<Boolean>
    private lateinit var errorTermsState: MutableState<String>

    // PDFs and images open in the in-app viewers; other files go to the web viewer
    // when uploaded, otherwise to an external app.
    private fun onOpenFile(model: FileModel, isCommunityRulesFile: Boolean?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Startup goes through Socienta.context rather than the fragment's activity, and Android
        // rejects startActivity from a non-activity context unless NEW_TASK is set.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        FileUtils.let {
            val selectedFileExtension = it.getExtension(model.name)
            val extensionsList = arrayListOf(".jpg", ".jpeg", ".png")
            // One bundle serves every branch, so the community-rules flag reaches whichever viewer
            // is chosen.
            val bundle = Bundle()
            // The key is only added when true; null and false both leave it absent, so receivers
            // must read absence as false.
            if (isCommunityRulesFile == true) {
                bundle.putBoolean("IS_COMMUNITY_RULES_FILE", true)
            }
            // The extension is compared with its leading dot and the content type without one.
            // Both are lowercased, so "Report.PDF" and "PDF" match. A null value on either side
            // never matches.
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
                // Images are routed here, not to myPdfFragment; either the extension or the
                // content type is enough to select this path.
                bundle.putParcelable(
                    "FILE",
                    model
                )
                findNavController().navigate(
                    R.id.pdfViewerFragment,
                    bundle
                )
            } else {
                // Only uploaded files use the in-app web viewer; anything else is handed to an
                // external app by URL.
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
                    // The type is worked out from the URL itself, not from the file name.
                    val mimeType =
                        FileUtils.getMimeType(
                            Socienta.context,
                            Uri.parse(model.url)
                        )
                    intent.setDataAndType(
                        Uri.parse(model.url),
                        mimeType
                    )
                    Socienta.context
                        .startActivity(intent)
                }
            }
        }
    }

}
