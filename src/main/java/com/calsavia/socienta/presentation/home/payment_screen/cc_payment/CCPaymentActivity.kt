package com.calsavia.socienta.presentation.home.payment_screen.cc_payment

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.calsavia.socienta.databinding.ActivityCcPaymentBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.home.payment_screen.cc_failure.CCResponseFailureActivity
import com.payfort.fortpaymentsdk.FortSdk
import com.payfort.fortpaymentsdk.callbacks.FortCallBackManager
import com.payfort.fortpaymentsdk.callbacks.FortInterfaces
import com.payfort.fortpaymentsdk.domain.model.FortRequest
import dagger.hilt.android.AndroidEntryPoint

/**
 * The card payment screen that PayFragment opens for a result: it shows what is paid for (the
 * AMOUNT, UNIT_NAME and PROPERTY_GROUP extras) and on Pay hands the FORT_REQUEST to the payment
 * SDK in the ENVIRONMENT (checkout host) given. A paid answer ends it with RESULT_OK, so the pay
 * screen leaves too; a failed one opens CCResponseFailureActivity with the service's response code
 * and message and ends it; a cancelled one just ends it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CCPaymentActivity : Hilt_CCPaymentActivity() {
    lateinit var binding: ActivityCcPaymentBinding
    private var fortCallback: FortCallBackManager? = null
    private var fortRequest: FortRequest? = null
    private var environment: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cc_payment)
        fortCallback = FortCallBackManager.Factory.create()
        @Suppress("DEPRECATION")
        fortRequest = intent.getSerializableExtra("FORT_REQUEST") as FortRequest?
        environment = intent.getStringExtra("ENVIRONMENT").orEmpty()
        binding.amountValue.text = getString(R.string.amount_in_aed, intent.getStringExtra("AMOUNT").orEmpty())
        binding.unitNameValue.text = intent.getStringExtra("UNIT_NAME")
        binding.propertyGroupValue.text = intent.getStringExtra("PROPERTY_GROUP")
        binding.payButton.setOnClickListener {
            fortRequest?.let { pay(it) }
        }
    }

    private fun pay(request: FortRequest) {
        FortSdk.getInstance().registerCallback(
            this,
            request,
            environment,
            PAYMENT_REQUEST_CODE,
            fortCallback,
            true,
            object : FortInterfaces.OnTnxProcessed {
                override fun onCancel(requestParamsMap: Map<String, Any>, responseMap: Map<String, Any>) {
                    finish()
                }

                override fun onSuccess(requestParamsMap: Map<String, Any>, fortResponseMap: Map<String, Any>) {
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onFailure(requestParamsMap: Map<String, Any>, fortResponseMap: Map<String, Any>) {
                    openFailureResponsePage(
                        fortResponseMap["response_code"]?.toString(),
                        fortResponseMap["response_message"]?.toString()
                    )
                    finish()
                }
            }
        )
    }

    /** As PayFragment opens it: the response code and message of the failed payment. */
    private fun openFailureResponsePage(code: String?, message: String?) {
        val intent = Intent(this, CCResponseFailureActivity::class.java)
        intent.putExtra("response_code", code)
        intent.putExtra("response_message", message)
        startActivity(intent)
    }

    /** Hands results to the SDK's callback manager, as the SDK asks. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fortCallback?.onActivityResult(requestCode, resultCode, data)
    }

    private companion object {
        const val PAYMENT_REQUEST_CODE = 5
    }
}
