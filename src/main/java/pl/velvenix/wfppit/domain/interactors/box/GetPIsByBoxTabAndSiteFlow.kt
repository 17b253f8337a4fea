/*
 * Holds the instrument repository and the supported-subtype provider as public properties and
 * defines no behaviour of its own.
 */
package pl.velvenix.wfppit.domain.interactors.box

import app.session.PaymentSubTypeProvider
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository

class GetPIsByBoxTabAndSiteFlow (
    val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    val getSupportedSubTypes: PaymentSubTypeProvider,
)
