/*
 * Pulls beneficiaries page by page while the session is in the cards distribution flow. It
 * collects the received records and the ids listed for removal, then passes both to the repository
 * and saves the last page's timestamp as the session login time. That saved time is sent with the
 * next run's requests, so a null login time marks a first full pass. HTTP 410 resets and restarts
 * the whole sync, and any other HTTP error is reported and rethrown.
 */
package pl.velvenix.wfppit.domain.interactors.sync.bf

import helpers.freeMemoryPercent
import org.slf4j.LoggerFactory
import app.beneficiary.BFBeneficiariesPage as ItemPage
import app.beneficiary.BFBeneficiaryData as User
import org.joda.time.DateTime
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import repository.ItemRepository
import retrofit2.HttpException

internal class SyncBFBeneficiariesUseCaseImpl(
    private val bfBeneficiariesRepository: ItemRepository,
    private val sessionReader: UserSessionReader,
) : SyncBFItemsUseCase {

    private val logger = LoggerFactory.getLogger(SyncBFBeneficiariesUseCaseImpl::class.java)

    override suspend operator fun invoke() {
        if (sessionReader.flow != FlowType.CARDS_DISTRIBUTION) return
        val lastLoginTime = sessionReader.loginTime
        // Only on a first pass with no stored login time is the summary loaded.
        if (lastLoginTime == null) bfBeneficiariesRepository.loadSummary()
        var beneficiaries: List<User>
        var beneficiariesToRemove: List<String>
        val synchronizedBeneficiaries: MutableSet<User> = mutableSetOf()
        val allReceived: MutableSet<String> = mutableSetOf()

        var pageNumber: String? = null
        var timestamp: DateTime? = null
        var hasNextPage: Boolean
        try {
            do {
                val itemType = sessionReader.itemType
                val partnerTeamId = sessionReader.idToken
                // Each request asks for up to 1000 items starting at pageNumber, which is null for
                // the first page and then the cursor from the previous response.
                val itemPage: ItemPage = bfBeneficiariesRepository.addItem(
                    itemType,
                    partnerTeamId,
                    pageNumber,
                    1000,
                    lastLoginTime
                )
                beneficiaries = itemPage.beneficiaries
                beneficiariesToRemove = itemPage.toRemove
                timestamp = itemPage.timestamp

                hasNextPage = itemPage.nextPage != null
                pageNumber = itemPage.nextPage
                synchronizedBeneficiaries.addAll(beneficiaries)
                // Removal ids accumulate across all pages and are used only after the loop.
                allReceived.addAll(beneficiariesToRemove)
                val runtime = Runtime.getRuntime()

                // Hand over the collected beneficiaries early when free memory runs low
                if (runtime.freeMemoryPercent() < 15f) {
                    bfBeneficiariesRepository.removeItems(synchronizedBeneficiaries)
                    synchronizedBeneficiaries.clear()
                }
            } while (hasNextPage)
        } catch (e: HttpException) {
            if (e.code() == 410) {
                // 410 Gone: reset and run the synchronization again
                sessionReader.resetSynchronization()
                // Returns right after the nested run so the rest of this attempt, with its partial
                // results, does not run.
                this.invoke()
                return
            } else {
                val response = e.response()
                logger.error("syncBeneficiaries failed: {}", response.toString())
                val ex = SynchronizationException(response, "beneficiaries")
                CrashReporter.recordError(ex)
                throw ex
            }
        }
        bfBeneficiariesRepository.removeItems(synchronizedBeneficiaries)
        // The removal ids are passed on only when a login time existed, that is, on incremental
        // passes.
        if (lastLoginTime != null) {
            bfBeneficiariesRepository.countItems(allReceived)
        }
        // If the last page's timestamp is null, Joda's DateTime uses the current time.
        sessionReader.loginTime = DateTime(timestamp)
    }
}
