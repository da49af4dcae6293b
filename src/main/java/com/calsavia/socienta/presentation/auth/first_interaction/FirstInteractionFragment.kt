/*
 * Collects a first and last name for the account and lets the user back out by signing out.
 * onCreateView inflates a data-bound layout, wires the view model and the two name fields to it,
 * registers observers, then returns a ComposeView whose content is CompleteAccountScreen. The view
 * model's validation events put required-field errors both on the bound edit texts and in two
 * Compose state holders. Its response events drive the progress bar, the snackbars and the jump to
 * HomeActivity. The back press and the back button both open a sign-out prompt; confirming it
 * unregisters the FCM token and, on success, clears preferences and navigates up.
 */
package com.calsavia.socienta.presentation.auth.first_interaction

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.data.local.repository.LocalRepository
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.PostFCMRequest
import com.calsavia.socienta.data.remote.responses.ContactResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.repository.RemoteRepository
import com.calsavia.socienta.databinding.FragmentFirstInteractionBinding
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.WelcomeModel
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.short_text_procedures.ShortTextEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.fragment.fragments_with_loading.ProgressBarFragments
import com.calsavia.socienta.presentation.home.HomeActivity
import com.calsavia.socienta.utils.CustomSnackBar
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt entry point in the form that names the base class in the annotation: the class extends the
 * generated Hilt_FirstInteractionFragment, which extends ProgressBarFragments, so localRepository
 * is injected before onCreateView runs.
 */
@AndroidEntryPoint(ProgressBarFragments::class)
class FirstInteractionFragment : Hilt_FirstInteractionFragment() {
        /**
         * Assigned in onCreateView; setEditTexts, setObservers, logOut and the alert all read it,
         * so none of them may run before that.
         */
        lateinit var binding: FragmentFirstInteractionBinding
    @Inject
    lateinit var localRepository: LocalRepository
    /**
     * Scoped to this fragment by viewModels(); its validation and response LiveData are observed
     * in setObservers.
     */
    val viewModel: FirstInteractionViewModel by viewModels()
    /**
     * Both field helpers wrap layouts from the binding and are created and shaped in setEditTexts.
     */
    private lateinit var firstField: ShortTextEditTextOverFlowTitleProcedures
    private lateinit var lastField: ShortTextEditTextOverFlowTitleProcedures
    /**
     * Holds the required-field message for the first name, starting as null for no error;
     * internal, so other code in the module can read it, and setObservers writes it alongside the
     * View error.
     */
    internal var errorFirstNameState = mutableStateOf<String?>(null)
    internal var errorLastNameState = mutableStateOf<String?>(null)

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment returns the ComposeView below rather than
        // binding.root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_first_interaction,
            container,
            false
        )

        (requireActivity() as? AppCompatActivity)?.supportActionBar?.hide() // to hide toolbar

        binding.viewModel = viewModel
        binding.welcomeModel = WelcomeModel("", "")
        // setEditTexts registers the back callback and setObservers the LiveData observers, both
        // against viewLifecycleOwner, so each is removed when this view is destroyed.
        setEditTexts()
        setObservers()
        return ComposeView(requireContext()).apply {
            setContent {
                CompleteAccountScreen()
            }
        }
    }


    /**
     * Lays the screen out with a ConstraintSet and wraps it in a Scaffold that supplies the
     * snackbar host and hands the content its padding.
     */
    @Preview(showBackground = true)
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    @Composable
    fun CompleteAccountScreen(
        modifier: Modifier = Modifier
    ) {
        val model = WelcomeModel("", "")
        // remember keeps the same host state and snackbar manager across recompositions, so
        // messages queued on them survive a redraw.
        val snackBarHostState = remember { SnackbarHostState() }
        val customSnackbarManager = remember { CustomSnackBar.CustomSnackBarManager() }
        // The ids form one vertical column: each element's top is linked to the bottom of the one
        // before, from the back button down to the sign-in button. A child is placed by this set
        // only when its layout id matches one of these strings.
        val constraints = ConstraintSet {
            val btnBack = createRefFor("btn_back")
            val signInBuildingImage = createRefFor("sign_in_building_image")
            val txtVerification = createRefFor("verification_text")
            val txtPasswordSentText = createRefFor("password_sent_text")
            val edtFirstName = createRefFor("first_name_edit_text_layout")
            val edtLastName = createRefFor("last_name_edit_text_layout")
            val signInButton = createRefFor("sign_in_button")

            // The back button alone is pinned to a corner, 30dp below the top and 20dp from the
            // start, at its own size.
            constrain(btnBack) {
                top.linkTo(parent.top, margin = 30.dp)
                start.linkTo(parent.start, margin = 20.dp)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }
            // No width or height is set, so the image keeps its own size and, linked to both
            // parent edges, is centered horizontally.
            constrain(signInBuildingImage) {
                top.linkTo(btnBack.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            // fillToConstraints stretches this and each row below it across the full width between
            // the parent's start and end.
            constrain(txtVerification) {
                top.linkTo(signInBuildingImage.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            constrain(txtPasswordSentText) {
                top.linkTo(txtVerification.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            constrain(edtFirstName) {
                top.linkTo(txtPasswordSentText.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            constrain(edtLastName) {
                top.linkTo(edtFirstName.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
            constrain(signInButton) {
                top.linkTo(edtLastName.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        }

        // CompleteAccountSnackbarHost and CompleteAccountScreen2 each return something that is
        // invoked at once; the content one receives the Scaffold padding as it, along with the
        // host state, constraints, this fragment and the model.
        Scaffold(
            snackbarHost = {
                CompleteAccountSnackbarHost(
                    snackBarHostState,
                    customSnackbarManager
                )()
            },
            content = {
                CompleteAccountScreen2(
                    snackBarHostState,
                    constraints,
                    this@FirstInteractionFragment,
                    model
                )(it)
            })
    }

    /**
     * Creates the two field helpers from the bound layouts with two string resources each, applies
     * their shape, and installs two ways into the sign-out prompt: the system back press and the
     * back button.
     */
    private fun setEditTexts() {
        firstField = ShortTextEditTextOverFlowTitleProcedures(
            binding.firstNameEditTextLayout,
            binding.root.context.getString(R.string.enter_first_name)
            , true, null, binding.root.context.getString(
                R.string.first_name
            )
        )
        lastField = ShortTextEditTextOverFlowTitleProcedures(
            binding.lastNameEditTextLayout,
            binding.root.context.getString(R.string.enter_last_name)
            , true, null, binding.root.context.getString(
                R.string.last_name
            )
        )
        firstField.shape()
        lastField.shape()
        // Enabled from the start, so it takes every back press while this view exists and shows
        // the prompt in place of normal back navigation.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button press logic here
                // Show the alert dialog
                showConfirmationLogoutAlert()
            }
        }

        // Add the callback to the fragment's OnBackPressedDispatcher
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        binding.btnBack.setOnSingleCLick {
            showConfirmationLogoutAlert()
        }
    }


    /**
     * Not cancelable, so tapping outside or pressing back does not close it; only Yes, which
     * dismisses and then starts logOut, or No does.
     */
    internal fun showConfirmationLogoutAlert() {
        val mAlert =
            AlertDialog.Builder(binding.root.context).setCancelable(false)
                .setPositiveButton("Yes") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    logOut()
                }
                .setNegativeButton("No") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }.create()
        mAlert.setTitle(getString(R.string.r_u_sure_sign_out))
        mAlert.show()
    }

    private fun logOut() {
        // Launched on the view's lifecycle, so the main thread stays free while unregisterFCM runs;
        // the result is handled in one pass after the call completes.
        viewLifecycleOwner.lifecycleScope.launch {
            // A repository chain is built fresh for each sign-out from a new ServiceGenerator and
            // Gson plus the injected localRepository, rather than going through the view model.
            val dr = DataRepository(
                RemoteRepository(ServiceGenerator(), Gson()),
                this@FirstInteractionFragment.localRepository
            )
            // Sends the token held in Socienta.fcm; count holds the Resource result, not a number.
            val count = dr.unregisterFCM(
                PostFCMRequest(
                    Socienta.fcm
                )
            )
            // The bar is hidden first for every result; only the Loading branch shows it again.
            val visibility = View.GONE
            binding.signInProgressBar.visibility = visibility
            when (count) {
                is Resource.DataError -> {
                    // DataError carries an ErrorManager whose error is shown, while Exception
                    // below shows its response through toString.
                    Snackbar.make(requireView(), (count.response as ErrorManager).error.toString(), Snackbar.LENGTH_LONG)
                        .show()
                }
                is Resource.Exception -> {
                    Snackbar.make(requireView(), count.response.toString(), Snackbar.LENGTH_LONG)
                        .show()
                }
                is Resource.Loading -> {
                    val visibility = View.VISIBLE
                    binding.signInProgressBar.visibility = visibility
                }
                is Resource.Success -> {
                    // Preferences are cleared and ContactManager's instance refreshed before
                    // navigateUp leaves this screen.
                    PreferenceManager.getInstance().clearAll()
                    ContactManager.refreshInstance()
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed.
     */
    private fun setObservers() {

        viewModel.validation.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<FirstInteractionValidation> {
                override fun onEventUnhandledContent(data: FirstInteractionValidation) {

                    // Each required case writes the same message to the bound EditText's error and
                    // to the matching Compose state so the two stay in step; any other validation
                    // value is ignored.
                    when (data) {
                        FirstInteractionValidation.FIRST_REQUIRED -> {
                            binding.firstNameEditTextLayout.templateEditText.error =
                                getString(R.string.this_field_is_required)
                            errorFirstNameState.value = getString(R.string.this_field_is_required)
                        }
                        FirstInteractionValidation.LAST_REQUIRED -> {
                            binding.lastNameEditTextLayout.templateEditText.error =
                                getString(R.string.this_field_is_required)
                            errorLastNameState.value = getString(R.string.this_field_is_required)
                        }
                        else -> {}
                    }

                }
            })
        )
        viewModel.response.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<ContactResponse>> {
                // Success opens HomeActivity and finishes the current activity, so back does not
                // return here; Loading shows the bar and hides the keyboard if the fragment still
                // has a view.
                override fun onEventUnhandledContent(it: Resource<ContactResponse>) {
                    when (it) {
                        is Resource.Success -> {
                            showProgressBar(binding.signInProgressBar, false)
                            requireActivity().apply {
                                startActivity(Intent(this, HomeActivity::class.java))
                                finish()
                            }
                        }
                        is Resource.Exception -> {
                            // Exception responses are cast to String here, unlike logOut, which
                            // calls toString.
                            showSnack(it.response as String)
                            showProgressBar(binding.signInProgressBar, false)
                        }
                        is Resource.Loading -> {
                            showProgressBar(binding.signInProgressBar, true)
                            view?.apply {
                                hideKeyboard(this)
                            }
                        }
                        is Resource.DataError -> {
                            // The bar is hidden either way, but a snackbar appears only when
                            // ErrorManager.error is non-null.
                            showProgressBar(binding.signInProgressBar, false)
                            (it.response as ErrorManager).error?.let { er ->
                                showSnack(er)
                            }
                        }
                    }
                }
            })
        )
    }
    /**
     * Hides the soft keyboard for the window that holds view; flags of 0 set no extra hide
     * conditions.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
