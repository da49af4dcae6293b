/*
 * Gives fragments one-call snack bar and toast helpers, both long by default. The snack bar needs
 * the fragment's view to exist, and the toast uses the fragment's context unless another context
 * is passed.
 */
package com.calsavia.socienta.model.fragment.fragments_with_messages

import android.content.Context
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.calsavia.socienta.model.fragment.base_fragment.MyBaseFragment

open class MessagesFragments() : MyBaseFragment() {

    fun showSnack(message: String, duration: Int = Snackbar.LENGTH_LONG) =
        Snackbar.make(requireView(), message, duration).show()

    fun showToast(message: String, context: Context = requireContext(), duration: Int = Toast.LENGTH_LONG) =
        Toast.makeText(context, message, duration).show()
}
