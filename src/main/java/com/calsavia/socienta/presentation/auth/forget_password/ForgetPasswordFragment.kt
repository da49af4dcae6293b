/*
 * Shows the password-reset screen, binds it to a ForgetPasswordViewModel, and turns that view
 * model's events into UI changes. onCreateView inflates the layout, wires the binding, prepares
 * the email field, then registers three observers. Validation events and the no-such-email result
 * go to the email field's error, while sent and connection-error results go to a snackbar. A
 * Loading action shows the progress bar, and any connection result hides it again. A GoToSignIn
 * action navigates to the sign-in screen.
 */
package com.calsavia.socienta.presentation.auth.forget_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.databinding.FragmentForgetPasswordBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.ForgetPasswordModel
import com.calsavia.socienta.model.field_initializer.edit_text_procedures.email_procedures.EmailEditTextOverFlowTitleProcedures
import com.calsavia.socienta.model.fragment.fragments_with_loading.ProgressBarFragments
import com.calsavia.socienta.presentation.auth.login.provider.LogInValidationMessage
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_ForgetPasswordFragment as a subclass of ProgressBarFragments, which is how
 * this fragment gets that class as its real parent while still receiving injection.
 */
@AndroidEntryPoint(ProgressBarFragments::class)
class ForgetPasswordFragment : Hilt_ForgetPasswordFragment() {

    /// ---------------------- Properties ---------------------- ///

    //Dep Injection
    private val viewModel : ForgetPasswordViewModel by viewModels()
    //Views
    lateinit var binding :FragmentForgetPasswordBinding
     //Edit Text
    private var emailField:EmailEditTextOverFlowTitleProcedures? = null

    /// ---------------------- Main Functions ---------------------- ///

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogInstrumentation.i("ForgetPasswordFragment","On Create")
        //Binding
        binding = DataBindingUtil.inflate<FragmentForgetPasswordBinding>(inflater,R.layout.fragment_forget_password, container, false)
        //Hide Action Bar
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        // The action bar may be absent, in which case nothing is hidden.
        actionBar?.hide()
        LogInstrumentation.i("ForgetPasswordFragment","Properties are created")
        //Initiating Binding Values
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner=viewLifecycleOwner
        // Starts the form with an empty email.
        binding.forgetPasswordModel = ForgetPasswordModel(String())
        //Initiating Edit Texts
        setEditText()
        //Setting Observers
        setObservers()

        return binding.root
    }

    /**
     * Sets the email icon at the start edge, which follows the layout direction in right-to-left
     * languages.
     */
    private fun setEditText() {
        //Email Edit text
        emailField = EmailEditTextOverFlowTitleProcedures(
            binding.editTextLayout,
            isRequired = true
        )
        //setting main icon
        binding.editTextLayout.templateEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_email,0,0,0)
    }

    //Setting observers for live data in view model
    private fun setObservers() {
        //Observe over Validation messages
        viewModel.validationMessage.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<LogInValidationMessage> {
            // Both validation cases put their text on the email field's error. No progress bar
            // handling is needed here because the view model returns before emitting Loading.
            override fun onEventUnhandledContent(content: LogInValidationMessage) {
                if (content == LogInValidationMessage.EMPTY_EMAIL)
                    binding.editTextLayout.templateEditText.error = content.message()
                else if (content == LogInValidationMessage.INVALID_EMAIL)
                    binding.editTextLayout.templateEditText.error = content.message()
            }

        }))
        // Every connection result ends with the progress bar hidden, including INVALID_MAIL, which
        // otherwise shows nothing.
        viewModel.connectionMessage.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<ForgetPasswordConnectionMessage> {
            override fun onEventUnhandledContent(content: ForgetPasswordConnectionMessage) {
                when (content) {
                    ForgetPasswordConnectionMessage.EMAIL_IS_NOT_EXIST -> binding.editTextLayout.templateEditText.error = content.message()
                    // After EMAIL_SENT the view model also emits GoToSignIn, so the snackbar is
                    // shown just before navigation leaves this screen.
                    ForgetPasswordConnectionMessage.EMAIL_SENT -> showSnack(content.message())
                    ForgetPasswordConnectionMessage.CONNECTION_ERROR -> showSnack(content.message())
                    else -> {}
                }
                //Hide the Loading progress bar
                showProgressBar(binding.forgetPasswordProgressBar,false)
            }
        }))
        //Observe over the Actions
        viewModel.actionsEvent.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<ForgetPasswordActions> {
            //Handling the Actions
            override fun onEventUnhandledContent(content: ForgetPasswordActions) {
                when (content) {
                    ForgetPasswordActions.GoToSignIn -> {
                        findNavController().navigate(ForgetPasswordFragmentDirections.actionForgetPasswordFragmentToSignInFragment())
                    }
                    // Arrives only when the view model passes validation and starts the reset
                    // request; a later connection message hides the bar again.
                    ForgetPasswordActions.Loading -> {
                        //show the Loading progress bar
                        showProgressBar(binding.forgetPasswordProgressBar, true)
                    }
                }
            }
        }))
    }
}
