/*
 * Shows a file passed as a Parcelable FileModel under "FILE" as an image, puts its name in the
 * host activity's toolbar, and can make the user agree to community rules before continuing.
 * Uploaded files are loaded by Glide as a bitmap from their URL. Once the bitmap is ready, the
 * host's share icon is wired to shareImage, which writes the bitmap to a cached PNG and sends it
 * with ACTION_SEND. Other files are first resolved to a local Uri through FileUtils. When
 * "IS_COMMUNITY_RULES_FILE" is set, a checkbox turns the continue button on and off through
 * enableContinueBtn.
 */
package com.calsavia.socienta.presentation.home

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.databinding.FragmentPdfViewerBinding
import com.calsavia.socienta.model.fragment.fragments_with_loading.ProgressBarFragments
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.FileUtils

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream

@AndroidEntryPoint(ProgressBarFragments::class)
class PdfViewerFragment : Hilt_PdfViewerFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPdfViewerBinding
    private val TAG = "PdfViewerFragment"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pdf_viewer,
            container,
            false
        )

        // Both views live in the host activity's layout, not this fragment's. The toolbar is typed
        // non-null, while a missing share icon is simply skipped through the safe calls below.
        val toolbar: Toolbar = requireActivity().findViewById(R.id.toolbar2)
        val shareIcon: ImageView? = requireActivity().findViewById(R.id.share_icon)

        var fileModel: FileModel? = null
        arguments?.let { bundle ->
            fileModel = bundle.getParcelable("FILE")
            fileModel?.let {
                toolbar.findViewById<TextView>(R.id.toolbar_title).text = it.name
                LogInstrumentation.d(TAG, "GTX onCreateView: url = ${it.url}")
                // The uploaded flag picks the source: true decodes it.url into a bitmap that can
                // later be shared, false turns the url into a local file Uri first.
                if (it.uploaded) {
                    Glide.with(this).asBitmap().load(it.url)
                        .into(object : SimpleTarget<Bitmap>() {
                            // Glide calls this on the main thread once decoding finishes, so the
                            // share icon only appears after the image is shown.
                            override fun onResourceReady(
                                resource: Bitmap,
                                @Nullable transition: Transition<in Bitmap>?
                            ) {
                                binding.imageView.setImageBitmap(resource)
                                shareIcon?.visibility = View.VISIBLE
                                shareIcon?.setOnClickListener { _ ->
                                    shareImage(resource, it.name)
                                }
                            }
                        })
                } else {
                // The url string is parsed, turned into a File by FileUtils.getFile and back into
                // a Uri by FileUtils.getUri, then loaded straight into the image view.
                val myFile: Uri = FileUtils.getUri(
                    FileUtils.getFile(
                        requireContext(), Uri.parse(it.url)
                    )
                )
                Glide.with(this).load(myFile).into(binding.imageView)
                shareIcon?.visibility = View.VISIBLE
                shareIcon?.setOnClickListener { }
                }
            }
        }
        // A missing flag reads as false and hides both controls. When it is true, the button
        // starts disabled and gray until the box is checked.
        arguments?.let {
            if (it.getBoolean("IS_COMMUNITY_RULES_FILE")) {
                binding.agreeCheck.visibility = View.VISIBLE
                binding.btnContinueWithAgree.visibility = View.VISIBLE
                enableContinueBtn(false)
            } else {
                binding.agreeCheck.visibility = View.GONE
                binding.btnContinueWithAgree.visibility = View.GONE
            }
        }
        binding.agreeCheck.setOnCheckedChangeListener { compoundButton, b ->
            binding.btnContinueWithAgree.isEnabled = b
            enableContinueBtn(b)
        }
        // Reachable only in rules mode after checking the box, because the button is otherwise
        // gone or disabled.
        binding.btnContinueWithAgree.setOnSingleCLick {
            setBackStackData("IS_AGREE_COMMUNITY_RULES", true)
        }
        return binding.root
    }

    /**
     * One flag sets both the enabled state and the background, blue for true and gray for false,
     * so the two stay in step.
     */
    private fun enableContinueBtn(b: Boolean) {
        binding.btnContinueWithAgree.isEnabled = b
        if (b)
            binding.btnContinueWithAgree.setBackgroundResource(R.drawable.my_blue_button)
        else
            binding.btnContinueWithAgree.setBackgroundResource(R.drawable.my_gray_button)
    }

    fun shareImage(bitmap: Bitmap, fileName: String) {
        // Sharing the same name twice overwrites the earlier cached PNG.
        val file = File(requireContext().cacheDir, "$fileName.png")
        val fileOutputStream = FileOutputStream(file)
        // PNG is lossless, so the quality value of 100 does not change the output. The stream is
        // closed before the Uri is handed out, so the receiving app reads a complete file.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()

        val shareIntent = Intent(Intent.ACTION_SEND)
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                requireContext(),
                "com.calsavia.socienta.dubai_south.utils.ExtendFileProvider",
                file
            )
        } else {
            Uri.fromFile(file)
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/*"
        startActivity(shareIntent)
    }
}
