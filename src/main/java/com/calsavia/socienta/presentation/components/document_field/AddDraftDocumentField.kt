/*
 * Renders a draft document section: a title with an optional required marker, an error message
 * when one is set, and one card per file in the supplied list. The public
 * AddDraftDocumentInputField only forwards its arguments to the private AddDraftDocumentField.
 * That function reads errorState and files during composition and builds an
 * AddDraftDocumentFieldItem for each file. Each card shows a PDF preview, an image preview or an
 * unsupported-type notice, chosen from the file's name extension or content type, then the name,
 * an optional size and an Add button. The caller owns both MutableState holders, and every card
 * shares the same onClick, which is guarded by each FileModel's uploaded flag.
 */
package com.calsavia.socienta.presentation.components.document_field

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.ButtonWithBorder
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.EmptyItems
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.home.preview_document.PreviewImageFile
import com.calsavia.socienta.presentation.home.preview_document.PreviewPdfFile
import com.calsavia.socienta.ui.theme.fonts
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.FileUtils

/**
 * Public entry point that passes its arguments straight through; when files is null, only the
 * title and any error are shown.
 */
@Composable
fun AddDraftDocumentInputField(
    modifier: Modifier = Modifier,
    title: String = "Document",
    isRequired: Boolean = false,
    files: MutableState<List<FileModel>>? = null,
    errorState: MutableState<String>,
    onClick: ()-> Unit = {}
) {
    // The arguments are passed by position, so their order must match AddDraftDocumentField's
    // parameter order: title, isRequired, errorState, modifier, files, onClick.
    AddDraftDocumentField(title,isRequired,errorState,modifier,files,onClick)
}

/**
 * Draws one file card: a bordered preview area on a white rounded background, then a row with the
 * file name, the size when present, and an Add button whose icon and fill follow
 * fileModel.uploaded.
 */
@Composable
private fun AddDraftDocumentFieldItem(
    fileModel: FileModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Both values are lowercased, so a name ending in .PDF or a content type of PNG still matches.
    // Either value may be null, and a null neither equals nor is contained in the sets below, so a
    // file with neither value falls through to the unsupported notice.
    val extension = FileUtils.getExtension(fileModel.name)?.lowercase()
    val mimeType = fileModel.document?.contentType?.lowercase()
    // The extension set carries a leading dot and the content type set does not, because extension
    // is compared with dotted values and contentType with bare ones.
    val imageExtensions = setOf(".jpeg", ".jpg", ".png")
    val imageTypes = setOf("jpeg", "jpg", "png")
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.vertical_10dp))
            .background(
                color = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.vertical_12dp))
            )
            .padding(dimensionResource(id = R.dimen.vertical_10dp))
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.my_light_gray),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.vertical_12dp))
                )
                .padding(dimensionResource(id = R.dimen.vertical_10dp))
        ) {
            // The branches are tested in order, so a PDF match wins even if the other value names
            // an image type. Both previews are fixed at 165 dp tall.
            when {
                extension == ".pdf" || mimeType == "pdf" -> {
                    PreviewPdfFile(
                        fileModel = fileModel,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(165.dp),
                    )
                }

                extension in imageExtensions || mimeType in imageTypes -> {
                    PreviewImageFile(
                        fileModel = fileModel,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(165.dp)
                    )
                }

                else -> {
                    EmptyItems(
                        text = "This file type isn't supported",
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.vertical_12dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                CustomText(
                    text = fileModel.name,
                    color = colorResource(id = R.color.my_dark_4),
                    fontSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                    modifier = Modifier.padding(end = dimensionResource(id = R.dimen.vertical_10dp)),
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Normal
                )
                // isNullOrBlank skips the size line for a null, empty or whitespace-only size; the
                // elvis below only satisfies the nullable type.
                if (!fileModel.fileSize.isNullOrBlank()) {
                    CustomText(
                        text = fileModel.fileSize ?: "",
                        color = colorResource(id = R.color.my_hint_gray_color),
                        fontSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                        modifier = Modifier.padding(end = dimensionResource(id = R.dimen.vertical_10dp)),
                        textAlign = TextAlign.Start,
                        fontWeight = FontWeight.Normal
                    )
                }
            }

            // The label stays Add in both states. Only the background (transparent once uploaded,
            // gray before) and the leading icon (check versus add) change.
            ButtonWithBorder(
                text = "Add",
                textColor = colorResource(id = R.color.my_primary_10),
                textSize = R.dimen.text_small_size,
                backgroundColor = if (fileModel.uploaded) Color.Transparent else colorResource(id = R.color.my_gray_3),
                fontWeight = FontWeight.SemiBold,
                leadingIcon = painterResource(if (fileModel.uploaded) R.drawable.ic_check else R.drawable.ic_add_new),
                contentPadding = PaddingValues(start = 5.dp, top = 0.dp, end = 15.dp, bottom = 0.dp),
                borderWidth = 1.5.dp,
                borderColor = colorResource(id = R.color.my_primary_10),
                modifier = Modifier,
                onClick = {
                    // Mark the file as added before notifying, so it is only added once
                    if (!fileModel.uploaded) {
                        fileModel.uploaded = true
                        onClick()
                    }
                }
            )

        }
    }

}

/**
 * Lays out the title row, the error text and the file cards in one Column. Because it reads
 * errorState.value and files.value during composition, assigning a new value to either state
 * recomposes the field.
 */
@Composable
private fun AddDraftDocumentField(
    title: String,
    isRequired: Boolean,
    errorState: MutableState<String>,
    modifier: Modifier = Modifier,
    files: MutableState<List<FileModel>>? = null,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
    ) {
        // The caller's modifier is applied to the Column only, so padding passed in is applied once.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.vertical_10dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title and the optional marker share size, weight and font family and differ only
            // in color, so the asterisk reads as part of the heading.
            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.my_black_1),
                        fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                        fontWeight = FontWeight.Medium,
                        fontFamily = fonts,
                    )
                ) {
                    append(title)
                }
                if (isRequired) {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.my_primary_10),
                            fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                            fontWeight = FontWeight.Medium,
                            fontFamily = fonts,
                        )
                    ) {
                        append(" *")
                    }
                }
            }
            // weight(1f) lets the title take the row's remaining width and wrap inside it instead
            // of pushing past the edge.
            Text(text = annotatedString, modifier = Modifier.weight(1f))


        }
        // Only a non-blank message shows the error line; setting the state back to a blank value
        // hides it again.
        if (errorState.value.isNotBlank()) {
            CustomText(
                text = errorState.value,
                color = colorResource(id = com.payfort.fortpaymentsdk.R.color.design_default_color_error),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.vertical_5dp)),
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Normal,
            )
        }
        // A null holder or an empty list draws no cards. Every card receives the same onClick, so
        // the callback itself cannot tell which file was added.
        files?.value?.forEach { model: FileModel ->
            AddDraftDocumentFieldItem(
                fileModel = model,
                modifier = Modifier,
                onClick = onClick
            )
        }
    }
}
