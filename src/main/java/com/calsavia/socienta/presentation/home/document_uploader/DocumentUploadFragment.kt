/*
 * Lets the user attach one document, either picked from storage or taken with the camera, set its
 * type and dates, and send the result back as a FileModel. onCreateView binds a single DocTemplate
 * that the layout and the view model share, fills it from the arguments, and registers two
 * activity-result launchers before showAttachDialog can launch them. A picked or captured file
 * ends up in selectedFile. Clicks reach the fragment as actions from the view model, which
 * setObservers routes to the date pickers, the attach dialog or the submit check. A valid submit
 * attaches the template to the file and passes it back through setBackStackData.
 */
package com.calsavia.socienta.presentation.home.document_uploader

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.calsavia.socienta.databinding.FragmentDocumentUploadBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.EventObserver.EventUnhandledContent
import com.calsavia.socienta.model.documents.DocTemplate
import com.calsavia.socienta.model.documents.DocumentType
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.fragment.fragments_with_messages.MessagesFragments
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.FilePathUtils
import com.calsavia.socienta.utils.MyDateFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern

@AndroidEntryPoint(MessagesFragments::class)
class DocumentUploadFragment : Hilt_DocumentUploadFragment() {

  lateinit var binding: FragmentDocumentUploadBinding

  /**
   * Stays null until a pick or capture yields a titled file, and each later selection replaces it.
   * Submit refuses while it is null.
   */
  var selectedFile: FileModel? = null
    private set

  private val viewModel: DocumentUploadViewModel by viewModels()

  /**
   * The same instance is given to the binding and to the view model, so values entered through the
   * layout are the ones validation and submit read.
   */
  val item = DocTemplate()
  private var onSelectFileListener: ActivityResultLauncher<Intent>? = null
  private var onImageCapturedListener: ActivityResultLauncher<Intent>? = null
  /**
   * Written just before the camera launches and read back in captureImage to rebuild the photo's
   * path. It is empty until the first capture.
   */
  private var takenImageName = ""
  /**
   * These five date helpers are created in setViews and stay null until onCreateView has run.
   */
  var issueDateView: DateOverFlowProcedures? = null
    private set
  var expiryDateView: DateOverFlowProcedures? = null
    private set
  var startDateView: DateOverFlowProcedures? = null
    private set
  var endDateView: DateOverFlowProcedures? = null
    private set
  var renewalDateView: DateOverFlowProcedures? = null
    private set
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_document_upload, container, false)
    binding.document = item
    viewModel.document = item
    binding.viewModel = viewModel

    // Only the first entry of "types" is used, and it sets the template type, the view model type
    // and the displayed type name together.
    arguments?.getStringArrayList("types")?.let {
      if (it.isEmpty().not()) {
        item.type = DocumentType.valueOf(it.first()).type
        viewModel.type = DocumentType.valueOf(it.first())
        binding.documentsTypes.myInputValue = DocumentType.valueOf(it.first()).getTypeName()
      }
    }
    // The "unknown_type" list is read after "types", so it overrides it. It needs at least two
    // entries: index 0 is the type code, index 1 is the display name and an optional index 2 is
    // the refType. For example, ["X", "Name"] sets item.type to "X" and shows "Name".
    arguments?.getStringArrayList("unknown_type")?.let {
      Log.d("TAG", "onCreateView: $it")
      if (it.size >= 2) {
        item.type = it.first()
        viewModel.type = DocumentType.UNKNOWN.apply {
          unknownType = it.first()
          unknownName = it[1]
        }
        binding.documentsTypes.myInputValue = it[1]
        if (it.size > 2) {
          item.refType = it[2]
        }
      }
    }
    // Bundle.getBoolean returns false for a missing key, so only an explicit true switches the
    // type to PROFILE_IMAGE, overriding any type set above.
    arguments?.getBoolean("is_profile_image")?.let {
      if (it) {
        viewModel.type = DocumentType.PROFILE_IMAGE
      }
    }
    // Empty strings are skipped so the template keeps its own defaults for these dates.
    arguments?.getString("start")?.let {
      if (it.isNotEmpty()) {
        item.startDate = it
      }
    }
    arguments?.getString("end")?.let {
      if (it.isNotEmpty()) {
        item.endDate = it
      }
    }
    arguments?.getString("issue")?.let {
      if (it.isNotEmpty()) {
        item.issueDate = it
      }
    }

    // A cancelled pick, or a result without data, pops the screen, since the fragment has nothing
    // to show without a file.
    onSelectFileListener = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { file ->
      if (file.resultCode == Activity.RESULT_OK) {
        file.data?.let { handleSelectedFiles(it) } ?: run {
          requireActivity().onBackPressed()
        }
      } else {
        requireActivity().onBackPressed()
      }
    }
    // The result code is checked here and checked again inside captureImage.
    onImageCapturedListener =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
          captureImage(it)
        } else {
          requireActivity().onBackPressed()
        }
      }
    showAttachDialog()
    setViews()
    setObservers()
    return binding.root
  }

  /**
   * Asks the content resolver for the SIZE column and converts bytes to megabytes; 2,621,440 bytes
   * gives 2.5. Returns null when there is no row or column, or when the query throws. The cursor
   * is closed by use even on the early return.
   */
  private fun getFileSizeInMB(uri: Uri): Double? {
    return try {
      val cursor = requireContext().contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.SIZE), null, null, null)
      cursor?.use {
        if (it.moveToFirst()) {
          val sizeIndex = it.getColumnIndex(MediaStore.MediaColumns.SIZE)
          if (sizeIndex != -1) {
            return it.getLong(sizeIndex) / (1024.0 * 1024.0)
          }
        }
      }
      null
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  /**
   * The size comes once from the intent's data URI. Each path from getRealPath then overwrites
   * selectedFile, so the last path that has a title wins, and a path without a title is ignored.
   */
  private fun handleSelectedFiles(file: Intent) {
    val sizeMB = file.data?.let { getFileSizeInMB(it) }

    FilePathUtils.getRealPath(requireActivity(), requireContext(), file).forEach {
      val uri = it.toUri()
      FilePathUtils.getTitle(requireContext().contentResolver, uri)?.let { name ->
        Log.d("TAG", "captureImage: title $name")
        Log.d("TAG", "captureImage: url $it")
        selectedFile = FileModel(it, name).apply {
          uuid = UUID.randomUUID().toString()
          // A size of 2.5 is shown as "2.50 MB". The field stays null when the size could not be
          // read.
          fileSize = sizeMB?.let { mb -> "%.2f MB".format(mb) }
        }
        binding.docName.myInputValue = selectedFile?.name
      }
    }

    // The required-field error from an earlier submit is cleared whether or not a file was
    // accepted.
    binding.docName.templateEditText.error = null
  }

  /**
   * The photo is looked up in the same Pictures directory and under the same name that
   * showAttachDialog passed to the camera. Unlike picked files, no fileSize is set.
   */
  private fun captureImage(it: ActivityResult) {
    if (it.resultCode != Activity.RESULT_OK) {
      showSnack(getString(R.string.failed_to_capture))
      return
    }

    val path = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    File(path, takenImageName).also {
      FilePathUtils.getTitle(requireContext().contentResolver, it.path.toUri())?.let { it1 ->
        Log.d("TAG", "captureImage: it1 $it1")
        selectedFile = FileModel(it.path, it1).apply { uuid = UUID.randomUUID().toString() }
        binding.docName.myInputValue = selectedFile?.name
      }
    }

    binding.docName.templateEditText.error = null
  }

  /**
   * The name and type inputs are disabled so that they change only through the attach flow and the
   * arguments. Each date helper is given one label string for both its second and fourth argument,
   * then shaped.
   */
  private fun setViews() {
    binding.docName.myHint = getString(R.string.documents)
    binding.docName.myTitle = getString(R.string.documents)
    binding.docName.templateEditText.isEnabled = false
    binding.documentsTypes.myHint = getString(R.string.document_type)
    binding.documentsTypes.myTitle = getString(R.string.document_type)
    binding.documentsTypes.templateEditText.isEnabled = false
    startDateView = DateOverFlowProcedures(
      binding.startDate,
      getString(R.string.start_date),
      true,
      getString(R.string.start_date),
      this.requireActivity()
    )
    startDateView?.shape()
    endDateView = DateOverFlowProcedures(
      binding.endDate,
      getString(R.string.end_date),
      true,
      getString(R.string.end_date),
      this.requireActivity()
    )
    endDateView?.shape()
    renewalDateView = DateOverFlowProcedures(
      binding.renewalDate,
      getString(R.string.renewal_date),
      true,
      getString(R.string.renewal_date),
      this.requireActivity()
    )
    renewalDateView?.shape()
    issueDateView = DateOverFlowProcedures(
      binding.issueDate,
      getString(R.string.issue_date),
      true,
      getString(R.string.issue_date),
      this.requireActivity()
    )
    issueDateView?.shape()
    expiryDateView = DateOverFlowProcedures(
      binding.expiryDate,
      getString(R.string.expiry_date),
      true,
      getString(R.string.expiry_date),
      this.requireActivity()
    )
    expiryDateView?.shape()
  }

  private fun setObservers() {
    // Each action from the view model is routed by its type. Date actions open the matching
    // picker, and every picker clears its field's error once a value is set.
    viewModel.actions.observe(viewLifecycleOwner, EventObserver(object: EventUnhandledContent<DocumentUploadActions> {
      override fun onEventUnhandledContent(event: DocumentUploadActions) {
        when (event) {
          DocumentUploadActions.ISSUE_DATE_CLICKED -> {
            issueDateView?.doAfterSetValue { _, _, _ ->
              binding.issueDate.templateEditText.error = null
            }
          }
          // If issueDateRequiredMap has no entry for the type, or holds true, the issue date must
          // be set first and bounds the earliest expiry date. Only an explicit false skips both.
          // Nothing happens while viewModel.type is null.
          DocumentUploadActions.EXPIRY_DATE_CLICKED -> {
            viewModel.type?.let {
              if (viewModel.issueDateRequiredMap[it] != false) {
                if (item.issueDate.isNotEmpty()) {
                  expiryDateView?.notBefore = MyDateFormatter.getObjFromStr(item.issueDate)
                  expiryDateView?.doAfterSetValue { _, _, _ ->
                    binding.expiryDate.templateEditText.error = null
                  }
                } else {
                  showSnack(getString(R.string.issue_date_required))
                }
              } else {
                expiryDateView?.doAfterSetValue { _, _, _ ->
                  binding.expiryDate.templateEditText.error = null
                }
              }
            }
          }
          DocumentUploadActions.START_DATE_CLICKED -> {
            startDateView?.doAfterSetValue { time, date, date1 ->
              binding.startDate.templateEditText.error = null
            }
          }
          // Works like the expiry case, with the start date bounding the end date through
          // startDateRequiredMap.
          DocumentUploadActions.END_DATE_CLICKED -> {
            viewModel.type?.let {
              if (viewModel.startDateRequiredMap[it] != false) {
                if (item.startDate.isNotEmpty()) {
                  endDateView?.notBefore = MyDateFormatter.getObjFromStr(item.startDate)
                  endDateView?.doAfterSetValue { _, _, _ ->
                    binding.endDate.templateEditText.error = null
                  }
                } else {
                  showSnack(getString(R.string.start_date_required))
                }
              } else {
                endDateView?.doAfterSetValue { _, _, _ ->
                  binding.endDate.templateEditText.error = null
                }
              }
            }
          }
          DocumentUploadActions.RENEWAL_DATE_CLICKED -> {
            renewalDateView?.doAfterSetValue { _, _, _ ->
              binding.renewalDate.templateEditText.error = null
            }
          }
          // All errors are cleared first, so fields fixed since the last attempt lose their old
          // marks.
          DocumentUploadActions.SUBMIT_CLICKED -> {
            binding.docName.templateEditText.error = null
            binding.startDate.templateEditText.error = null
            binding.endDate.templateEditText.error = null
            binding.issueDate.templateEditText.error = null
            binding.renewalDate.templateEditText.error = null
            binding.expiryDate.templateEditText.error = null

            if (viewModel.isValid() && selectedFile != null) {
              selectedFile?.document = item
              // The template is attached to the file before it is handed back under the
              // "file_model" key.
              setBackStackData("file_model", selectedFile!!)
            } else {
              // Each failing check marks its own field, so several errors can show at once.
              if (selectedFile == null) binding.docName.templateEditText.error = getString(R.string.this_field_is_required)
              if (viewModel.validStartDate().not()) binding.startDate.templateEditText.error = getString(R.string.this_field_is_required)
              if (viewModel.validEndDate().not()) binding.endDate.templateEditText.error = getString(R.string.this_field_is_required)
              if (viewModel.validIssueDate().not()) binding.issueDate.templateEditText.error = getString(R.string.this_field_is_required)
              if (viewModel.validRenewalDate().not()) binding.renewalDate.templateEditText.error = getString(R.string.this_field_is_required)
              if (viewModel.validExpiryDate().not()) binding.expiryDate.templateEditText.error = getString(R.string.this_field_is_required)
            }
          }
          DocumentUploadActions.CHANGE_DOC -> {
            showAttachDialog()
          }
        }
      }
    }))
  }

  /**
   * The lint suppression covers SimpleDateFormat being built without an explicit Locale.
   */
  @SuppressLint("SimpleDateFormat")
  private fun showAttachDialog() {
    val alBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
    val alAttachDialog = arrayOf<CharSequence>("Pick image or PDF", "Take a photo")
    // Index 0 opens the file picker and index 1 the camera. When a permission is missing, only
    // requestPermissions is called and the picker is not opened here.
    alBuilder.setItems(alAttachDialog) { di, i ->
      when (i) {
        0 -> {
          if (hasNoPermission()) {
            Log.i("Clicked", "2")
            requestPermissions()
          } else {
            openFileSelector()
          }
        }
        1 -> {
          // The name follows Socienta_<type>_yyyyMMdd_HHmmss.jpeg. A type containing characters
          // outside isValidName's set falls back to one fixed name, which every such capture
          // reuses.
          val name = "Socienta_${item.type}_${
            SimpleDateFormat("yyyyMMdd_HHmmss").format(
              Date()
            )
          }.jpeg"
          val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
          // The empty file is created in the app's Pictures directory when it is absent, and the
          // camera writes its output into it through the URI below.
          val file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), if (name.isValidName()) name else "Socienta_Unknown.jpeg")
          if (file.exists().not()) {
            file.createNewFile()
          }
          // FileProvider needs this authority to match a provider declared in the manifest, or
          // getUriForFile throws.
          val uri = FileProvider.getUriForFile(requireContext(), "com.calsavia.socienta.dubai_south.utils.ExtendFileProvider", file)
          cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
          takenImageName = file.name
          onImageCapturedListener?.launch(cameraIntent)
        }
        else -> {}
      }
      di.dismiss()
    }
    alBuilder.setTitle("Add Photo!")
    alBuilder.setCancelable(true)
    alBuilder.show()
  }

  private fun openFileSelector() {
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      Log.d("TAG", "showAttachDialog: ACTION_OPEN_DOCUMENT")
      Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/*"
      }
    } else {
      Intent(Intent.ACTION_GET_CONTENT).apply {
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        type = "*/*"
      }
    }
    intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "image/jpeg", "image/jpg", "image/png"))
    onSelectFileListener?.launch(intent)
  }
  /**
   * The pattern is anchored at both ends, so find accepts only a whole name made of digits,
   * letters, underscore, dot, space, hyphen or a literal '|'. The + rejects an empty string, and a
   * name containing "/" fails.
   */
  private fun String.isValidName(): Boolean {
    val pattern: Pattern = Pattern.compile("^[0-9|a-zA-Z_. -]+$")
    val matcher: Matcher = pattern.matcher(this)
    return matcher.find()
  }

}
