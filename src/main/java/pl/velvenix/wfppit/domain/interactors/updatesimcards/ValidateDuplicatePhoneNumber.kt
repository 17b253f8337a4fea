/*
 * Decides whether a phone number is already taken, where true means duplicate. It asks the
 * beneficiary API first and checks local cards and SIM card updates only when the host cannot be
 * resolved. Any other exception besides an HTTP error is rethrown to the caller.
 */
package pl.velvenix.wfppit.domain.interactors.updatesimcards

import org.slf4j.LoggerFactory

import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.SimCardUpdatesRepository

import retrofit2.HttpException

import java.net.UnknownHostException

class ValidateDuplicatePhoneNumber(
    private val beneficiariesRepository: BeneficiariesRepository,
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val simCardUpdatesRepository: SimCardUpdatesRepository
) {

    init {
        LoggerFactory.getLogger(ValidateDuplicatePhoneNumber::class.java)
    }

    suspend operator fun invoke(
        phoneNumber: String,
        uuid: String): Boolean {
        try {
            val result = beneficiariesRepository.beneficiaryApi.validatePhoneNumber(phoneNumber, uuid)
            // Any response other than 200 counts as a duplicate
            return result.status != 200
        } catch (e: Exception) {
            return when (e) {
                is HttpException -> {
                    // An HTTP error response is treated like a non-200 status, so the number is
                    // reported as a duplicate.
                    true
                }
                is UnknownHostException -> {
                    // Offline: fall back to locally stored cards and SIM card updates
                    val localData = paymentInstrumentsRepository.getCardByPhoneNumber(phoneNumber)
                    if (localData.isNotEmpty()) {
                        return true
                    }
                    // This runs only when no local card matches the number, and it returns true if
                    // any stored SIM card update holds it.
                    simCardUpdatesRepository.getByPhoneNumber(phoneNumber).isEmpty().not()
                }
                else -> throw e
            }
        }
    }
}
