/*
 * Shows a cancelable retry dialog with a message and passes the retry tap to onRetryClicked, which
 * subclasses override. The isOpen flag stops a second dialog from opening while one is up.
 */
package com.calsavia.socienta.model.fragment.fragments_with_loading

import android.app.Dialog
import android.widget.TextView
import com.calsavia.socienta.dubai_south.R

abstract class RetryFragment : ProgressBarFragments() {
    private var isOpen = false
    fun showRetryMessage(message: String?) {
        if (!isOpen) {
            val fragment = this
            val dialog = Dialog(requireActivity())
            dialog.setContentView(R.layout.retry_dialog)
            dialog.setCancelable(true)
            // A null message is shown as the literal text Null.
            dialog.findViewById<TextView>(R.id.content_text_view).text = message ?: "Null"
            dialog.findViewById<TextView>(R.id.retry_btn).setOnClickListener {
                // Cancelling fires the cancel listener, which clears isOpen, so onRetryClicked may
                // show a new retry dialog.
                dialog.cancel()
                fragment.onRetryClicked()
            }
            dialog.setOnCancelListener { isOpen = false }
            dialog.show()
            isOpen = true
        }
    }

    open fun onRetryClicked() {
        // To be overridden
    }
}
