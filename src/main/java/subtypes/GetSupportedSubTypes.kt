package subtypes

import app.session.PaymentSubTypeProvider
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/** The payment instrument subtypes this country distributes, under the name the NW Syria PINs view model takes them by. */
typealias GetSupportedSubTypes = PaymentSubTypeProvider

operator fun PaymentSubTypeProvider.invoke(): List<PaymentInstrumentSubType> = getSubTypes()
