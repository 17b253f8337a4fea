package subtypes

import app.session.PaymentSubTypeProvider

/** The payment instrument subtypes this country distributes, under the name the NW Syria PINs view model takes them by. */
typealias GetSupportedSubTypes = PaymentSubTypeProvider
