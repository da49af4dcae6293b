package com.calsavia.socienta.presentation.home.dynamic_request

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.responses.v2.DocumentSettings
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Instrumented
class DynamicRequestFragment : Fragment() {

    // Selected files per document type
    private val documentsFieldValues: MutableState<Map<String, MutableState<List<FileModel>>>> =
        mutableStateOf(emptyMap())

    // Validation error message per document type
    private val documentsFieldErrors: MutableState<Map<String, MutableState<String>>> =
        mutableStateOf(emptyMap())

    @Composable
    fun ShowRequiredDocumentText(documentField: DocumentSettings) {
        // Reading the outer map and the inner state here makes this row recompose when either
        // changes; a document type with no entry gives null, treated as no files.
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
            // A field counts as failing only when required is exactly true and its error text is
            // non-blank; a null required flag is treated as optional.
            val isMandatoryFieldError = documentField.required == true && isDocumentFieldInvalid
            // Selected files win over any error, so a required field with files and a leftover
            // error message still shows the success icon.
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
            // Inner padding sets the icon size inside the 24dp circle: 24 - 2×6 = 12dp for
            // success, 8dp for error, 10dp for add.
            val padding: Dp = if (isDocumentFieldSelected) 6.dp else if (isMandatoryFieldError) 8.dp else 7.dp
            // Only the error icon is tinted; the others keep their drawable colors.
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
                name = documentField.documentTypeLabel ?: "",
                color = colorResource(R.color.my_dark_4),
                fontSize = fontDimensionResourceSp(R.dimen.text_normal_size),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.vertical_10dp)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start)
        }
    }

    companion object
}
