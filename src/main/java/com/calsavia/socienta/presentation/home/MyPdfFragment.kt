/*
 * Displays the PDF described by the FileModel in the "FILE" argument, streamed from a URL or read
 * from a local path, and puts the file name in the host HomeActivity's toolbar title. Once a file
 * is ready, the HomeActivity's open-with icon is shown, and tapping it opens that file in an
 * external PDF viewer through a FileProvider URI. When the IS_COMMUNITY_RULES_FILE argument is
 * true, an agree checkbox gates a continue button that reports agreement through setBackStackData.
 * Progress, error and success callbacks come through StatusCallBack, and statusListener is
 * assigned only when a URL is loaded.
 */
package com.calsavia.socienta.presentation.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.calsavia.socienta.databinding.FragmentMyPdfBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.fragment.fragments_with_loading.ProgressBarFragments
import com.calsavia.socienta.utils.FileModel
import com.rajat.pdfviewer.PdfRendererView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(ProgressBarFragments::class)
class MyPdfFragment : Hilt_MyPdfFragment(), PdfRendererView.StatusCallBack {
    /**
     * Assigned in onCreateView; every other method reads it, so none may run before that.
     */
    lateinit var binding: FragmentMyPdfBinding
    override fun onPageChanged(currentPage: Int, totalPage: Int) {
        super.onPageChanged(currentPage, totalPage)
    }

    override fun onPdfLoadStart() {
        super.onPdfLoadStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_pdf,
            container,
            false
        )
        // Without a FILE argument nothing is loaded, but the community-rules setup below still
        // runs.
        arguments?.getParcelable<FileModel>("FILE")?.let { myFile ->
            if (requireActivity() is HomeActivity) {
                (requireActivity() as HomeActivity).binding.toolbarTitle.text =
                    myFile.name
            }

                Log.d("TAG", "showPdfFromFile: ${myFile.url}")
                Log.d("TAG", "showPdfFromFile: ${myFile.realPath}")
                Log.d("TAG", "showPdfFromFile: ${myFile.uploaded}")
                // When uploaded is true, url is a remote address to download; when it is false,
                // url holds a local file path that must exist before it is rendered.
                if (myFile.uploaded) {
                    showPdfFromFileUrl(myFile.url)
                } else {
                    val file = File(myFile.url)
                    if (file.exists()) {
                        showPdfFromFile(file)
                    } else {
                        Log.e("FileError", "File does not exist.")
                        showToast("File does not exist.")
                    }
                }

        }
        // For a rules file the continue button starts disabled and gray; with no arguments at all,
        // neither branch runs and the layout's own visibility stays.
        arguments?.let { args->
            if (args.getBoolean("IS_COMMUNITY_RULES_FILE")) {
                binding.agreeCheck.visibility = View.VISIBLE
                binding.btnContinueWithAgree.visibility = View.VISIBLE
                enableContinueBtn(false)
            } else {
                binding.agreeCheck.visibility = View.GONE
                binding.btnContinueWithAgree.visibility = View.GONE
            }
        }
        // Each check change also switches the button's background through enableContinueBtn.
        binding.agreeCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.btnContinueWithAgree.isEnabled = isChecked
            enableContinueBtn(isChecked)
        }
        // A tap calls setBackStackData with the key IS_AGREE_COMMUNITY_RULES and the value true.
        binding.btnContinueWithAgree.setOnSingleCLick {
            this.setBackStackData(
                "IS_AGREE_COMMUNITY_RULES", true
            )
        }
        return binding.root
    }

    /**
     * Keeps the enabled state and the background in step: blue when enabled, gray when disabled.
     */
    private fun enableContinueBtn(value: Boolean) {
        binding.btnContinueWithAgree.isEnabled = value
        if(value)
            binding.btnContinueWithAgree.setBackgroundResource(R.drawable.my_blue_button)
        else
            binding.btnContinueWithAgree.setBackgroundResource(R.drawable.my_gray_button)

    }

    private fun sharePDF(file: File) {
        try {
            // The authority must match a FileProvider declared for this app, and the file must lie
            // under its configured paths. Otherwise getUriForFile throws, and the catch below
            // reports that.
            val fileUri: Uri = FileProvider.getUriForFile(
                requireContext(),
                "com.calsavia.socienta.dubai_south.utils.ExtendFileProvider",
                file
            )
            // ACTION_VIEW with the PDF MIME type lets any installed viewer take the file, and the
            // read flag lets that app read the content URI.
            val i = Intent(Intent.ACTION_VIEW)
            i.setDataAndType(fileUri, "application/pdf")
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(i)
        } catch (e: Exception) {
            // Errors opening the file are logged and shown to the user
            Log.e("FileError", "Unable to open file.", e)
            showToast("Unable to open file.")
        }
    }


    private fun showPdfFromFile(file: File) {
        // The null check comes first because requireActivity throws when the fragment has no
        // activity.
        if (activity != null && requireActivity() is HomeActivity) {
            val homeActivity = requireActivity() as HomeActivity
            homeActivity.binding.openWithIcon.visibility = View.VISIBLE
            homeActivity.binding.openWithIcon.setOnClickListener {
                sharePDF(file)
            }
        }
        binding.pdfContainer.initWithFile(file)

    }

    private fun showPdfFromFileUrl(url: String) {
        // The listener is set before initWithUrl, so the first progress report already reaches
        // this fragment.
        binding.pdfContainer.statusListener = this
        binding.pdfContainer.initWithUrl(
            url, lifecycleCoroutineScope = lifecycleScope, lifecycle = lifecycle
        )

    }

    override fun onPdfLoadProgress(
        progress: Int,
        downloadedBytes: Long,
        totalBytes: Long?
    ) {
        super.onPdfLoadProgress(progress, downloadedBytes, totalBytes)
        // Any progress report shows the bar; only onError or onPdfLoadSuccess hides it again.
        binding.progressBar.visibility = View.VISIBLE
    }


    override fun onError(error: Throwable) {
        super.onError(error)
        binding.progressBar.visibility = View.GONE
        // A null or empty message shows no toast, and only the bar is hidden.
        if (error.message?.isNotEmpty() == true)
            showToast(error.message!!)
    }

    override fun onPdfLoadSuccess(absolutePath: String) {
        super.onPdfLoadSuccess(absolutePath)
        binding.progressBar.visibility = View.GONE
        // absolutePath is where the loaded PDF was stored, so the open-with icon opens that local
        // copy.
        if (activity != null && requireActivity() is HomeActivity) {
            val homeActivity = requireActivity() as HomeActivity
            homeActivity.binding.openWithIcon.visibility = View.VISIBLE
            homeActivity.binding.openWithIcon.setOnClickListener {
                sharePDF(File(absolutePath))
            }
        }
    }

}
