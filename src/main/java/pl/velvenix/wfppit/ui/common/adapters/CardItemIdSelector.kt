package pl.velvenix.wfppit.ui.common.adapters

import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * Items are treated as the same entry when their uniqueKey values are equal.
 */
internal object CardItemIdSelector : (PaymentInstrument) -> String {
    override fun invoke(item: PaymentInstrument): String = item.uniqueKey
}

/** An instrument's own id keys its list entry. */
private val PaymentInstrument.uniqueKey: String get() = id
