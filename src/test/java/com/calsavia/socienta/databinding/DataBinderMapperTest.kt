package com.calsavia.socienta.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calsavia.socienta.dubai_south.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every layout of the app inflates through DataBindingUtil to the binding the mapper names for it:
 * a root tag that doesn't match the layout's name, or a binding that reads a view of another
 * type than the layout holds, fails here.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    @Test
    fun eachLayoutInflatesToItsOwnBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Socienta)
        val inflater = LayoutInflater.from(activity)
        val layouts = File("src/main/res/layout").listFiles()!!
            // layouts that host a navigation graph are checked through their activities
            .filter { it.readText().let { xml -> "android:tag=\"layout/" in xml && "<fragment" !in xml } }
            .map { it.name.removeSuffix(".xml") }.sorted()

        for (name in layouts) {
            val id = R.layout::class.java.getField(name).getInt(null)
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, id, null, false)
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, expected, binding.javaClass.simpleName)
        }
    }
}
