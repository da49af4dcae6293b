package com.calsavia.socienta.utils

import android.app.Activity
import android.app.AlertDialog
import android.widget.ProgressBar

object CommonUtils {
    /**
     * Shows a dialog with a spinning progress bar that the user cannot dismiss, and returns it so
     * that the caller can close it.
     */
    fun showLoadingDialog(activity: Activity): AlertDialog =
        AlertDialog.Builder(activity)
            .setView(ProgressBar(activity))
            .setCancelable(false)
            .create()
            .also { it.show() }
}
