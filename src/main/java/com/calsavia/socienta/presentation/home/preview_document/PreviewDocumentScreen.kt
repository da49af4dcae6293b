/*
 * Previews a FileModel as a PDF, as an image, or with an unsupported-type message, choosing by the
 * file name's extension or the document's content type. Image previews load a bitmap with Glide
 * off the main thread and hold the loading, error and bitmap values in remembered state. PDF
 * previews hand either a URL or a local file to PdfRendererViewCompose. A status callback writes
 * progress and error state, which the composable reads back to draw a progress line or an error
 * message in place of the viewer.
 */
package com.calsavia.socienta.presentation.home.preview_document

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.bumptech.glide.Glide
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.CustomToolbar
import com.calsavia.socienta.presentation.components.EmptyItems
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.FileUtils
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.compose.PdfRendererViewCompose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

@Composable
fun PreviewDocumentScreen(
    navBaseController: NavController,
    navHostController: NavHostController,
    fileModel: FileModel,
    modifier: Modifier = Modifier,
) {
    // The preview area is 80% of the screen height; for example, an 800dp-tall screen gives 640dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp * .8f
    val modifier1 = Modifier
        .fillMaxWidth()
        .height(screenHeight)

    // Lowercasing lets names such as "scan.PDF" match. When this is null it matches no check
    // below, so only the content type can select a viewer.
    val extension = FileUtils.getExtension(fileModel.name)?.lowercase()
    val contentType = fileModel.document?.contentType?.lowercase()

    // Extensions are compared with their leading dot, while content types below are compared
    // without one.
    val imageExtensions = setOf(".jpeg", ".jpg", ".png")
    val imageTypes = setOf("jpeg", "jpg", "png")

    Scaffold(
        topBar = {
            CustomToolbar(fileModel.name.let {
                // A blank name falls back to the fixed title so the toolbar is never empty.
                if (it.isBlank()) "Preview Document" else it
            }, onBackClick = {
                navHostController.navigateUp()
            })
        },
        content = {
            Column(
                modifier
                    .padding(it)
                    .fillMaxSize(), verticalArrangement = Arrangement.Center
            ) {
                // Either signal alone is enough. PDF is tested first, so a file matching both the
                // PDF and image checks opens in the PDF viewer.
                if (extension == ".pdf" || contentType == "pdf") {
                    PreviewPdfFile(fileModel, modifier1)
                } else if (extension in imageExtensions || contentType in imageTypes) {
                    PreviewImageFile(fileModel, modifier1)
                } else {
                    // Reached when neither the extension nor the content type is a known PDF or
                    // image type.
                    EmptyItems(
                        text = "This file type isn't supported",
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    )
}

@Composable
fun PreviewImageFile(fileModel: FileModel, modifier: Modifier = Modifier) {
    val context = LocalContext.current

    val showLoading = remember {
        mutableStateOf(false)
    }

    val loadedFile = remember {
        mutableStateOf<Bitmap?>(null)
    }

    val errorLoading = remember {
        mutableStateOf<String?>(null)
    }

    // Keyed on fileModel, so passing a different model restarts the load and cancels the one in
    // flight.
    LaunchedEffect(key1 = fileModel) {
        // A file that is not uploaded yet is loaded from its local path instead of the URL.
        showLoading.value = true
        try {

            // submit().get() blocks until Glide finishes, so it runs on the IO dispatcher to keep
            // the main thread free.
            val bitmap = withContext(Dispatchers.IO) {
                val img = Glide.with(context)
                    .asBitmap()
                    .load(if (fileModel.uploaded) fileModel.url else File(fileModel.document?.url ?: fileModel.url))
                    .submit()
                img.get()
            }
            loadedFile.value = bitmap
        } catch (e: Exception) {
            // Any exception from Glide or get() ends here, and the fixed message replaces the
            // image in the UI.
            errorLoading.value = "Failed to load image"

        }finally {
            // Runs on both success and failure, so the spinner never stays up after the load ends.
            showLoading.value = false
        }
    }

    // Priority is spinner, then error, then bitmap. Before the effect starts, and if no bitmap was
    // set, nothing is drawn.
    if(showLoading.value){
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
            CircularProgressIndicator()
        }
    } else {
        errorLoading.value?.let {
            EmptyItems(
                text = it,
                modifier = Modifier.fillMaxSize()
            )
        } ?: loadedFile.value?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = "Preview Image",
                modifier = modifier
            )
        }
    }
}

@Composable
fun PreviewPdfFile(fileModel: FileModel, modifier: Modifier = Modifier) {

    // Stays null until the callback's onError sets it. While it is null or blank, the viewer is
    // shown.
    val errorDocument = remember { mutableStateOf<String?>(null) }

    // Holds a label and value pair for the progress line; null hides the line.
    val showLoadingDocument = remember {
        mutableStateOf<Pair<String, String>?>(null)
    }

    // Remembering the callback keeps the same instance across recompositions, so the viewer always
    // reports into these same state holders.
    val statusCallBack = remember {
        mutableStateOf(object : PdfRendererView.StatusCallBack {
            override fun onPageChanged(currentPage: Int, totalPage: Int) {
                super.onPageChanged(currentPage, totalPage)
            }

            override fun onPdfLoadStart() {
                super.onPdfLoadStart()
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                // Progress is cleared first, so the progress text is removed when the error shows.
                showLoadingDocument.value = null
                // A null or blank exception message falls back to the fixed text.
                errorDocument.value = error.message?.takeIf { it.isNotBlank() } ?: "Failed to load document"
            }

            override fun onPdfLoadProgress(
                progress: Int,
                downloadedBytes: Long,
                totalBytes: Long?
            ) {
                super.onPdfLoadProgress(progress, downloadedBytes, totalBytes)

                // Bytes are divided by 1024² to get MB, and a missing total becomes "Unknown". For
                // example, progress 50 with 2621440 of 5242880 bytes gives "50% (2.50 MB / 5.00
                // MB)".
                val totalSize = totalBytes?.let {
                    String.format("%.2f MB", it / (1024.0 * 1024.0))
                } ?: "Unknown"
                val downloadedSize = String.format("%.2f MB", downloadedBytes / (1024.0 * 1024.0))

                showLoadingDocument.value = Pair("Progress", "$progress% ($downloadedSize / $totalSize)")
            }

            override fun onPdfLoadSuccess(absolutePath: String) {
                super.onPdfLoadSuccess(absolutePath)
                // Clearing progress removes the progress text above the viewer.
                showLoadingDocument.value = null
            }
        })
    }

    // Only this branch reads the progress and error state; the local-file branch passes the same
    // callback but shows neither.
    if (fileModel.uploaded) {
        // While progress is non-null, the progress text is shown above the error or the viewer.
        showLoadingDocument.value?.let {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                CustomText(
                    text = "${it.first}: ${it.second}",
                    color = colorResource(id = R.color.my_primary_10),
                    fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                    fontWeight = FontWeight.SemiBold
                )
            }

        }
        // A non-blank error replaces the viewer with the message, so the viewer is removed once
        // loading fails.
        errorDocument.value.let {
            if (!it.isNullOrBlank()) EmptyItems(
                text = it,
                modifier = Modifier.fillMaxSize()
            ) else {
                // Uploaded files render from the remote URL, which reports download progress
                // through the callback.
                PdfRendererViewCompose(
                    modifier = modifier,
                    url = fileModel.url,
                    statusCallBack = statusCallBack.value
                )
            }
        }
    }else{
        // Not uploaded yet: render the local file
        PdfRendererViewCompose(
            modifier = modifier,
            file = File(fileModel.document?.url ?: fileModel.url),
            statusCallBack = statusCallBack.value
        )
    }
}
