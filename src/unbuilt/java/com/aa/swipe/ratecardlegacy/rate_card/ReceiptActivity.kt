/*
 * Shows a purchase receipt delivered through the launching intent. onCreate reads the rate card
 * type and the Receipt parcelable, attaches this activity as the binding's listener and drawable
 * source, and then fills the views through bindReceipt. Cancel, close and back each set the
 * activity result before the activity finishes. No view models are registered.
 */
package com.aa.swipe.ratecardlegacy.rate_card

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.databinding.ActivityReceiptBinding
import com.aa.swipe.model.Receipt
import com.aa.swipe.mvi.vm.MviViewModel
import com.affinityapps.yuzu.R
import java.text.SimpleDateFormat

class ReceiptActivity :
    BaseActivity(),
    ReceiptListener {
    override val TAG = "ReceiptActivity"
    /**
     * The first access inflates the layout and sets it as the content view, so it must come after
     * super.onCreate, which it does at the setListener call.
     */
    val binding: ActivityReceiptBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_receipt,
        )
    }

    private lateinit var receipt: Receipt
    private lateinit var rateCardType: RateCardType

    /**
     * parse(String) matches only up to the minutes, so any trailing seconds or zone text is
     * ignored.
     */
    private val readFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")
    private val displayFormat = SimpleDateFormat("MM/dd/yyyy")

    override fun onCancel() {
        dismiss()
    }

    fun dismiss() {
        setCanceledResult()
        finish()
    }

    fun setCanceledResult() {
        setResult(RESULT_OK)
    }

    @SuppressLint("SetTextI18n")
    fun bindReceipt(receipt: Receipt) {
        binding.reference.text = receipt.referenceNumber
        binding.total.text = "$" + receipt.orderTotalWithTax
        binding.purchasedPackage.text = intent.getStringExtra(EXTRA_PURCHASED_PACKAGE)
        // The disclaimer entries are shown one per line; a null or empty list keeps the layout's
        // own text.
        receipt.disclaimer?.let { if (it.isNotEmpty()) binding.disclaimer.text = it.joinToString("\n") }
        receipt.paymentDate?.let {
            if (it.isNotBlank()) {
                // This throws ParseException when the text doesn't match readFormat.
                val date = readFormat.parse(receipt.paymentDate)
                binding.purchasedDate.text = displayFormat.format(date)
            }
        }
    }

    override fun onClose() {
        dismiss()
    }

    override fun onBackPressed() {
        setCanceledResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives -1, and an id that fromId doesn't recognise falls back to ELITE.
        rateCardType = RateCardType.fromId(intent.getIntExtra(EXTRA_TYPE, -1)) ?: RateCardType.ELITE
        // The receipt extra is required, because bindReceipt reads the lateinit receipt straight
        // after this.
        intent.getParcelableExtra<Receipt?>(EXTRA_RECEIPT)?.apply {
            receipt = this
        }

        binding.setListener(this)
        binding.setDrawable(RateCardDrawable(rateCardType))
        bindReceipt(receipt)
    }

    companion object {
        private const val EXTRA_TYPE = "rateCardType"
        private const val EXTRA_RECEIPT = "receipt"
        private const val EXTRA_PURCHASED_PACKAGE = "purchasedPackage"
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return emptyList()
    }
}
