/*
 * Adds loading feedback and small dialogs to fragments: a counted progress indicator, one loading
 * dialog, a discard-changes prompt and a snack bar helper. Each show and hide call to
 * showProgressBar updates one shared request counter, so overlapping loads keep the indicator
 * visible and the window untouchable until the count falls below one. Under HomeActivity or
 * AuthActivity, the activity's own bar and progressBarFlag are used; under any other activity, the
 * bar passed in is used. onStop resets the counter.
 */
package com.calsavia.socienta.model.fragment.fragments_with_loading

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.calsavia.socienta.databinding.DialogDiscardChangesBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.fragment.fragments_with_messages.MessagesFragments
import com.calsavia.socienta.presentation.auth.AuthActivity
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.utils.CommonUtils
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.OnSingleClickListener

open class ProgressBarFragments : MessagesFragments() {
    var onTesting = false
        private set
    private var progressBar: ProgressBar? = null
    /**
     * Counts shows not yet matched by a hide; reset to zero in onStop.
     */
    private var requests = 0
    private var alertDialog: AlertDialog? = null

    fun showProgressBar(progressBar: ProgressBar?, show: Boolean) {
        // Stored even when null, replacing any earlier bar, so onStop hides only the most recent
        // one.
        this.progressBar = progressBar
        val activity = activity
        if (show) {
            requests++
            if (activity is HomeActivity) {
                activity.binding.homeActivityProgressBar.visibility = View.VISIBLE
                activity.progressBarFlag = true
            } else if (activity is AuthActivity) {
                activity.binding.authActivityProgressBar.visibility = View.VISIBLE
                activity.progressBarFlag = true
            } else {
                if (progressBar != null) {
                    progressBar.visibility = View.VISIBLE
                }
            }
            // Blocks touches on the whole window, including when only the fragment's own bar is
            // shown; the flag is cleared only by the final hide.
            if (activity != null) {
                activity.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
        } else {
            requests--
            if (requests < 1) {
                if (activity is HomeActivity) {
                    activity.binding.homeActivityProgressBar.visibility = View.GONE
                    activity.progressBarFlag = false
                } else if (activity is AuthActivity) {
                    activity.binding.authActivityProgressBar.visibility = View.GONE
                    activity.progressBarFlag = false
                } else {
                    if (progressBar != null) {
                        progressBar.visibility = View.GONE
                    }
                }
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    // Click listener that ignores repeated clicks within [delay] milliseconds
    fun View.setOnSingleCLick(
        delay: Long = 500L,
        doClick: (View?) -> Unit
    ) {
        setOnClickListener(OnSingleClickListener(delay, doClick))
    }

    fun showDiscardChangesDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = DataBindingUtil.inflate<DialogDiscardChangesBinding>(
            LayoutInflater.from(requireActivity()),
            R.layout.dialog_discard_changes,
            null,
            false
        )
        builder.setView(inflater.root)
        val dialog = builder.create()
        // Back press and outside taps cannot close it, so the user must choose one of the two
        // buttons.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        inflater.btnDiscard.setOnClickListener {
            dialog.dismiss()
            // Dismisses first, then navigates up from this fragment.
            findNavController().navigateUp()
        }

        inflater.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    fun showCustomSnackBar(
        view: View, message: String, duration: Int, type: CustomSnackBar.SnackBarType
    ) {
        // Blank or whitespace-only text returns early without showing anything.
        if (message.isBlank()) {
            return
        }
        CustomSnackBar.show(requireContext(), view, message, duration, type)
    }

    /** The same snack bar, called on the view it is shown on. */
    @JvmName("showCustomSnackBarOnView")
    fun View.showCustomSnackBar(message: String, duration: Int, type: CustomSnackBar.SnackBarType) =
        showCustomSnackBar(this, message, duration, type)

    override fun onStop() {
        // Zeroing the counter makes the next show start fresh, even if some hides never ran.
        requests = 0
        progressBar?.visibility = View.GONE
        super.onStop()
    }

    fun showLoadingDialog() {
        // Cancels any still-open stored dialog before replacing it, so repeated shows do not stack
        // dialogs.
        alertDialog?.cancel()
        alertDialog = CommonUtils.showLoadingDialog(requireActivity())

    }

    fun hideLoadingDialog() {
        // The reference stays set after cancelling; the next show cancels it again before
        // replacing it.
        alertDialog?.cancel()
    }

}
