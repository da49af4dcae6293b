package com.calsavia.socienta.presentation.home.dynamic_request

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.CustomText
import com.calsavia.socienta.presentation.components.fontDimensionResourceSp
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_DynamicRequestFragment superclass from this annotation, so removing it
 * leaves that superclass unresolved.
 */
@AndroidEntryPoint
class DynamicRequestFragment : Hilt_DynamicRequestFragment() {
    companion object

    @Composable
    private fun MaxSizeUploadDocumentText(modifier: Modifier) {
        val myDark4 = colorResource(id = R.color.my_dark_4)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding applied after size shrinks the image inside the 30dp box rather than growing
            // the box: with a 5dp dimension, the icon draws within 25dp of width and sits 5dp from
            // the text.
            Image(
                painter = painterResource(R.drawable.ic_info_new),
                contentDescription = "Image",
                modifier = Modifier
                    .size(30.dp)
                    .padding(end = dimensionResource(id = R.dimen.vertical_5dp)),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.my_primary_10)),
            )
            // This only displays the allowed types and size; nothing here checks a chosen file
            // against them.
            CustomText(
                text = stringResource(id = R.string.document_allowed_mimetypes_and_size),
                color = myDark4,
                fontSize = fontDimensionResourceSp(id = R.dimen.text_small_size),
                modifier = Modifier,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        }
    }
}
