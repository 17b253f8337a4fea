/*
 * Looks up the beneficiary name for a card through the beneficiary API, returning null for an HTTP
 * 400 or an empty body and rethrowing every other failure to the caller.
 */
package pl.velvenix.wfppit.domain.interactors.updatesimcards

import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.BeneficiariesRepository
import retrofit2.HttpException

class GetBeneficiaryNameForCard(private val beneficiariesRepository: BeneficiariesRepository) {

    private val logger = LoggerFactory.getLogger(GetBeneficiaryNameForCard::class.java)

    suspend operator fun invoke(cardId: String): String? {
        return try {
            val response = beneficiariesRepository.beneficiaryApi.getBeneficiaryForCard(cardId)
            response.body()?.name
        } catch(ex : Exception) {
            when(ex) {
                is HttpException -> when (ex.code()) {
                    // Only status 400 is swallowed, so callers see it the same as a response with
                    // no body.
                    400 -> null
                    else -> throw ex
                }
                else -> throw ex
            }
        }
    }
}
