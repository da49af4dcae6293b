/*
 * Picks one image source by priority and draws it through Compose Image. imageVector uses the
 * vector overload; every other source is resolved into a Painter first.
 */
package com.calsavia.socienta.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter

/**
 * An image, from the first source given: imageVector, painter, the remote imageUrl (placeHolder
 * while it loads or when it fails), placeHolder, or the drawable imageId.
 */
@Composable
fun CustomImage(
    @DrawableRes imageId: Int? = null,
    painter: Painter? = null,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Fit,
    imageUrl: String? = null,
    placeHolder: Painter? = null,
    imageVector: ImageVector? = null,
    contentDescription: String? = null
) {
    // An imageVector wins outright, and the early return keeps the painter path from being
    // composed.
    if (imageVector != null) {
        Image(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            colorFilter = colorFilter
        )
        return
    }
    // The elvis chain stops at the first non-null source. For example, with imageUrl = "" and a
    // placeHolder given, the blank URL is skipped and the placeHolder is shown.
    Image(
        painter = painter
            ?: imageUrl?.takeIf { it.isNotBlank() }?.let {
                // Coil loads the URL asynchronously and shows placeHolder both while loading and
                // on failure. With no placeHolder, nothing is drawn in those states.
                rememberAsyncImagePainter(model = it, placeholder = placeHolder, error = placeHolder)
            }
            ?: placeHolder
            ?: painterResource(imageId!!),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}
