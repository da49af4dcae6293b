package com.calsavia.socienta.presentation.home.work_permit

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.CommunityM
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.databinding.FragmentWorkPermitBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.DocType
import com.calsavia.socienta.model.RequestStatus
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.WorkPermitModel
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.DocumentsRefTypes
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkPermitFragment : Fragment(),
    FileAdapter.ItemListener, UnknownFilesAdapter.ItemListener {

    private lateinit var binding: FragmentWorkPermitBinding
    private val viewModel: WorkPermitViewModel by viewModels()

    private var workPermitModel: WorkPermitModel = WorkPermitModel()
    private val TAG = "FragmentWorkPermit"

    private val unknownFilesTypes = ArrayList<String>()
    private val unknownFilesNames = ArrayList<String>()

    private val dynamicDocsAdapter = HashMap<String, FileAdapter>()

    private val unknownFilesTypesHashMap =
        LinkedHashMap<String, DocType>()

    private var btnEdit: Button? = null
    private var isEditMode = false
    private var enableMajor = false

    override fun onAttach(context: Context) {
        val model =
            arguments?.getParcelable<SerializableRequestResponse>("item")
        model?.let { itemModel ->
            if (itemModel.status == RequestStatus.APPROVAL.status) {
                if (arguments?.getBoolean("IS_NOTIFICATION") == true) {
                    itemModel.id?.let { downloadConsolidate(it) }
                }
            }
            workPermitModel.setFromResponse(itemModel)

            // This is false when the community or its settings are null.
            enableMajor = workPermitModel.communityM?.settings?.enableMajorWork == true

            viewModel.getTermByCommunity(workPermitModel.communityId)
            // A missing community is sent as an empty string, and a missing request type falls
            // back to the work permit type.
            viewModel.getRequestDocuments(itemModel.community ?: "",
                itemModel.requestType ?: RequestType.WORK_PERMIT.typeName)

            // Existing documents are fetched only for a request that already has a generatedId.
            if (workPermitModel.generatedId.isNotEmpty()) {
                viewModel.getDocs(workPermitModel.generatedId)
            }

        }
        // This reads from the host activity, so it is null if the layout has no such view.
        btnEdit = requireActivity().findViewById(R.id.edit_profile_button)
        super.onAttach(context)
    }

    private fun onCategoryWorksSelected(
        view: TextView,
        cityDialog: Dialog,
        view1: View
    ) {
        // Picking a different category clears the chosen duration. Picking the same category again
        // keeps it.
        if (workPermitModel.categoryOfWorks != view.text.toString()) {
            binding.selectDurationOfWorksSpinner.templateEditText.setText("")
            workPermitModel.durationOfWork = ""
            workPermitModel.categoryOfWorks = view.text.toString()
            binding.selectCategoryWorksSpinner.templateEditText.error = null
            binding.selectCategoryWorksSpinner.setMyInputValue(view.text.toString())
        }
        cityDialog.dismiss()
    }

    private fun setDynamicFieldsVisibility(list: List<DocType>) {
        Log.d(TAG, "setFieldsVisibility: $list")
        // The type lists are rebuilt from scratch on every call, but workPermitModel.unknownFiles
        // is not cleared.
        unknownFilesTypesHashMap.clear()
        unknownFilesTypes.clear()
        unknownFilesNames.clear()

        list.forEach {
            // Doc types with an empty type or label are left out of every list and adapter.
            if(it.type.isNotEmpty() && it.label.isNotEmpty()){
                unknownFilesTypes.add(it.type)
                unknownFilesNames.add(it.label)
                unknownFilesTypesHashMap[it.type] = it

                // A null or empty list is replaced with a fresh one. A non-empty list is kept, so
                // files picked before the doc types arrive survive a rebuild.
                if(workPermitModel.unknownFiles[it.type]?.isEmpty() != false)
                    workPermitModel.unknownFiles[it.type] = arrayListOf()

                if(!unknownFilesTypesHashMap.keys.contains(it.type))
                    unknownFilesTypesHashMap[it.type] = DocType(it.type, it.label)
            }
        }

        setRequiredDocuments()
    }

    private fun setRequiredDocuments() {

        // When adapters already exist, only types without one get a new adapter, so existing
        // adapters keep their file lists. Otherwise a full set is built.
        if (dynamicDocsAdapter.isNotEmpty()) {
            unknownFilesTypes.forEach {
                if (!dynamicDocsAdapter.containsKey(it))
                    dynamicDocsAdapter[it] = FileAdapter()
            }
        } else {
            dynamicDocsAdapter.clear()
            unknownFilesTypes.forEach {
                dynamicDocsAdapter[it] = FileAdapter()
            }
        }
        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        // Entries come from a LinkedHashMap, so rows appear in the order the types were received.
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())
        unknownFilesAdapter.notifyDataSetChanged()

        val contactList = ArrayList<Map.Entry<String, DocType>>()
        unknownFilesTypesHashMap.entries.forEach {
            if (it.value.refType == DocumentsRefTypes.CONTACT.refType)
                contactList.add(it)
        }

        // The last contact entry decides whether contact docs are loaded
        var missing = false
        for (item in contactList) {
            // Three conditions must all hold: the type has an entry in unknownFiles, that entry
            // holds no files, and the request has no generatedId yet. An existing request never
            // triggers loadContactDocs here.
            missing = workPermitModel.unknownFiles.containsKey(item.key) &&
                workPermitModel.unknownFiles[item.key].isNullOrEmpty() && workPermitModel.generatedId.isBlank()
        }
        if (missing) loadContactDocs()

    }

    private fun notifyFilesAdapter(list: ArrayList<UploadFileResponse>) {

        list.forEach {response ->
            val fileModel = FileModel(
                response.url ?: "",
                response.name ?: "",
            )
            fileModel.uuid = response.id ?: ""
            fileModel.uploaded = true
            fileModel.document = DocTemplate(
                refType = response.refType ?: "",
                status = response.status,
                isRequired = response.isRequired
            )

            // Responses without a type are dropped and never shown.
            response.type?.let { docType ->
                if (workPermitModel.unknownFiles[docType]?.isEmpty() != false)
                    workPermitModel.unknownFiles[docType] = arrayListOf()
                workPermitModel.unknownFiles[docType]?.add(fileModel)

                Log.d(TAG, "SMS onEventUnhandledContent: ${unknownFilesTypesHashMap.keys}")

                if(!dynamicDocsAdapter.containsKey(docType))
                    dynamicDocsAdapter[docType] = FileAdapter()
                dynamicDocsAdapter[docType]?.submitList(workPermitModel.unknownFiles[docType])
            }
        }
        unknownFilesAdapter.setDynamicDocsAdapter(dynamicDocsAdapter)
        unknownFilesAdapter.submitList(unknownFilesTypesHashMap.entries.toList())

        // Upload and delete controls are toggled only for requests that already have a
        // generatedId, following isEditMode.
        if(workPermitModel.generatedId.isNotBlank()){
            unknownFilesAdapter.showUploadButton(isEditMode)
            dynamicDocsAdapter.values.forEach {
                it.showDeleteButtons(isEditMode)
            }
        }
    }

    private fun getCommunityMFromCommunitiesResponse(item: CommunitiesResponse): CommunityM {
        return CommunityM(
            id = item.id,
            name = item.name,
            isOA = item.isOA,
            _isPM = item.isPM,
            _isUM = item.isUM,
            arena = item.mollakid,
            namearena = item.arabicName,
            arename = item.mollakName,
            status = item.status,
            features = item.client,
            settings = item.settings
        )
    }

}
