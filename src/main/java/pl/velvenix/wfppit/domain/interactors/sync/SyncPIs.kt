/*
 * Pulls distribution boxes and payment instruments from the server into local storage for one
 * mobile status flow. On a first sync it wipes local data, then pages through each distribution
 * site (redemption flow) or through the session id token (other flows). On later syncs it cancels
 * local instruments that are missing from excludedBoxIds. That set is filled during paging and
 * emptied during cleanup. The last page's timestamp becomes the stored server time.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import helpers.freeMemoryPercent
import app.data.entity.PaymentInstrumentEntity
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.BoxRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxesResponse
import pl.velvenix.wfppit.data.network.MobileStatusFlow
import pl.velvenix.wfppit.data.network.model.DistributionBoxModel
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSiteIDsOfCurrentGovernorate
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.DateFormats
import retrofit2.HttpException

class SyncPIs(
  private val sessionReader: UserSessionReader,
  private val boxRepository: BoxRepository,
  private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
  private val getDistributionSiteIDsOfCurrentGovernorate: GetDistributionSiteIDsOfCurrentGovernorate
) {

  /**
   * Payment instrument ids gathered across all pages and sites of one invoke; cleared only in
   * removeUnnecessaryItems, so ids from a first sync stay until a later sync.
   */
  private val excludedBoxIds = mutableSetOf<String>()

  suspend operator fun invoke(flow: MobileStatusFlow) {
    // No stored server time means a full sync; otherwise fetches are incremental from that time.
    val isSync = sessionReader.serverTime != null
    val distributionSites = getDistributionSiteIDsOfCurrentGovernorate.invoke()

    if (!isSync) {
      paymentInstrumentsRepository.dao.deleteAll()
      boxRepository.clearBoxes()
    }

    val serverTime = when (flow) {
      MobileStatusFlow.REDEMPTION -> {
        // The lambda ignores the accumulator, so the result is the last site's sync date, or null
        // when there are no sites.
        distributionSites.fold<String, DateTime?>(null,
            { _, distributionSiteId ->
              syncDistributionSite(
                  distributionSiteId,
                  flow,
                  sessionReader.serverTime)
            })
      }
      else -> {
        val idToken = sessionReader.idToken

        syncDistributionSite(
            idToken,
            flow,
            sessionReader.serverTime)
      }
    }

    if (isSync) {
      // Cancel local payment instruments that were not collected in excludedBoxIds during this sync.
      removeUnnecessaryItems()
    }

    // Keep the sync timestamp
    sessionReader.serverTime = DateTime(serverTime)
  }

  private suspend fun removeUnnecessaryItems() {

    val localIds = paymentInstrumentsRepository.dao.getAllPaymentInstrumentIds()
    // Every local id not in excludedBoxIds is cancelled.
    val idsToRemove = localIds.filter { it !in excludedBoxIds }

    paymentInstrumentsRepository.dao.cancelDistributions(idsToRemove.map {
      PaymentInstrumentEntity.PaymentInstrumentId(
          it)
    })
    boxRepository.syncBoxes()

    excludedBoxIds.clear()
  }

  private suspend fun syncDistributionSite(
    distributionSiteId: String,
    flow: MobileStatusFlow,
    serverTime: DateTime?
  ): DateTime? {
    var pageToken: String? = null
    var syncDate: DateTime? = null

    val distributionType = sessionReader.selectedSubType
    val cachedBoxes: MutableSet<DistributionBoxModel> = mutableSetOf()
    do {
      try {
        // The selected subtype is sent only while logged in.
        val result: DistributionBoxesResponse = boxRepository.fetchDistributionBoxes(
            distributionSiteId,
            pageToken,
            serverTime?.let { DateFormats.formatIsoDateTime(serverTime) },
            flow,
            if (sessionReader.isLoggedIn) distributionType else null)
        // Example: boxes holding instruments A, B, C with paymentInstrumentIds [B] add A and C at
        // the next line.
        val idsToFilter = result.boxes.fold(
            mutableListOf<String>(),
            { allIds, box -> allIds.plus(box.paymentInstruments.map { it.id }).toMutableList() })
        excludedBoxIds.addAll(idsToFilter - result.paymentInstrumentIds)

        cachedBoxes.addAll(result.boxes)
        // Flush the cached boxes to the repository when available memory runs low.
        if (Runtime.getRuntime().freeMemoryPercent() < 15f) {
          boxRepository.removeBoxes(cachedBoxes, distributionSiteId)
          cachedBoxes.clear()
        }

        // A null next page ends the loop.
        pageToken = result.nextPage
        syncDate = DateTime(result.timestamp)
      } catch (e: HttpException) {
        // On 410 the session state is reset and the whole sync runs again.
        if (e.code() == 410) {
          sessionReader.reset()
          // This nested full sync shares excludedBoxIds; afterwards, unless the page token is
          // null, continue re-checks the loop condition and requests the same page again.
          this.invoke(flow)
          if (pageToken == null) break
        } else {
          throw e
        }
        continue
      }

    } while (pageToken != null)

    // Writes boxes still cached, which is all of them if memory never ran low.
    boxRepository.removeBoxes(cachedBoxes, distributionSiteId)
    return syncDate
  }
}
