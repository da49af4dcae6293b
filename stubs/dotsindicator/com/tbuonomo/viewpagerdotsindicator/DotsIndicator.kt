/*
 * STAND-IN for com.tbuonomo:dotsindicator's DotsIndicator, which can't be resolved here (its
 * 5.1.0 POM imports a compose BOM that is not served; see BUILD-NOTES.md, "What failed" 7).
 * Same package and class name, so layouts and bindings name it as the real library does. Only
 * setViewPager2(ViewPager2) does the work the app uses: one dot per page of the pager's adapter,
 * the current page's dot selected and highlighted, following page changes and adapter changes.
 */
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotSize = (8 * resources.displayMetrics.density).toInt()
    private var viewPager: ViewPager2? = null
    private var adapter: RecyclerView.Adapter<*>? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refreshDots()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshDots()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshDots()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Shows one dot per page of the pager's current adapter and follows the pager from now on. */
    fun setViewPager2(viewPager2: ViewPager2) {
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        adapter?.unregisterAdapterDataObserver(dataObserver)
        viewPager = viewPager2
        adapter = viewPager2.adapter
        adapter?.registerAdapterDataObserver(dataObserver)
        viewPager2.registerOnPageChangeCallback(pageCallback)
        refreshDots()
    }

    private fun refreshDots() {
        removeAllViews()
        repeat(adapter?.itemCount ?: 0) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
                layoutParams = LayoutParams(dotSize, dotSize).apply {
                    setMargins(dotSize / 2, 0, dotSize / 2, 0)
                }
            })
        }
        select(viewPager?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val dot = getChildAt(i)
            dot.isSelected = i == position
            (dot.background as GradientDrawable).setColor(if (i == position) SELECTED_COLOR else DOT_COLOR)
        }
    }

    private companion object {
        val DOT_COLOR = Color.parseColor("#BDBDBD")
        val SELECTED_COLOR = Color.parseColor("#1F5FAD")
    }
}
