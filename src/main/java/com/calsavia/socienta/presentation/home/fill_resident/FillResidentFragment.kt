/*
 * Collects a resident's or staff member's details (name, birth date, gender, nationality,
 * occupation, email) and their passport, visa and Emirates ID files, then hands the filled
 * ResidentModel back through the back stack. The launch arguments set the mode. "item" supplies an
 * existing model to edit, and "type_move_in" picks add or edit for a resident or a staff member,
 * which sets the title, the button label, the document reference type and the result key. Entering
 * an email asks the view model to look the contact up, and so does picking a birth date under 18,
 * which generates an email; a known contact's fields and stored documents are then copied into the
 * model and the three file adapters. Nationality and uploaded files come back from other screens
 * as saved-state results read in checkFieldsSelection, and submit runs isValidInput before
 * returning the model.
 */
package com.calsavia.socienta.presentation.home.fill_resident

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.databinding.FragmentFillResidentBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.ContactM
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.ResidentModel
import com.calsavia.socienta.model.documents.DocumentType
import com.calsavia.socienta.model.documents.DocumentsRefTypes
import com.calsavia.socienta.model.field_initializer.attach_procedures.AttachOverFlowTitleProcedures
import com.calsavia.socienta.model.field_initializer.date_procedures.DateOverFlowProcedures
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.fragment.base_fragment.MyBaseFragment
import com.calsavia.socienta.utils.Const
import com.calsavia.socienta.utils.FileAdapter
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.MyDateFormatter
import com.calsavia.socienta.utils.PreferenceManager

import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Also serves as the FileAdapter.ItemListener passed to all three file adapters, so a tapped file
 * card reaches onCardClicked.
 */
@AndroidEntryPoint(RetryFragment::class)
class FillResidentFragment : Hilt_FillResidentFragment(), FileAdapter.ItemListener {
    /**
     * Fragment-scoped view model whose fetchingContact, docs and action events drive everything
     * subscribed in setObservers.
     */
    private val viewModel: FillResidentViewModel by viewModels()
    /**
     * Working copy that every form field writes into and that submit returns; the "item" argument
     * replaces it when editing, and outside code can read it but not replace it.
     */
    var model = ResidentModel()
        private set
    /**
     * Mode from the "type_move_in" argument, matched below as add_resident, add_staff,
     * edit_resident or edit_staff; setViews, the birth-date callback, the contact observer and
     * submit all read it, so it is set before those run.
     */
    private lateinit var typeRequest: String
    lateinit var binding: FragmentFillResidentBinding

    lateinit var toolbar: androidx.appcompat.widget.Toolbar
    private var isEditing = false
    /**
     * Sequence numbers from the arguments; the one for the current mode is appended to a minor's
     * generated email so that several people get distinct addresses.
     */
    private var residentNumber = 1
    private var staffNumber = 1
    /**
     * Kept as a field so the birth-date callback can switch occupation between required and
     * optional after setViews has built it.
     */
    private lateinit var occupationView: ShortTextEditTextOverFlowTitleProcedures

    /**
     * One injected adapter per document kind; setAdapters binds each to its own RecyclerView and
     * gives it the matching model list (emirateId, visa or passport).
     */
    @Inject
    lateinit var emirateIdFileListAdapter: FileAdapter

    @Inject
    lateinit var visaOrIdFileListAdapter: FileAdapter

    @Inject
    lateinit var passportFileListAdapter: FileAdapter


    /**
     * Reads the arguments before the view exists: an "item" model switches to editing, and in the
     * two edit modes a model whose documents don't meet the form's rule asks the view model for
     * the grantee contact's stored documents, whose answer arrives in the docs observer.
     */
    override fun onAttach(context: Context) {

        if (arguments != null) {
            val m = arguments?.getParcelable<ResidentModel>("item")
            if (m != null) {
                isEditing = true
                model = m
                LogInstrumentation.d("TAG", "WWE onAttach: ${m.passport.size}")
            }
        }

        if (arguments != null) {
            var type = arguments?.getString("type_move_in")
            if (type != null) {
                typeRequest = type
                when (typeRequest) {
                    "edit_resident" -> {
                        // Same rule isValidInput enforces: documents are complete with an Emirates
                        // ID, or with both passport and visa. Example: passport only, with no visa
                        // and no Emirates ID, triggers the fetch.
                        if (this.model.emirateId.isEmpty() && (this.model.passport.isEmpty() || this.model.visa.isEmpty())) {
                            // Nothing is fetched when there is no grantee contact or when it has
                            // no id.
                            model.granteeContact?.id?.let {
                                (viewModel::getDocs)(DocumentsRefTypes.RESIDENT.refType, it)
                            }
                        }
                    }

                    "edit_staff" -> {
                        if (this.model.emirateId.isEmpty() && (this.model.passport.isEmpty() || this.model.visa.isEmpty())) {
                            model.granteeContact?.id?.let {
                                (viewModel::getDocs)(DocumentsRefTypes.STAFF.refType, it)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
        if (arguments != null) {
            // Bundle.getInt yields 0 for a missing key, so the default of 1 is replaced whenever
            // any arguments are present.
            residentNumber = arguments?.getInt("resident_number")!!
        }

        if (arguments != null) {
            staffNumber = arguments?.getInt("staff_number")!!
        }
        super.onAttach(context)
    }


    /**
     * Builds the binding, reads the arguments again (the model, its gender colouring and its
     * files), and sets the toolbar title and submit label by mode. It then wires results, fields,
     * listeners, adapters and observers in the order shown; setViews comes after typeRequest is
     * known because it picks hint texts from it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fill_resident,
            container,
            false
        )
        binding.viewModel = viewModel
        // The toolbar belongs to the host activity, so the title is changed outside this
        // fragment's own layout.
        toolbar = requireActivity().findViewById(R.id.toolbar2)
        if (arguments != null) {
            val m = arguments?.getParcelable<ResidentModel>("item")
            if (m != null) {
                isEditing = true
                model = m
                LogInstrumentation.d("TAG", "WWE onCreateView: ${m.dateOfBirth}")
                setButtonsColor(model.gender.lowercase(Locale.ROOT))
                // Runs after model is replaced, so the edited person's files pass through the add
                // functions and show up in the lists.
                loadDocs()
            }

        }


        if (arguments != null) {
            val type = arguments?.getString("type_move_in")
            if (type != null) {
                typeRequest = type

                // Any value other than the three named cases, edit_staff included, gets the
                // edit-staff title and the save label.
                when (typeRequest) {
                    "add_resident" -> {
                        toolbar.findViewById<TextView>(R.id.toolbar_title).text =
                            getString(R.string.add_resident_title)
                        binding.submitBtn.text = getString(R.string.submit)
                    }

                    "add_staff" -> {
                        toolbar.findViewById<TextView>(R.id.toolbar_title).text =
                            getString(R.string.add_staff_member)
                        binding.submitBtn.text = getString(R.string.submit)
                    }

                    "edit_resident" -> {
                        toolbar.findViewById<TextView>(R.id.toolbar_title).text =
                            getString(R.string.edit_resident)
                        binding.submitBtn.text = getString(R.string.save)
                    }

                    else -> {
                        toolbar.findViewById<TextView>(R.id.toolbar_title).text =
                            getString(R.string.edit_staff_member)
                        binding.submitBtn.text = getString(R.string.save)
                    }

                }
            }
        }

        // The binding gets the model only after it may have been swapped for the argument model,
        // so the layout shows the edited values.
        binding.model = model
        checkFieldsSelection()
        setViews()
        setListeners()
        setAdapters()
        setObservers()
        return binding.root
    }

    /**
     * Subscribes to the view model's three event streams with the view's lifecycle owner, so the
     * observers end when the view is destroyed.
     */
    private fun setObservers() {
        viewModel.fetchingContact.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<ContactM>> {
                override fun onEventUnhandledContent(event: Resource<ContactM>) {
                    // Every case except Loading hides the progress bar; errors show the
                    // ErrorManager message when it has one, or the exception string.
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(binding.progressBar, false)
                            (event.response as ContactM).let { m ->

                                model.id = m.id ?: ""
                                // model.id is copied before this check, so a reply without isNew
                                // still updates the id and then leaves the rest of the form as
                                // typed.
                                val isNew = m.isNew ?: return
                                // A new contact is only attached as the grantee; the name, birth
                                // date and other fields keep what the user entered.
                                if (isNew) {
                                    model.granteeContact = m
                                    return
                                }
                                model.fullName = m.displayName ?: ""
                                binding.fullNameEditText.setMyInputValue(model.fullName)

                                // The birth date is rewritten as dd-MMM-yyyy, the format
                                // isUnder18(String) parses, so validation and the occupation rule
                                // can read it.
                                m.birthDate?.let { d ->
                                    model.dateOfBirth = MyDateFormatter.changeFormat(
                                        "dd-MMM-yyyy",
                                        d
                                    )
                                    binding.dateOfBirthEditText.setMyInputValue(model.dateOfBirth)
                                }
                                // The gender is stored as received, and setButtonsColor gets its
                                // lowercase form, so M, Male, F and Female each highlight a
                                // button.
                                m.gender?.let { g ->
                                    model.gender = g
                                    setButtonsColor(g.lowercase(Locale.ROOT))
                                }

                                model.nationality = m.nationality ?: ""
                                binding.nationalityEditText.setMyInputValue(model.nationality)
                                model.granteeContact = m

                                model.occupation = m.occupation ?: ""
                                binding.occupationEditText.setMyInputValue(model.occupation)
                                // The known contact's stored documents are requested under the
                                // reference type of the current mode; a mode outside these four
                                // fetches nothing.
                                m.id?.let { id ->
                                    when (typeRequest) {
                                        "add_staff" -> {
                                            viewModel.getDocs(DocumentsRefTypes.STAFF.refType, id)
                                        }

                                        "add_resident" -> {
                                            viewModel.getDocs(DocumentsRefTypes.RESIDENT.refType, id)
                                        }

                                        "edit_staff" -> {
                                            viewModel.getDocs(DocumentsRefTypes.STAFF.refType, id)
                                        }

                                        "edit_resident" -> {
                                            viewModel.getDocs(DocumentsRefTypes.RESIDENT.refType, id)
                                        }
                                    }

                                }
                            }
                        }

                        is Resource.DataError -> {
                            val error = event.response as ErrorManager
                            showProgressBar(binding.progressBar, false)
                            error.error?.let {
                                showSnack(it)
                            }
                        }

                        is Resource.Exception -> {
                            val error = event.response as String
                            showProgressBar(binding.progressBar, false)
                            showSnack(error)
                        }

                        is Resource.Loading -> {
                            showProgressBar(binding.progressBar, true)
                        }
                    }
                }
            })
        )

        // Replaces all three document lists with the server's list. Each entry becomes a FileModel
        // carrying its id as uuid, sorted by type into visa, passport or Emirates ID; entries of
        // any other type are dropped.
        viewModel.docs.observe(
            viewLifecycleOwner,
            EventObserver(object :
                EventObserver.EventUnhandledContent<Resource<ArrayList<UploadFileResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<UploadFileResponse>>) {
                    when (event) {
                        is Resource.Success -> {
                            showProgressBar(binding.progressBar, false)
                            (event.response as ArrayList<UploadFileResponse>).let { response ->
                                model.passport.clear()
                                // All three lists are emptied first, passport included, so a
                                // repeated fetch does not duplicate files.
                                model.visa.clear()
                                model.emirateId.clear()
                                response.forEach { doc ->

                                    if (doc.type == DocumentType.VISA_COPY.type) {
                                        model.visa.add(
                                            FileModel(
                                                doc.url ?: "",
                                                doc.name ?: ""
                                            ).apply {
                                                // The server id goes into uuid, and isUploaded is
                                                // set because these files come from the server
                                                // response rather than a local pick.
                                                uuid = doc.id ?: ""
                                                isUploaded = true
                                            }
                                        )
                                        // The adapter is handed model.visa again and refreshed
                                        // after each matched document; the passport and Emirates
                                        // ID branches below do the same.
                                        visaOrIdFileListAdapter.submitList(model.visa)
                                        visaOrIdFileListAdapter.notifyDataSetChanged()
                                    } else

                                        if (doc.type == DocumentType.PASSPORT.type) {
                                            model.passport.add(
                                                FileModel(
                                                    doc.url ?: "",
                                                    doc.name ?: ""
                                                ).apply {
                                                    uuid = doc.id ?: ""
                                                    isUploaded = true
                                                }
                                            )
                                            passportFileListAdapter.submitList(model.passport)

                                            passportFileListAdapter.notifyDataSetChanged()

                                        } else

                                            if (doc.type == DocumentType.EMIRATES_ID.type) {
                                                model.emirateId.add(
                                                    FileModel(
                                                        doc.url ?: "",
                                                        doc.name ?: ""
                                                    ).apply {
                                                        uuid = doc.id ?: ""
                                                        isUploaded = true
                                                    }
                                                )
                                                emirateIdFileListAdapter.submitList(model.emirateId)
                                                emirateIdFileListAdapter.notifyDataSetChanged()
                                            }
                                }

                            }
                        }

                        is Resource.DataError -> {
                            val error = event.response as ErrorManager
                            showProgressBar(binding.progressBar, false)
                            error.error?.let {
                                showSnack(it)
                            }
                        }

                        is Resource.Exception -> {
                            val error = event.response as String
                            showProgressBar(binding.progressBar, false)
                            LogInstrumentation.i("TAG", error)
                            showSnack(error)
                        }

                        is Resource.Loading -> {
                            showProgressBar(binding.progressBar, true)
                        }
                    }

                }
            })
        )


        // SELECT_COUNTRY is raised by chooseCountryClicked from the nationality dialog and opens
        // the countries screen; checkFieldsSelection listens for a COUNTRY_NAME result on this
        // entry.
        viewModel.action.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<FillResidentActions> {
                override fun onEventUnhandledContent(event: FillResidentActions) {
                    when (event) {
                        FillResidentActions.SELECT_COUNTRY -> {

                            FillResidentFragmentDirections.actionFillResidentFragmentToCountriesFragment()
                                .let {
                                    findNavController().navigate(it)
                                }

                        }
                    }
                }
            })
        )


    }

    /**
     * Copies each list's contents into a temporary list, empties the model list and re-adds every
     * file through addPassport, addVisa or addEmirateId. This way the adapters get the files and
     * the field errors clear without duplicates. Copying first avoids appending to the list being
     * iterated.
     */
    private fun loadDocs() {
        ArrayList<FileModel>().apply {
            this.addAll(model.passport)
            model.passport.clear()
            this.onEach {
                addPassport(it)
            }
        }

        ArrayList<FileModel>().apply {
            this.addAll(model.visa)
            model.visa.clear()
            this.onEach {
                addVisa(it)
            }
        }

        ArrayList<FileModel>().apply {
            this.addAll(model.emirateId)
            model.emirateId.clear()
            this.onEach {
                addEmirateId(it)
            }
        }
        LogInstrumentation.d("TAG", "WWE loadDocs: ${model.passport.size}")
    }

    /**
     * Gives the chosen gender button the dark primary tint with white text, and the other button
     * the card colour with dark text. It expects lowercase input; any value other than m, male, f
     * or female leaves both buttons as they are.
     */
    private fun setButtonsColor(gender: String) {
        when (gender) {
            "m", "male" -> {
                binding.maleButton.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireActivity(),
                            com.payfort.fortpaymentsdk.R.color.colorPrimaryDark
                        )
                    )
                binding.maleButton.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        com.payfort.fortpaymentsdk.R.color.colorWhite
                    )
                )
                binding.femaleButton.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.card_color
                        )
                    )
                binding.femaleButton.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        com.payfort.fortpaymentsdk.R.color.colorPrimaryDark
                    )
                )
            }

            "f", "female" -> {
                binding.femaleButton.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireActivity(),
                            com.payfort.fortpaymentsdk.R.color.colorPrimaryDark
                        )
                    )
                binding.femaleButton.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        com.payfort.fortpaymentsdk.R.color.colorWhite
                    )
                )
                binding.maleButton.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.card_color
                        )
                    )
                binding.maleButton.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        com.payfort.fortpaymentsdk.R.color.colorPrimaryDark
                    )
                )
            }
        }
    }


    /**
     * Listens for results written into this destination's saved state by the screens it opens:
     * COUNTRY_NAME sets the nationality and clears its error, and file_model adds a returned file
     * to the list named by its document type.
     */
    private fun checkFieldsSelection() {

        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("COUNTRY_NAME")
            ?.observe(viewLifecycleOwner) {
                LogInstrumentation.d("TAG", "CCC checkFieldsSelection: ${it}")
                model.nationality = it
                binding.nationalityEditText.setMyInputValue(it)
                binding.nationalityEditText.templateEditText.error = null
            }

        // Removing the key right after observing clears the stored result, so the value already
        // handed to the observer is not applied again when the view is rebuilt; the same holds for
        // file_model below.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("COUNTRY_NAME")


        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<FileModel?>("file_model")
            ?.observe(viewLifecycleOwner) {


                // Inside this block model is the returned file, shadowing the fragment's property;
                // a file with no document, or with a type other than passport, visa copy or
                // national id, is ignored.
                it?.let { model ->
                    model.document?.let { order ->
                        if (order.type == DocumentType.PASSPORT.type) {
                            addPassport(model)
                        } else
                            if (order.type == DocumentType.VISA_COPY.type) {
                                addVisa(model)
                            } else
                                if (order.type == DocumentType.NATIONAL_ID.type) {
                                    addEmirateId(model)
                                }
                    }
                }

            }

        findNavController().currentBackStackEntry?.savedStateHandle?.remove<FileModel>("file_model")

    }


    /**
     * Gives each adapter its model list and registers this fragment with it. Each RecyclerView
     * gets a FlexboxLayoutManager that lays file cards out in rows and wraps them onto new rows
     * when a row is full.
     */
    private fun setAdapters() {
        visaOrIdFileListAdapter.submitList(model.visa)
        passportFileListAdapter.submitList(model.passport)
        emirateIdFileListAdapter.submitList(model.emirateId)

        passportFileListAdapter.setListenerFragment(this)
        visaOrIdFileListAdapter.setListenerFragment(this)
        emirateIdFileListAdapter.setListenerFragment(this)

        FlexboxLayoutManager(requireActivity()).apply {
            this.flexWrap = FlexWrap.WRAP
            this.flexDirection = FlexDirection.ROW
            this.alignItems = AlignItems.FLEX_START
            binding.passportEditText.templateEditTextRecyclerView.layoutManager = this
            binding.passportEditText.templateEditTextRecyclerView.adapter =
                passportFileListAdapter
        }
        passportFileListAdapter.setListener(this)
        FlexboxLayoutManager(requireActivity()).apply {
            this.flexWrap = FlexWrap.WRAP
            this.flexDirection = FlexDirection.ROW
            this.alignItems = AlignItems.FLEX_START
            binding.emirateIdEditText.templateEditTextRecyclerView.layoutManager =
                this
            binding.emirateIdEditText.templateEditTextRecyclerView.adapter =
                emirateIdFileListAdapter
        }
        emirateIdFileListAdapter.setListener(this)
        FlexboxLayoutManager(requireActivity()).apply {
            this.flexWrap = FlexWrap.WRAP
            this.flexDirection = FlexDirection.ROW
            this.alignItems = AlignItems.FLEX_START
            binding.visaEditText.templateEditTextRecyclerView.layoutManager =
                this
            binding.visaEditText.templateEditTextRecyclerView.adapter =
                visaOrIdFileListAdapter
        }
        visaOrIdFileListAdapter.setListenerFragment(this)
        visaOrIdFileListAdapter.setListener(this)
    }

    /**
     * Wires the gender buttons, the birth-date picker, the nationality dialog, submit and the six
     * document tap targets; currentEmail is the address stored under the EMAIL preference,
     * lowercased once for the picker callback.
     */
    private fun setListeners() {
        val currentEmail =
            PreferenceManager.getInstance().getString("EMAIL", "").lowercase(Locale.ROOT)

        binding.maleButton.setOnClickListener {
            // The model keeps the uppercase code, while the colouring gets the lowercase form that
            // setButtonsColor matches.
            model.gender = "M"
            setButtonsColor("m".lowercase(Locale.ROOT))
        }
        binding.femaleButton.setOnClickListener {
            model.gender = "F"
            setButtonsColor("f".lowercase(Locale.ROOT))
        }
        binding.dateOfBirthEditText.root.setOnClickListener {

            DateOverFlowProcedures(
                binding.dateOfBirthEditText,
                getString(R.string.birthdate),
                true,
                getString(R.string.birthdate),
                requireActivity()
            ).apply {
                // The picker does not allow dates after the current moment.
                this.setNotAfter(Date())
                doAfterSetValue { year, month1, dayOfMonth ->

                    if (isUnder18(year, month1, dayOfMonth)) {
                        if (model.email.isBlank()
                            || !Const.EMAIL_ADDRESS.matcher(model.email)
                                .matches()
                            || model.email.lowercase(Locale.ROOT) == currentEmail
                        ) {
                            // Resident modes use residentNumber and staff modes use staffNumber.
                            // Example: a stored local part L at domain D with residentNumber 2
                            // gives L_2@D.
                            model.email = generateUniqueEmail(
                                currentEmail,
                                if (listOf(
                                        "add_resident",
                                        "edit_resident"
                                    ).contains(typeRequest)
                                ) residentNumber else staffNumber
                            )
                            binding.emailEditTextLayout.templateEditText.setText(model.email)
                            binding.emailEditTextLayout.templateEditText.error = null

                            // The lookup result lands in the fetchingContact observer, which may
                            // overwrite the name, birth date and other fields with the contact's
                            // stored values.
                            viewModel.fetchContactByEmail(model.email)
                        }

                    }
                    // Occupation is required from 18 on and optional below; shape is called again
                    // after each change to isRequired.
                    if (isUnder18(year, month1, dayOfMonth).not()) {
                        occupationView.isRequired = true
                        occupationView.shape()
                    } else {
                        occupationView.isRequired = false
                        occupationView.shape()
                    }

                    binding.dateOfBirthEditText.templateEditText.error = null

                }
            }
        }
        binding.nationalityEditText.root.setOnClickListener {
            showNationalityDialog()
        }
        // Only valid input leaves this screen. The model is sent back under new_stuff,
        // new_resident or edit_resident by mode, and under edit_stuff for any other mode.
        // Otherwise the errors set by isValidInput stay on the fields and a snackbar is shown.
        binding.submitBtn.setOnClickListener {

            if (isValidInput()) {
                LogInstrumentation.i(FillResidentFragment::class.java.simpleName, "Valid: $model")

                when (typeRequest) {
                    "add_staff" -> {
                        this.setBackStackData("new_stuff", model)
                    }

                    "add_resident" -> {
                        this.setBackStackData("new_resident", model)
                    }

                    "edit_resident" -> {
                        this.setBackStackData("edit_resident", model)
                    }

                    else -> {
                        this.setBackStackData("edit_stuff", model)
                    }
                }
            } else {
                LogInstrumentation.i(FillResidentFragment::class.java.simpleName, "Not Valid: $model")
                this.showSnack(getString(R.string.some_fields_required))

            }
        }

        // The field and its attach icon both open the same upload flow: passport here, and
        // likewise visa and national id below.
        binding.passportEditText.root.setOnClickListener {
            uploadDocumentClickListener(DocumentType.PASSPORT)
        }

        binding.passportEditText.myAttachIcon.setOnClickListener {
            uploadDocumentClickListener(DocumentType.PASSPORT)
        }

        binding.visaEditText.root.setOnClickListener {
            uploadDocumentClickListener(DocumentType.VISA_COPY)
        }

        binding.visaEditText.myAttachIcon.setOnClickListener {
            uploadDocumentClickListener(DocumentType.VISA_COPY)
        }
        binding.emirateIdEditText.root.setOnClickListener {
            uploadDocumentClickListener(DocumentType.NATIONAL_ID)
        }
        binding.emirateIdEditText.myAttachIcon.setOnClickListener {
            uploadDocumentClickListener(DocumentType.NATIONAL_ID)
        }

    }

    /**
     * Inserts _number before the @ of the given address. The input must split into exactly two
     * parts, so an address with no @ or with more than one makes it throw
     * IllegalArgumentException.
     */
    private fun generateUniqueEmail(email: String, number: Int): String {
        val parts = email.split("@")
        if (parts.size != 2) {
            throw IllegalArgumentException("Invalid email format")
        }
        val localPart = parts[0]
        val domain = parts[1]
        return "${localPart}_$number@$domain"
    }

    /**
     * Takes a 1-based month, hence month - 1 for Calendar's zero-based months. Age is the year
     * difference, minus one when today's day of the year comes before the birthday's. Example: a
     * year difference of 18, today on day 100 and the birthday on day 150 give 17, so the result
     * is true.
     */
    private fun isUnder18(
        year: Int,
        month: Int,
        dayOfMonth: Int
    ): Boolean {
        val today = Calendar.getInstance()
        val birthDate = Calendar.getInstance().apply { this.set(year, month - 1, dayOfMonth) }
        var age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)
        if (today.get(Calendar.DAY_OF_YEAR) < birthDate.get(Calendar.DAY_OF_YEAR)) {
            age--
        }
        return age < 18
    }

    /**
     * Same age rule for a stored dd-MMM-yyyy string, the format the contact lookup writes into
     * model.dateOfBirth.
     */
    private fun isUnder18(date: String): Boolean {
        val today = Calendar.getInstance()
        val obj = MyDateFormatter.getObjFromStr(date, "dd-MMM-yyyy")
        val birthDate = Calendar.getInstance().apply { this.time = obj }
        var age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)
        if (today.get(Calendar.DAY_OF_YEAR) < birthDate.get(Calendar.DAY_OF_YEAR)) {
            age--
        }
        return age < 18
    }


    /**
     * Without the permission it requests it and returns, so the user has to tap again after
     * granting it. With the permission it opens the upload screen, passing the enum name of the
     * single chosen document type in a "types" list.
     */
    private fun uploadDocumentClickListener(type: DocumentType) {

        if (hasNoPermission()) {
            requestPermissions()
            return
        } else {
            Bundle().apply {
                putStringArrayList("types", arrayListOf(type.name))
            }.let {
                findNavController().navigate(
                    R.id.docuementUploadFragment,
                    it
                )
            }
        }
    }

    /**
     * Builds the field decorators with titles, hints and required flags. Occupation starts as
     * required only when a birth date is already set and gives an age of 18 or over, and the
     * occupation and email hints differ between resident and staff modes.
     */
    private fun setViews() {

        ShortTextEditTextOverFlowTitleProcedures(
            binding.fullNameEditText,
            getString(R.string.full_name_as_shown_in_passport),
            true,
            null,
            getString(R.string.full_name)
        )
            .shape()

        occupationView = ShortTextEditTextOverFlowTitleProcedures(
            binding.occupationEditText,
            if (listOf(
                    "add_resident",
                    "edit_resident"
                ).contains(typeRequest)
            ) getString(R.string.resident_occupation) else getString(R.string.staff_occupation),
            if (model.dateOfBirth.isBlank()) false else !isUnder18(model.dateOfBirth),
            null,
            getString(R.string.occupation)
        )
        occupationView.shape()
        DateOverFlowProcedures(
            binding.dateOfBirthEditText,
            getString(R.string.birthdate),
            true,
            getString(R.string.birthdate),
            requireActivity()
        )
            .shape()
        binding.nationalityEditText.setMyTitle(getString(R.string.nationality))
        binding.nationalityEditText.setMyHint(getString(R.string.nationality) + "*")
        binding.nationalityEditText.setMyRequired(true)


        AttachOverFlowTitleProcedures(
            binding.passportEditText,
            getString(R.string.passport),
            true,
            getString(R.string.passport)
        )
            .shape()
        AttachOverFlowTitleProcedures(
            binding.emirateIdEditText,
            getString(R.string.emirates_id),
            true,
            getString(R.string.emirates_id)
        )
            .shape()
        AttachOverFlowTitleProcedures(
            binding.visaEditText,
            getString(R.string.visa_copy),
            true,
            getString(R.string.visa_copy)
        )
            .shape()

        ShortTextEditTextOverFlowTitleProcedures(
            binding.emailEditTextLayout,
            if (listOf(
                    "add_resident",
                    "edit_resident"
                ).contains(typeRequest)
            ) getString(R.string.enter_resident_email) else getString(R.string.enter_staff_email),
            true,
            null,
            getString(R.string.email)
        )
            .shape()

        // On losing focus, a well-formed address that differs from the stored EMAIL address
        // triggers a contact lookup. The stored address itself gets its own error, and anything
        // else, blank included, gets the invalid-email error.
        binding.emailEditTextLayout.templateEditText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding.emailEditTextLayout.templateEditText.text.let {
                    val currentEmail = PreferenceManager.getInstance().getString("EMAIL", "")
                        .lowercase(Locale.ROOT)
                    if (it != null && !it.isBlank() && Const.EMAIL_ADDRESS
                            .matcher(it.toString())
                            .matches() && it.toString().lowercase(Locale.ROOT) != currentEmail
                    ) {
                        viewModel.fetchContactByEmail(it.toString())
                    } else
                        if (it.toString().lowercase(Locale.ROOT) == currentEmail) {
                            binding.emailEditTextLayout.templateEditText.error =
                                getString(R.string.current_email_is_invalid)
                            showSnack(getString(R.string.current_email_is_invalid))
                        } else {
                            binding.emailEditTextLayout.templateEditText.error =
                                getString(R.string.email_field_is_invalid)
                            showSnack(getString(R.string.email_field_is_invalid))
                        }
                }
            }
        }
    }

    /**
     * Offers two choices that are written straight into the nationality field; the foreign choice
     * also asks the view model to open the countries list.
     */
    private fun showNationalityDialog() {
        val dialog = Dialog(this.requireActivity())
        dialog.setContentView(R.layout.nationality_dialog)
        dialog.setCancelable(true)

        val uaeNationalText = dialog.findViewById<TextView>(R.id.uae_text_view)
        val foreignNationalText = dialog.findViewById<TextView>(R.id.foreign_text_view)

        uaeNationalText.setOnClickListener {
            binding.nationalityEditText.setMyInputValue(uaeNationalText.text.toString())
            binding.nationalityEditText.templateEditText.error = null
            dialog.dismiss()
        }
        foreignNationalText.setOnClickListener {
            binding.nationalityEditText.setMyInputValue(foreignNationalText.text.toString())
            binding.nationalityEditText.templateEditText.error = null
            dialog.dismiss()
            // A foreign national picks the country from the countries list.
            viewModel.chooseCountryClicked()
        }

        dialog.show()
    }

    /**
     * Removes the tapped file from the first list that contains it, checking passport, then visa,
     * then Emirates ID, and refreshes that adapter; a file found in none of them is ignored.
     */
    override fun onCardClicked(item: FileModel) {

        if (model.passport.contains(item)) {
            model.passport.remove(item)
            passportFileListAdapter.submitList(model.passport)
            passportFileListAdapter.notifyDataSetChanged()
            return
        }

        if (model.visa.contains(item)) {
            model.visa.remove(item)
            visaOrIdFileListAdapter.submitList(model.visa)
            visaOrIdFileListAdapter.notifyDataSetChanged()
            return
        }


        if (model.emirateId.contains(item)) {
            model.emirateId.remove(item)
            emirateIdFileListAdapter.submitList(model.emirateId)
            emirateIdFileListAdapter.notifyDataSetChanged()
            return
        }

    }

    /**
     * Checks every rule without stopping at the first failure, so all failing fields show their
     * errors at once, and returns false if any rule failed. It only sets errors; clearing happens
     * where fields are filled.
     */
    private fun isValidInput(): Boolean {
        var output = true
        val currentEmail = PreferenceManager.getInstance().getString("EMAIL", "")
            .lowercase(Locale.ROOT)
        // With no email and no grantee, a new placeholder contact is attached before the checks
        // run, so this happens even when validation then fails.
        if (model.email.isBlank() && model.granteeContact == null) {
            model.granteeContact = getNewContact()
        }

        if (model.email.isBlank() || !Const.EMAIL_ADDRESS
                .matcher(model.email)
                .matches()
        ) {
            output = false
            binding.emailEditTextLayout.templateEditText.error =
                getString(R.string.wrong_email_format)
        }

        if (model.email.lowercase(Locale.ROOT) == currentEmail) {
            output = false
            binding.emailEditTextLayout.templateEditText.error =
                getString(R.string.current_email_is_invalid)
        }

        if (model.fullName.isBlank()) {
            output = false

            binding.fullNameEditText.templateEditText.error = getString(R.string.this_field_required)
        }

        if (model.dateOfBirth.isBlank()) {
            output = false
            binding.dateOfBirthEditText.templateEditText.error = getString(R.string.this_field_required)
        }

        if (model.nationality.isBlank()) {
            output = false
            binding.nationalityEditText.templateEditText.error = getString(R.string.this_field_required)
        }


        // Occupation is checked only when the parsed age is 18 or more; a blank birth date is
        // already flagged above.
        if (model.dateOfBirth.isNotBlank() &&
            isUnder18(model.dateOfBirth).not()
        ) {
            if (model.occupation.isBlank()) {
                output = false

                binding.occupationEditText.templateEditText.error = getString(R.string.this_field_required)

            }
        }

        // Documents pass with an Emirates ID, or with both passport and visa; otherwise every
        // empty one of the three is flagged. Example: visa only flags passport and Emirates ID.
        if ((model.emirateId.isEmpty()) && (model.passport.isEmpty() || model.visa.isEmpty())) {
            if (model.passport.isEmpty()) {
                output = false

                binding.passportEditText.templateEditText.error = getString(R.string.this_field_required)

            }
            if (model.visa.isEmpty()) {
                output = false

                binding.visaEditText.templateEditText.error = getString(R.string.this_field_required)
            }
            if (model.emirateId.isEmpty()) {
                output = false
                binding.emirateIdEditText.templateEditText.error = getString(R.string.this_field_required)
            }
        }



        return output
    }

    /**
     * Placeholder grantee marked isNew, reusing model.id (which the contact lookup may have
     * filled) and holding no email addresses.
     */
    private fun getNewContact(): ContactM {

        return ContactM(
            id = model.id,
            isNew = true,
            emailAddresses = arrayListOf()
        )
    }


    /**
     * Appends the file, refreshes the adapter and clears the field's required error; the list
     * always holds at least the new file, so the error always clears. The parameter shadows the
     * fragment's model, hence this.model. addEmirateId and addVisa below follow the same steps.
     */
    private fun addPassport(model: FileModel) {
        this.model.passport.add(model)
        passportFileListAdapter.submitList(this.model.passport)
        passportFileListAdapter.notifyDataSetChanged()
        if (this.model.passport.isNotEmpty())
            binding.passportEditText.templateEditText.error = null
    }

    private fun addEmirateId(model: FileModel) {
        this.model.emirateId.add(model)
        emirateIdFileListAdapter.submitList(this.model.emirateId)
        emirateIdFileListAdapter.notifyDataSetChanged()
        if (this.model.emirateId.isNotEmpty())
            binding.emirateIdEditText.templateEditText.error = null
    }

    private fun addVisa(model: FileModel) {
        this.model.visa.add(model)
        visaOrIdFileListAdapter.submitList(this.model.visa)
        visaOrIdFileListAdapter.notifyDataSetChanged()
        if (this.model.visa.isNotEmpty())
            binding.visaEditText.templateEditText.error = null
    }


}
