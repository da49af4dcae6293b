/*
 * Renders a titled list of attached documents in Compose. The list has a header row with the
 * title, an optional error line, and then one card per document. Each card previews the file as a
 * PDF or an image when its extension or content type matches, and shows a placeholder otherwise.
 * Below the preview, each card shows the file name and an "Add" button. Every card receives the
 * outer onClick unchanged, so all buttons fire the same callback. The error text comes from a
 * MutableState the caller owns, so writing to it recomposes the field.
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
import com.calsavia.socienta.model.version2.RequestDocumentV2
import com.calsavia.socienta.model.version2.toFileModel
import com.calsavia.socienta.presentation.components.ButtonWithBorder
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.EmptyItems
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.presentation.home.preview_document.PreviewImageFile
import com.calsavia.socienta.presentation.home.preview_document.PreviewPdfFile
import com.calsavia.socienta.ui.theme.fonts
import com.calsavia.socienta.utils.FileUtils
import java.util.Locale

/**
 * A null or empty list draws no cards, which leaves only the title row and any error message.
 * errorState has no default and must be supplied even when there is no error, because its current
 * value decides whether the error line is shown.
 */
@Composable
fun ReusableDocumentField(
    modifier: Modifier = Modifier,
    title: String = "Document",
    enabled: Boolean = false,
    list: List<RequestDocumentV2>? = null,
    errorState: MutableState<String?>,
    onClick: () -> Unit = {},
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.vertical_10dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The title is the row's only child, so weight(1f) gives it the full remaining width
            // and long titles wrap instead of overflowing.
            Text(
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.my_black_1),
                            fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                            fontWeight = FontWeight.Medium,
                            fontFamily = fonts
                        )
                    ) {
                        append(
                            title
                        )
                    }
                },
                modifier = Modifier.weight(1f),
            )


        }
        // isNullOrBlank hides the message for null, "" and whitespace-only values. For example, "
        // " shows nothing, while "Required" shows a red line under the title.
        if (!errorState.value.isNullOrBlank())
            // value is read through the state's getter, so the null check above does not
            // smart-cast it. The elvis fallback only satisfies the nullable type.
            CustomText(
                text = errorState.value ?: "",
                color = colorResource(id = com.payfort.fortpaymentsdk.R.color.design_default_color_error),
                fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.vertical_5dp)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )

        // Items have no keys, so Compose matches cards to documents by position in the list.
        list?.forEach {

            ReusableDocumentFieldItem(document = it, modifier = Modifier, onClick = onClick)

        }
    }


}

@Composable
private fun ReusableDocumentFieldItem(
    document: RequestDocumentV2,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Lowercasing with Locale.ROOT makes "Scan.PDF" yield ".pdf" whatever the device locale is. A
    // null extension never equals ".pdf" and is never in imageExtensions.
    val extension = FileUtils.getExtension(document.name)?.lowercase(Locale.ROOT)
    // Matching compares against bare subtypes such as "pdf" or "png". A full value like
    // "application/pdf" matches neither branch and relies on the extension instead.
    val contentType = document.contentType?.lowercase(Locale.ROOT)
    // File extensions carry a leading dot, content types don't
    val imageExtensions = setOf(
        ".jpeg",
        ".jpg",
        ".png"
    )
    val imageTypes = setOf(
        "jpeg",
        "jpg",
        "png"
    )

    // The first padding spaces cards apart before the white rounded background is drawn. The
    // second padding insets the content inside that background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.vertical_10dp))
            .background(
                color = colorResource(id = com.payfort.fortpaymentsdk.R.color.colorWhite),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.vertical_12dp))
            )
            .padding(dimensionResource(id = R.dimen.vertical_10dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        Box(
            modifier = modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    colorResource(R.color.my_light_gray),
                    RoundedCornerShape(dimensionResource(id = R.dimen.vertical_12dp))
                )
                .padding(dimensionResource(id = R.dimen.vertical_10dp)),
            contentAlignment = Alignment.TopStart
        ) {


            // Branches are tried in order, and one matching source is enough. For example,
            // "scan.bin" with content type "PNG" lowercases to "png" and reaches the image branch.
            // "notes.docx" with a null content type matches nothing and falls to the placeholder.
            when {
                extension == ".pdf" || contentType == "pdf" -> {
                    // Both previews get a fixed 165dp height, so cards have the same height
                    // whatever the file's own dimensions.
                    PreviewPdfFile(document.toFileModel(), Modifier.fillMaxWidth().height(165.dp))
                }

                extension in imageExtensions || contentType in imageTypes -> {
                    PreviewImageFile(document.toFileModel(), Modifier.fillMaxWidth().height(165.dp))
                }

                else -> {
                    // Unlike the preview branches, the placeholder has no fixed height, so its
                    // size depends on its own content within the bordered box.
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

            // The weighted name column takes whatever width the button leaves, so a long file name
            // wraps instead of squeezing the button.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                CustomText(
                    text = document.name ?: "",
                    color = colorResource(id = R.color.my_dark_4),
                    fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                    modifier = Modifier
                        .padding(end = dimensionResource(id = R.dimen.vertical_10dp)),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )
            }

            // The callback is invoked without any document argument, so the caller cannot tell
            // from the call which card's button was pressed.
            ButtonWithBorder(
                text = "Add",
                textColor = colorResource(R.color.my_primary_10),
                textSize = R.dimen.text_small_size,
                backgroundColor = Color.Transparent,
                borderWidth = 1.5.dp,
                borderColor = colorResource(id = R.color.my_primary_10),
                fontWeight = FontWeight.SemiBold,
                leadingIcon = painterResource(id = R.drawable.ic_add_new),
                cornerRadius = dimensionResource(id = R.dimen.vertical_10dp),
                contentPadding = PaddingValues(start = 5.dp, top = 0.dp, bottom = 0.dp, end = 15.dp),
                modifier = Modifier,
                onClick = { onClick() }
            )
        }
    }


}
