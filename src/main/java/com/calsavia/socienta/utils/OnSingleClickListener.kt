package com.calsavia.socienta.utils

import android.os.SystemClock
import android.view.View

/**
 * Runs doClick for a click, ignoring further clicks that come within delay milliseconds of it.
 */
class OnSingleClickListener(
    private val delay: Long,
    private val doClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < delay) return
        lastClickTime = now
        doClick(v)
    }
}
