/*
 * Shows an empty-state card with a circular icon, a title, optional body text and an optional
 * bordered add-request button. While showProgress holds true, the icon is wrapped in
 * WhirlpoolLoadingIcon, which pulses three faded rings around the same EmptyIcon. Because
 * showProgress is read during composition, changing its value recomposes the card and swaps
 * between the animated and the plain icon.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.ui.theme.EIGHT_PADDING
import com.calsavia.socienta.ui.theme.my_purple_1

/**
 * The caller owns showProgress and decides when loading ends; this composable only reads it. A
 * button click is passed straight on to onAddRequestClick.
 */
@Composable
fun EmptyHomeScreen(
    title: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    body: String? = null, // Optional parameter
    containerColor: Color = Color.White, // Default white background
    showAddRequestButton: Boolean,
    showProgress: MutableState<Boolean>,
    onAddRequestClick: () -> Unit,

    ) {
    // Default card colors - you can pass custom colors if needed
    val cardColors = CardDefaults.cardColors(containerColor = containerColor)

    // You can make the corner shape customizable as well if needed
    val cornerShape = RoundedCornerShape(8.dp)

    // Uses the same dimension resource as the card's top offset, so the outer gap and the inner
    // padding stay equal.
    val contentPadding = dimensionResource(R.dimen.vertical_10dp) // Default padding for the Column content

    // The caller's modifier comes first, so its settings apply before this top padding and the
    // full-width fill.
    Card(
        modifier = modifier
            .padding(
                top = dimensionResource(R.dimen.vertical_10dp)
            ).
            fillMaxWidth(),

        shape = cornerShape,
        colors = cardColors,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    contentPadding
                ), // Uniform padding for all items in the column
            horizontalAlignment = Alignment.CenterHorizontally // Use Center for a classic centered look
        ) {
            // Reading .value here subscribes this scope to the state, so flipping it switches
            // icons without any other trigger.
            if(showProgress.value) WhirlpoolLoadingIcon(icon = icon)
            else EmptyIcon(icon = icon)

            SpaceH(h = 20.dp)
            CustomText(
                text = title,
                color = colorResource(R.color.my_black_1),
                fontSize = fontDimensionResourceSp(id = R.dimen.text_normal_size),
                fontWeight = FontWeight.SemiBold,
            )

            // This 5dp spacer stays even when body is null, so the gap under the title does not
            // depend on body.
            SpaceH(h = 5.dp)
            if (body != null) { // Check if body is provided
                CustomText(
                    text = body,
                    color = colorResource(R.color.my_black_1),
                    fontSize = fontDimensionResourceSp(id = R.dimen.text_tab_size),
                    fontWeight = FontWeight.Normal,
                )
            }

            // The button and its leading 5dp spacer are only composed when the flag is true, so no
            // space is kept for a hidden button.
            if (showAddRequestButton) {
                SpaceH(h = 5.dp)
                ButtonWithBorder(
                    text = stringResource(R.string.add_request),
                    textColor = colorResource(R.color.my_primary_10),
                    textSize = R.dimen.text_small_size,
                    cornerRadius = EIGHT_PADDING,
                    fontWeight = FontWeight.SemiBold,
                    leadingIcon = painterResource(R.drawable.ic_add_new),
                    borderColor = colorResource(R.color.my_primary_10),
                    borderWidth = 1.5.dp,
                    contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 15.dp, bottom = 0.dp),
                    modifier = Modifier.padding(start = 15.dp, end = 10.dp)
                ) {
                    onAddRequestClick()
                }
            }
        }

    }

}

/**
 * Draws three concentric stroked circles in a 120dp box, scaled and faded by one infinite
 * transition, with EmptyIcon on top in the centre.
 */
@Composable
fun WhirlpoolLoadingIcon(icon: Painter, modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition()

    // Configuration for the animation - Increased scale
    val iconSize = 120.dp
    // Half the icon size in pixels divided by 60, so it equals the screen density. At density 1 it
    // is 60/60 = 1.0, and at density 3 it is 180/60 = 3.0. The scale therefore shrinks from 1.5 on
    // some screens and grows on others.
    val maxScaleValue = with(LocalDensity.current) { (iconSize.toPx() / 2) / (60f) }

    // Runs 1000ms each way with Reverse, so it swings between 1.5 and maxScaleValue without
    // jumping back.
    val whirlpoolScale by infiniteTransition.animateFloat(
        initialValue = 1.5f, // Start slightly larger
        targetValue = maxScaleValue, // Scale up significantly
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse // Animate back and forth
        )
    )

    // Alpha animation for the rings
    val ringsAlpha by infiniteTransition.animateFloat(
        initialValue = 1f, // Fully visible at the start of the 'in' scale
        targetValue = 0f,  // Fade out completely at the largest scale
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000, // Match duration with scale for synchronized fade
                delayMillis = 0,
                easing = LinearEasing // Linear for smooth fade
            ),
            repeatMode = RepeatMode.Reverse // Match reverse mode
        )
    )

    // The Canvas is drawn first and EmptyIcon second, so the icon sits above the rings. Centre
    // alignment keeps the icon over the canvas centre.
    Box(
        modifier = modifier
            .size(iconSize),
        contentAlignment = Alignment.Center
    ) {
        // Draw multiple rings/circles with alpha and staggered scale
        Canvas(modifier = Modifier.fillMaxSize()) {
            val numRings = 3
            // Half the box's smaller side, 60dp in pixels, is the unit that every ring radius is
            // multiplied by.
            val maxRadius = size.minDimension / 2

            for (i in 1..numRings) {
                // i = 1, 2, 3 gives factors 0.8, 0.6 and 0.4, so the outer ring is twice the inner
                // one's radius.
                val currentRingScaleFactor = (1f - (i * 0.2f))
                val ringScale = (whirlpoolScale * currentRingScaleFactor)

                // At scale 1.5 the outer ring is 1.5 × 0.8 = 1.2 × maxRadius, already past the box
                // edge. The inner ring is 0.6 × maxRadius.
                val radius = ringScale * (maxRadius)

                // All rings share one alpha and a 1dp stroke. As scale and fade use the same
                // duration, the rings are fully transparent whenever the scale reaches
                // maxScaleValue.
                drawCircle(
                    color = my_purple_1.copy(
                        alpha = ringsAlpha
                    ),
                    radius = radius,
                    center = center,
                    style = Stroke(width = 1.dp.toPx())
                )
            }
        }

        // The actual Icon in the center
        EmptyIcon(icon)
    }
}

/**
 * Shows the icon tinted inside a purple circular card with no elevation and 15dp of padding around
 * it. The icon gets a further 20dp of inner padding, which sets the circle's size relative to the
 * painter.
 */
@Composable
fun EmptyIcon(icon: Painter, modifier: Modifier = Modifier) {
    Card(
        modifier = Modifier.padding(
            start = 15.dp,
            top = 15.dp,
            end = 15.dp,
            bottom = 15.dp
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.my_purple_1),
        ),
        shape = CircleShape,
    ) {
        // The contentDescription is a fixed string, not a string resource.
        Icon(
            painter = icon,
            contentDescription = "Image",
            modifier = Modifier
                .padding(20.dp),
            tint = colorResource(R.color.my_purple)
        )
    }
}
