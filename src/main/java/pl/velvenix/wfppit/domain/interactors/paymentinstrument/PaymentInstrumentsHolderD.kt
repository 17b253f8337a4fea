package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType

/**
 * Hands its caller the PaymentInstrumentsRepository, the way BeneficiaryRepositoryHolderD hands on
 * the beneficiaries.
 */
class PaymentInstrumentsHolderD(val paymentInstrumentsRepository: PaymentInstrumentsRepository) {
    val repository: PaymentInstrumentsRepository get() = paymentInstrumentsRepository

    /** The household's current instrument of the given type, or null. */
    suspend operator fun invoke(householdId: String, type: PaymentInstrumentType): PaymentInstrument? =
        paymentInstrumentsRepository.getByHouseholdId(householdId, type)

    suspend fun getPaymentInstrument(householdId: String, type: PaymentInstrumentType): PaymentInstrument? =
        invoke(householdId, type)
}
