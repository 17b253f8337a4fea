package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType

/**
 * GetPIByHouseholdName, as the view models name it: the household's current instrument of a type,
 * found by the household's name. The Java providers build it from the repository.
 */
class PaymentInstrumentsHolderF(val paymentInstrumentsRepository: PaymentInstrumentsRepository) {
    val repository: PaymentInstrumentsRepository get() = paymentInstrumentsRepository

    suspend operator fun invoke(householdName: String, type: PaymentInstrumentType): PaymentInstrument? =
        paymentInstrumentsRepository.getByHouseholdName(householdName, type)
}
