package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.wfppit.data.PaymentInstrumentsRepository

/**
 * Hands its caller the PaymentInstrumentsRepository, the way BeneficiaryRepositoryHolderD hands on
 * the beneficiaries.
 */
class PaymentInstrumentsHolderD(val paymentInstrumentsRepository: PaymentInstrumentsRepository)
