package validation

import org.joda.time.DateTime
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.utils.parseIsoDateTime

/** Whether the card is valid at [time]: it has no expiry date, or the date is not before [time]. */
fun PaymentInstrument.isValidFor(time: DateTime): Boolean =
    expiryDate?.let { parseIsoDateTime(it) }?.isBefore(time) != true
