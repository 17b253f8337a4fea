/*
 * Refreshes the locally stored default basket for the current session. The stored basket is
 * cleared, then the repository call made with the session's id token and a variant whitelist built
 * from its permissions returns a response. A failed response is logged, reported and thrown as
 * SynchronizationException, while a successful body is saved as default allowances.
 */
package pl.velvenix.wfppit.domain.interactors.sync.ps

import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.DisbursementDefaultBasketSource
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.data.network.model.DisbursementDefaultAllowanceModel as PSDefaultDisbursementAllowance
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class PSSyncDefaultBasketUseCaseImpl(
    private val disbursementDefaultBasketRepository: DisbursementDefaultBasketSource,
    private val sessionReader: UserSessionReader
) : PSSyncDefaultBasketUseCase {

    private val logger = LoggerFactory.getLogger(PSSyncDefaultBasketUseCaseImpl::class.java)

    override suspend operator fun invoke() {
        // Clearing runs before the network call, so a failed sync leaves no old basket behind.
        disbursementDefaultBasketRepository.clearDefaultBasket()

        val tokens = sessionReader.idToken
        val variantWhitelist = TransactionVariant.variantCodesFor(sessionReader.permissions)
        val userDefaultBasket = disbursementDefaultBasketRepository.uploadDefaultBasket(tokens, variantWhitelist)
        val userDefaultAllowances = linkedSetOf<PSDefaultDisbursementAllowance>()

        if (!userDefaultBasket.isSuccessful) {
            logger.error("$userDefaultBasket", "syncDisbursementsDefaultBasket failed: {}")
            val exception = SynchronizationException(userDefaultBasket, "default_basket")
            CrashReporter.recordError(exception)
            throw exception
        }
        // A null body saves an empty set; the linked set drops duplicate allowances and keeps
        // response order.
        userDefaultBasket.body()?.let { userDefaultAllowances.addAll(it) }

        disbursementDefaultBasketRepository.saveDefaultAllowances(userDefaultAllowances)
        userDefaultAllowances.clear()
    }
}
