package com.calsavia.socienta.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.ui.theme.fonts

/**
 * An HTML text (an announcement's body, an event's description) drawn as styled text in the
 * app's typeface: bold, italics, links and paragraphs keep their form, the tags are not shown.
 */
@Composable
fun CustomHtmlText(
    html: String,
    modifier: Modifier = Modifier
) {
    val text = remember(html) { AnnotatedString.fromHtml(html) }
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.my_black_1),
        fontSize = fontDimensionResourceSp(R.dimen.text_tab_size),
        fontFamily = fonts
    )
}
