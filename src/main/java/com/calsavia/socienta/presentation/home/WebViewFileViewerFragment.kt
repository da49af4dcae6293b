/*
 * Loads a FileModel passed under "FILE" into a WebView by its url. When the host is HomeActivity,
 * it also shows the file name in that activity's toolbar.
 */
package com.calsavia.socienta.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.calsavia.socienta.databinding.FragmentWebViewFileViewerBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.utils.FileModel

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class WebViewFileViewerFragment : Hilt_WebViewFileViewerFragment() {
    /**
     * Set in onCreateView and public, so callers must not touch it before the view exists.
     */
    lateinit var binding: FragmentWebViewFileViewerBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_web_view_file_viewer,
            container,
            false
        )
        // If the "FILE" argument is missing, getParcelable returns null and nothing is loaded.
        arguments?.let {
            val fileModel = it.getParcelable<FileModel>("FILE")
            fileModel?.let {
                // Only HomeActivity gets its title changed, through its binding. Any other host
                // keeps its own toolbar text.
                if (requireActivity() is HomeActivity) {
                    (requireActivity() as HomeActivity).binding.toolbarTitle.text = it.name
                }
                binding.webView.loadUrl(it.url)
            }
        }
        return binding.root
    }
}
