package extensions

import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * Whether this instrument's subtype is one of [acceptableTypes], compared by code. An instrument
 * with no subtype matches none.
 */
fun PaymentInstrument.matchesAcceptableType(acceptableTypes: List<PaymentInstrumentSubType>): Boolean =
    acceptableTypes.any { subType?.code == it.code }
