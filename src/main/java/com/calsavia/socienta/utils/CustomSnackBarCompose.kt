/*
 * Times and draws one snack bar in Compose, coloured through CustomSnackBar's backgroundColor so
 * it matches the view version. A LaunchedEffect waits out the duration, then calls onDismiss; the
 * close button calls onDismiss at once.
 */
package com.calsavia.socienta.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.utils.CustomSnackBar.SnackBarType
import com.calsavia.socienta.utils.CustomSnackBar.backgroundColor
import kotlinx.coroutines.delay

/**
 * The app's snack bar in Compose: the message on a green (success) or red (error) bar with a close
 * button. onDismiss runs when it is closed or, unless the duration is indefinite, when its time
 * is up.
 */
@Composable
fun CustomSnackBarCompose(
    message: String,
    modifier: Modifier? = null,
    duration: SnackbarDuration = SnackbarDuration.Short,
    type: SnackBarType,
    onDismiss: () -> Unit
) {
    // Keyed on message and type: a new message or type cancels the running wait and starts it
    // over, but a change of duration alone does not.
    LaunchedEffect(message, type) {
        when (duration) {
            // For example, Short waits 4,000 ms, then onDismiss runs.
            SnackbarDuration.Short -> delay(4_000L)
            SnackbarDuration.Long -> delay(10_000L)
            // Returns before onDismiss, so only the close button ends an indefinite bar.
            SnackbarDuration.Indefinite -> return@LaunchedEffect
        }
        // If the bar leaves composition before the wait ends, the effect is cancelled and this
        // call never runs.
        onDismiss()
    }
    // The outer 8.dp padding comes before background, so it stays a margin outside the rounded
    // bar; the start padding comes after and insets the text inside it.
    Row(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .padding(8.dp)
            .background(colorResource(type.backgroundColor()), RoundedCornerShape(8.dp))
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text the space that is left, which keeps the close button at the
        // end even for long messages.
        Text(
            text = message,
            color = colorResource(R.color.snackbar_text),
            modifier = Modifier.weight(1f)
        )
        IconButton(onClick = onDismiss) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = colorResource(R.color.snackbar_text)
            )
        }
    }
}
