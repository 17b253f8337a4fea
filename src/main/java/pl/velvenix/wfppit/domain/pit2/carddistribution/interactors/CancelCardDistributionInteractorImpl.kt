/*
 * Cancels a card distribution by finding the item with the given barcode among today's distributed
 * items and the items still for distribution, then running a path chosen by the session's country.
 * For Burkina Faso and Zimbabwe, that path builds a cancellation record from session data and gets
 * a result record from one use case. It then deletes the device daily counters for that result's
 * barcode. Finally it sends the result through a second use case without waiting for it.
 */
package pl.velvenix.wfppit.domain.pit2.carddistribution.interactors

import distribution.CanceledDistribution
import coroutines.CoroutinesScopes
import distribution.DistributionItem
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import pl.velvenix.domain.common.dailycounters.usecases.DeleteDeviceDailyCountersUseCase
import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.countries.bf.usecase.SaveCancelCardDistributionUseCase
import pl.velvenix.domain.countries.bf.usecase.SendCancelCardDistributionUseCase
import pl.velvenix.domain.countries.zw.usecase.DistributionSaver
import pl.velvenix.domain.countries.zw.usecase.DistributionValidator
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.data.network.DistributionBoxTab.Companion.toDomain
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.formatIsoDateTime
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.domain.common.distribution.ItemsRepository
import extensions.getCountry
import usersession.currentUser
import app.zw.model.ZWCanceledDistribution

/**
 * Each country has a pair of use cases: the first is awaited and returns the result record, and
 * the second receives that result in a background coroutine.
 */
class CancelCardDistributionInteractorImpl(
    private val zwSaveCancelCardDistributionUseCase: DistributionValidator,
    private val zwSendCancelCardDistributionUseCase: DistributionSaver,
    private val bfSaveCancelCardDistributionUseCase: SaveCancelCardDistributionUseCase,
    private val bfSendCancelCardDistributionUseCase: SendCancelCardDistributionUseCase,
    private val decrementDeviceDailyCounterUseCase: DeleteDeviceDailyCountersUseCase,
    private val itemsRepository: ItemsRepository,
    private val sessionReader: UserSessionReader,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val coroutinesScopes: CoroutinesScopes
) : CancelCardDistributionInteractor {

    private val logger = LoggerFactory.getLogger(CancelCardDistributionInteractorImpl::class.java)

    override suspend fun invoke(barcode: String) {
        val distributedTab =
            DistributionBoxTab.DISTRIBUTED.toDomain()
        // Distributed items are limited to the current local date in isoDateFormatter format,
        // while the for-distribution items are requested with a null date.
        val currentDate = DateFormats.isoDateFormatter.print(LocalDateTime.now())
        val distributedItems = itemsRepository.getItems(distributedTab, currentDate)

        val forDistributionTab =
            DistributionBoxTab.FOR_DISTRIBUTION.toDomain()
        val forDistributionItems = itemsRepository.getItems(forDistributionTab, null)

        // Matching ignores case, and singleOrNull gives null both when nothing matches and when
        // several items match, such as one barcode in both tabs, so either case ends in the
        // exception below.
        val toUndistribute = (forDistributionItems + distributedItems)
            .singleOrNull { it.barcode.equals(barcode, ignoreCase = true) }

        if (toUndistribute == null) {
            logger.error("PI to undistribute was null")
            throw Exception("PI to undistribute was null")
        }

        setForceSyncWorker.scheduleForceSyncIfNeeded()

        setForceSyncWorker.scheduleForceSyncIfNeeded()

        completeCountrySpecificCancelDistribution(toUndistribute)
    }

    private suspend fun completeCountrySpecificCancelDistribution(distributionItem: DistributionItem) {
        // Countries other than the two handled reach an empty branch, so nothing more happens
        // after the lookup and the force sync scheduling.
        when (sessionReader.getCountry()) {
            Country.BURKINA_FASO -> {
                // The record takes the current time as an ISO string and the session idToken as
                // its site id, leaves id null, and needs a current user or the !! throws.
                val cancelDistribution = CanceledDistribution(
                    barcode = distributionItem.barcode,
                    userId = sessionReader.currentUser()!!.id,
                    date = formatIsoDateTime(
                        DateTime.now()
                    ),
                    distributionSiteId = sessionReader.idToken,
                    id = null
                )

                val distributionResult =
                    bfSaveCancelCardDistributionUseCase.saveCancelCardDistribution(cancelDistribution)
                // Counters are deleted only after the save returns, using the barcode from its
                // result.
                decrementDeviceDailyCounterUseCase.deleteCounters(listOf(distributionResult.barcode))

                // Because launch uses the scope from applicationScope(), invoke returns before the
                // send finishes and send failures are not thrown to its caller.
                coroutinesScopes.applicationScope().launch {
                    bfSendCancelCardDistributionUseCase.sendCancelCardDistribution(
                        distributionResult,
                        sessionReader.itemType
                    )
                }
            }
            Country.ZIMBABWE -> {
                val cancelDistribution = ZWCanceledDistribution(
                    barcode = distributionItem.barcode,
                    userId = sessionReader.currentUser()!!.id,
                    date = formatIsoDateTime(
                        DateTime.now()
                    ),
                    distributionSiteId = sessionReader.idToken,
                    id = null
                )

                // validate returns the record that both the counter deletion and the background
                // save use.
                val distributionResult =
                    zwSaveCancelCardDistributionUseCase.validate(cancelDistribution)
                decrementDeviceDailyCounterUseCase.deleteCounters(listOf(distributionResult.barcode))

                coroutinesScopes.applicationScope().launch {
                    zwSendCancelCardDistributionUseCase.save(distributionResult)
                }
            }
            else -> {}
        }
    }
}
