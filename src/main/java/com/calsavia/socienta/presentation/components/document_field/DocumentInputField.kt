/*
 * Renders a titled document-attachment field in Jetpack Compose. The field shows a header row with
 * the title, an optional required asterisk and an upload button, then an optional error line, then
 * one card per attached file. The public entry point forwards everything to a private layout
 * function, which loops over the caller's document list and draws each entry through a private
 * card function. The field never changes the document list or the error text; it only reads the
 * two MutableState holders, so Compose redraws it when the caller changes them. Upload, remove and
 * preview actions go back to the caller through callbacks.
 */
package com.calsavia.socienta.presentation.components.document_field

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.presentation.components.CustomButton
import com.calsavia.socienta.presentation.components.CustomIcon
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.ui.theme.fonts
import com.calsavia.socienta.utils.FileModel

/**
 * Passes every argument straight to DocumentField, renaming onRemoveDocument to onRemove.
 * documents defaults to null, which renders no cards, while errorState and onPreviewDocument have
 * no defaults and must always be supplied.
 */
@Composable
fun DocumentInputField(
    modifier: Modifier = Modifier,
    title: String = "Document",
    isRequired: Boolean = false,
    documents: MutableState<List<FileModel>>?=null,
    errorState: MutableState<String?>,
    onUploadClick: () -> Unit = {},
    onRemoveDocument: (FileModel) -> Unit = {},
    onPreviewDocument: (FileModel) -> Unit,
    isReadOnly: Boolean = false
) {
    // The modifier given here reaches only the header row inside DocumentField, not the whole
    // column, so a caller's padding or size does not wrap the error text or the cards.
    DocumentField(
        title = title,
        isRequired = isRequired,
        modifier = modifier,
        documents = documents,
        onUploadClick = onUploadClick,
        onRemove = onRemoveDocument,
        onPreviewDocument = onPreviewDocument,
        isReadOnly = isReadOnly,
        errorState = errorState,
    )
}


/**
 * Draws one attachment as a bordered, rounded card, with name, size and status pill stacked on the
 * left and a remove icon on the right unless the field is read-only.
 */
@Composable
private fun DocumentFieldItem(
    modifier: Modifier = Modifier,
    model: FileModel,
    onRemove: (FileModel) -> Unit={},
    onPreviewDocument: (FileModel) -> Unit,
    isReadOnly: Boolean

) {
    // The pill's status comes from approvalStatus: null gives no pill, a blank value such as "" or
    // "  " is looked up as "pending", and any other text is looked up as it is.
    val status=if(model.approvalStatus!=null){
        RequestStatus.fromStatusName(model.approvalStatus!!.ifBlank{"pending"})
    } else null
    // Captured during composition so the pill below can resolve its status title through
    // getStatusTitle.
    val context = LocalContext.current

    // Modifier order matters here: the first top padding spaces cards apart outside the border,
    // the border and background use the same corner shape, and the last padding insets the content
    // inside the border.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.vertical_10dp))
            .border(
                1.dp,
                colorResource(R.color.my_light_gray),
                RoundedCornerShape(dimensionResource(R.dimen.vertical_12dp))
            )
            .background(
                color = colorResource(com.payfort.fortpaymentsdk.R.color.colorWhite),
                shape = RoundedCornerShape(dimensionResource(R.dimen.vertical_12dp))
            )
            .padding(dimensionResource(R.dimen.vertical_10dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {

            // weight(1f) gives the text column whatever width the remove icon leaves, so long
            // names wrap instead of pushing the icon out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the file name opens a preview; taps elsewhere on the card do nothing.
                CustomText(
                    text = model.name,
                    color = colorResource(R.color.my_dark_4),
                    fontSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.vertical_10dp))
                        .clickable { onPreviewDocument(model) },
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
                // The size line appears only for a non-null, non-blank fileSize, so the ?: ""
                // below never takes effect after this check.
                if(model.fileSize?.isNotBlank()==true){
                    CustomText(
                        text = model.fileSize ?: "",
                        color = colorResource(R.color.my_hint_gray_color),
                        fontSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                        modifier = Modifier
                            .padding(end = dimensionResource(R.dimen.vertical_10dp)),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                }

                // In the pill, clip comes before background so the fill takes the rounded shape,
                // and the padding after background sets the pill's size around the text. Colours
                // and title all come from the status entry.
                if(status!=null){
                    Box(
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(colorResource(status.statusBackgroundColor))
                            .padding(horizontal = 10.dp, vertical = 3.dp) // Pill padding
                            , contentAlignment = Alignment.Center) {
                        CustomText(
                            text = status.getStatusTitle(context),
                            color = colorResource(status.statusTextColor),
                            fontSize = fontDimensionResourceSp(R.dimen.text_small_size),
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }

            // Read-only mode hides the remove icon, but tapping the name still previews the file.
            if (!isReadOnly) {
                CustomIcon(
                    onClick = {
                        onRemove(model)
                    },
                    painter = painterResource(R.drawable.rect_remove_file_icon)
                )
            }
        }

    }
}

/**
 * Lays out the field top to bottom: header row, optional error line, then one card per document in
 * list order.
 */
@Composable
private fun DocumentField(
    modifier: Modifier = Modifier,
    title: String,
    isRequired: Boolean,
    documents: MutableState<List<FileModel>>?,
    onUploadClick: () -> Unit = {},
    onRemove: (FileModel) -> Unit={},
    onPreviewDocument: (FileModel) -> Unit,
    isReadOnly: Boolean,
    errorState: MutableState<String?>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is applied first, and fillMaxWidth and top padding are chained
        // after it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.vertical_10dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {

            // weight(1f) lets the title take the width left beside the upload button, so a long
            // title wraps rather than squeezing the button.
            Text(
                modifier = Modifier.weight(1f),
                text = buildAnnotatedString {
                    // Title text
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.my_black_1),
                            fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                            fontWeight = FontWeight.Medium,
                            fontFamily = fonts
                        )
                    ) {
                        append(title)
                    }
                    // Asterisk marking a required field
                    if(isRequired) {
                        // The asterisk uses the title's size, weight and font and differs only in
                        // colour. For example, title "Passport" with isRequired set renders
                        // "Passport *".
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(R.color.my_primary_10),
                                fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
                                fontWeight = FontWeight.Medium,
                                fontFamily = fonts
                            )
                        ) {
                            append(" ")
                            append("*")
                        }
                    }
                }
            )
            // The upload button appears only when the field is editable. Its click calls
            // onUploadClick with no arguments, so choosing a file and adding it to documents is up
            // to the caller.
            if(!isReadOnly) {
                CustomButton(
                    text = stringResource(R.string.upload),
                    textColor = colorResource(com.payfort.fortpaymentsdk.R.color.colorWhite),
                    textSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                    fontWeight = FontWeight.SemiBold,
                    backgroundColor = colorResource(R.color.my_primary_10),
                    cornerRadius = dimensionResource(R.dimen.vertical_12dp),
                    leadingIcon = painterResource(R.drawable.ic_upload_new),
                    padding = dimensionResource(R.dimen.vertical_5dp),
                    onClick = { onUploadClick() },
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.vertical_5dp))
                )
            }
        }
        // The error line shows only for non-null, non-blank text, so setting errorState to null or
        // "" hides it. Reading value here makes the field redraw when the error changes.
        if(!errorState.value.isNullOrBlank()){
            CustomText(
                text = errorState.value ?: "",
                color = colorResource(id = com.payfort.fortpaymentsdk.R.color.design_default_color_error),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                modifier = Modifier.padding(top= dimensionResource(R.dimen.vertical_5dp)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        }
        // A null holder or an empty list shows no cards. The list is not deduplicated, so the same
        // FileModel listed twice gives two cards, and the cards are not keyed, so Compose matches
        // them by position when the list changes.
        documents?.value?.forEach {
            DocumentFieldItem(model = it, onPreviewDocument = onPreviewDocument, onRemove = onRemove, isReadOnly = isReadOnly)
        }
    }
}
