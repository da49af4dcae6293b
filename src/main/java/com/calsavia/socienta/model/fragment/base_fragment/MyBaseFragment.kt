/*
 * Base fragment that requests storage or media read permissions by API level and escalates
 * repeated denials to a rationale dialog or an app-settings dialog. It also provides a back-stack
 * result helper and a PDF download. The download writes a dated file in the app's documents
 * directory and then navigates to a PDF viewer. The permission launcher, the denial counter and
 * the pending download call are state shared across these methods.
 */
package com.calsavia.socienta.model.fragment.base_fragment

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.FileUtils
import com.calsavia.socienta.utils.MyDateFormatter

import java.io.File
import java.util.Date

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class MyBaseFragment : Fragment() {
    /**
     * Incremented on every permission result that has any denial; only the rationale dialog's
     * Allow button resets it to 0.
     */
    private var permissionDeniedCount = 0
    private val PERMISSIONS_FOR_STORAGE_CODE = 1002
    /**
     * Registered as a property initializer so it exists during fragment construction, before the
     * fragment starts. A result where every entry is true does nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allGranted = permissions.all { it.value }
            if (!allGranted) {
                permissionDeniedCount++
                handlePermissionDenied(permissions)
            }
        }

    fun requestPermissions() {
        // On API 33 and up this asks only for READ_MEDIA_IMAGES, on API 29 to 32 only
        // READ_EXTERNAL_STORAGE, and below 29 both read and write storage.
        val permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        // Trace: the first call with the count at 0 launches the system request. After a denial
        // raises the count to 1, the next call with a rationale available shows the dialog
        // instead.
        if (shouldShowPermissionRationale(permissions)) {
            if (permissionDeniedCount >= 1) {
                showPermissionRationaleDialog()
            } else {
                permissionLauncher.launch(permissions)
            }
        } else {
            permissionLauncher.launch(permissions)
        }
    }

    private fun shouldShowPermissionRationale(permissions: Array<String>): Boolean {
        // True if the system advises a rationale for at least one permission in the array.
        return permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it) }
    }

    private fun handlePermissionDenied(permissions: Map<String, Boolean>) {
        // An empty result map skips all dialogs, though the launcher callback has already raised
        // the denial count.
        if (permissions.isEmpty()) return

        // Check if the permission is denied permanently
        permissions.entries.forEach { entry ->
            if (!entry.value && !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    entry.key
                )
            ) {
                // A denied permission with no rationale advised is treated as permanently denied.
                // The return is non-local from the inline forEach and leaves
                // handlePermissionDenied, so at most one settings dialog appears.
                showGoToSettingsDialog()
                return // Exit after showing the dialog once
            }
        }

    }

    /**
     * Returns true when any required permission is missing. On older APIs, the two locals hold
     * true when that permission is NOT granted.
     */
    fun hasNoPermission(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            else -> {
                val isReadGranted = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
                val isWriteGranted = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
                return isReadGranted || isWriteGranted
            }
        }
    }

    private fun showPermissionRationaleDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Permission needed")
            .setMessage("This app requires access to your files to function properly.")
            .setPositiveButton("Allow") { dialog, _ ->
                permissionDeniedCount = 0
                // Because the count was just set to 0, requestPermissions takes the launch branch
                // rather than reopening this dialog.
                requestPermissions()
                dialog.dismiss()
            }
            .setNegativeButton("Deny") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showGoToSettingsDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Permission Denied")
            .setMessage("You have denied the permission permanently. Please enable it from settings.")
            .setPositiveButton("Go to Settings") { _, _ ->
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI points the settings screen at this app's own details page.
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }


    /**
     * Stores data in the previous entry's savedStateHandle for that screen to read. With no
     * previous entry the store is skipped, but popping still happens when popBackStack is true.
     */
    fun <T : Any> Fragment.setBackStackData(
        key: String,
        data: T,
        popBackStack: Boolean = true
    ) {
        // Set the data in the previous back stack entry's saved state handle
        this.findNavController().previousBackStackEntry
            ?.savedStateHandle
            ?.set(key, data)
        // Pop the current fragment off the back stack, if requested
        if (popBackStack) {
            val navController = this.findNavController()
            if (navController is NavHostController) {
                // NavHostController instances are popped through
                // NavigationController.popBackStack, and other controllers through their own
                // popBackStack.
                NavigationController.popBackStack(navController)
            } else {
                navController.popBackStack()
            }
        }
    }

    /**
     * Holds the latest download call. onFailure shows its toast only while this is non-null.
     */
    var downloadRequestFileRequest: Call<ResponseBody>? = null
    fun downloadConsolidate(id: String) {
        val apiService = ServiceGenerator().createService(IAuthService::class.java)
        downloadRequestFileRequest = apiService.downloadRequestFilePDF(id)
        var file = requireActivity().applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // The file name joins the id with the current date as year, abbreviated month and day. A
        // second download of the same id on the same day reuses the same file.
        val fileName = MyDateFormatter.getStringDate(Date(), "yyyyMMMdd")

        file = File(file, "${id}_${fileName}.pdf")
        // The placeholder file is created before the request, and both failure paths delete it.
        if (!file.exists()) {
            file.createNewFile()
        }
        Toast.makeText(requireContext(), getString(R.string.downloading), Toast.LENGTH_LONG)
            .show()
        // The call is enqueued asynchronously, and its callbacks run after this method has
        // returned.
        downloadRequestFileRequest?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                val responseBody = response.body()

                // Retrofit gives a null body for non-2xx responses, so those remove the placeholder
                // file and report the status instead of writing or navigating.
                if (responseBody != null) {
                    // Write the response body to the file
                    val downloadedFile = FileUtils.writeResponseBodyToDisk(
                        responseBody,
                        file.path
                    )
                    // If writing to disk returns null, nothing is shown and the file is kept.
                    if (downloadedFile != null) {
                        val bundle = bundleOf("FILE" to FileModel(path = downloadedFile.path, name = downloadedFile.name ?: ""))
                        // Navigation runs in lifecycleScope, so it is cancelled if the fragment's
                        // lifecycle is destroyed. Any navigation exception is swallowed.
                        lifecycleScope.launch {
                            try {
                                findNavController().navigate(R.id.myPdfFragment, bundle)
                            } catch (e: Exception) {
                                // Navigation failures are ignored
                            }
                        }
                    }
                } else {
                    // This branch runs on a null body: the placeholder is removed, and a toast
                    // with the HTTP code is shown only while the fragment is attached.
                    file.delete()
                    if (isAdded) {
                        Toast.makeText(
                            requireContext(),
                            "Failed to download: ${response.code()}",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure also removes the placeholder file, whether or not the toast
                // is shown.
                file.delete()
                // The toast is shown only while downloadRequestFileRequest is still set and the
                // fragment is attached.
                if (downloadRequestFileRequest != null && isAdded) {
                    Toast.makeText(
                        requireContext(),
                        "Failed to download: ${t.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /**
     * These overrides only forward to super, and Fragment requires subclasses overriding them to
     * keep calling super.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
