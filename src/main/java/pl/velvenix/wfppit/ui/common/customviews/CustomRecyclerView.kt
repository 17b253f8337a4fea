/*
 * Combines a RecyclerView with a scroll button. Init inflates the layout, binds it, attaches an
 * ArrowScrollListener built with this view and makes the button smooth-scroll to scrollPosition.
 * setupWithPaymentInstruments stores the list and shows the button only for lists longer than 100
 * items.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RecyclerFabBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrument

class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    val binding: RecyclerFabBinding
    var paymentInstruments: List<PaymentInstrument> = listOf()
    var scrollPosition = DEFAULT_POSITION

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_recycler_view, this)
        // Binding can only happen after inflation, because bind looks up the children that the
        // inflate call has just added.
        binding = RecyclerFabBinding.bind(this)

        binding.recyclerView.addOnScrollListener(ArrowScrollListener(this))
        // scrollPosition is read on each click rather than captured once, so later changes to it
        // take effect. It starts at DEFAULT_POSITION, which is 0.
        binding.scrollButton.setOnClickListener { binding.recyclerView.smoothScrollToPosition(scrollPosition) }
    }

    fun setupWithPaymentInstruments(paymentInstrumentsList: List<PaymentInstrument>) {
        this.paymentInstruments = paymentInstrumentsList
        // A list of exactly 100 items still hides the button, and 101 items shows it. Only the
        // list and the button visibility change here.
        binding.scrollButton.visibility = if (paymentInstruments.size > 100) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
