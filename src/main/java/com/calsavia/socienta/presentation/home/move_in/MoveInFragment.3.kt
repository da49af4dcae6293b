package com.calsavia.socienta.presentation.home.move_in

import androidx.fragment.app.Fragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.requests.documents.DocumentsRequests
import com.calsavia.socienta.utils.FileAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Instrumented
class MoveInFragment: Fragment(), FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {

    // Collects the files of every contact document group and shows them, if there are any.
    private fun loadContactDocs() {
        val filesList = ArrayList<UploadFileResponse>()

        // Group keys are dropped; files keep the iteration order of contactDocs, and a file listed
        // in two groups appears twice.
        for ((_, files) in DocumentsRequests.contactDocs) {
            for (file in files) {
                filesList.add(file)
            }
        }

        // With no files, notifyFilesAdapter is not called, so whatever the adapter held before
        // stays.
        if (filesList.isNotEmpty()) {
            notifyFilesAdapter(filesList)
        }
    }

}
