package com.calsavia.socienta.presentation.home.payment_screen.cc_failure

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.calsavia.socienta.databinding.ActivityCcResponseFailureBinding
import com.calsavia.socienta.dubai_south.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells the payer that a payment failed: the payment service's response code (the extra
 * response_code, a number from PayFragment or text from CCPaymentActivity) and message
 * (response_message). Close ends it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CCResponseFailureActivity : Hilt_CCResponseFailureActivity() {
    lateinit var binding: ActivityCcResponseFailureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cc_response_failure)
        @Suppress("DEPRECATION")
        binding.responseCodeValue.text = intent.extras?.get("response_code")?.toString().orEmpty()
        binding.responseMessageValue.text = intent.getStringExtra("response_message").orEmpty()
        binding.closeButton.setOnClickListener { finish() }
    }
}
