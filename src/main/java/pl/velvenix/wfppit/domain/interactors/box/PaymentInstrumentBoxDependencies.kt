/*
 * Groups, as one data-class value, the same four dependencies GetForDistributionItems takes: the
 * instrument and item repositories, the subtype provider and the country configuration.
 */
package pl.velvenix.wfppit.domain.interactors.box

import app.session.PaymentSubTypeProvider
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.domain.common.distribution.ItemsRepository

data class PaymentInstrumentBoxDependencies(
    val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    val itemsRepository: ItemsRepository,
    val getSupportedSubTypes: PaymentSubTypeProvider,
    val configuration: CountrySessionConfig
)
