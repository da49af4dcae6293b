package com.calsavia.socienta.utils

import android.content.Context
import android.view.View
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import com.calsavia.socienta.dubai_south.R
import com.google.android.material.snackbar.Snackbar

/**
 * The app's snack bars: green for a success, red for an error. show() is for views; the Compose
 * screens keep a CustomSnackBarData and draw it with CustomSnackBarCompose.
 */
object CustomSnackBar {

    enum class SnackBarType {
        SUCCESS,
        ERROR
    }

    /**
     * A snack bar to show in Compose. Also read as type.
     */
    data class CustomSnackBarData(
        val message: String,
        val snackBarType: SnackBarType,
        val duration: SnackbarDuration
    ) {
        val type: SnackBarType
            get() = snackBarType
    }

    /**
     * Holds the snack bar a Compose screen shows now (null when none).
     */
    class CustomSnackBarManager {
        private val snackBar: MutableState<CustomSnackBarData?> = mutableStateOf(null)
        val currentSnackBar: State<CustomSnackBarData?>
            get() = snackBar
    }

    /**
     * Shows message on view for duration (a Snackbar.LENGTH_* value).
     */
    fun show(context: Context, view: View, message: String, duration: Int, type: SnackBarType) {
        Snackbar.make(view, message, duration)
            .setBackgroundTint(ContextCompat.getColor(context, type.backgroundColor()))
            .setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
            .show()
    }

    internal fun SnackBarType.backgroundColor(): Int = when (this) {
        SnackBarType.SUCCESS -> R.color.snackbar_success
        SnackBarType.ERROR -> R.color.snackbar_error
    }
}
