/*
 * Callback that asks the fragment's view model to send a verification request for the fragment
 * model's email.
 */
package com.calsavia.socienta.presentation.auth.verify

class VerifyScreenSendVerification(private val fragment: VerificationFragment): () -> Unit{
    override fun invoke() {
        sendRequest()
    }

    private fun sendRequest(){
        fragment.viewModel.sendVerificationRequest(fragment.model.email)
    }
}
