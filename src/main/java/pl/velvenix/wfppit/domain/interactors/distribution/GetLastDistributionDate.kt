/*
 * Finds the date of a household's most recent distribution, formatted as an ISO date-time string.
 * It prefers local records limited to instruments that getDistributedItems(false) returns, and
 * asks the remote repository only when no such record exists and the network is available;
 * otherwise it returns null.
 */
package pl.velvenix.wfppit.domain.interactors.distribution

import org.joda.time.DateTime
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.DistributionsRepository
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItems
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.NetworkMonitor

class GetLastDistributionDate(
    private val distributionsRepository: DistributionsRepository,
    private val beneficiariesRepository: BeneficiariesRepository,
    private val getDistributedItems: GetDistributedItems,
    private val networkStatusHelper: NetworkMonitor,
) {

    suspend operator fun invoke(houseHoldId: String): String? {
        val lastDistributions = distributionsRepository.getAll()
            .let { distributions ->
                val deviceDistributions = getDistributedItems(false)
                // Only distributions whose instrument id appears in this list count, so local
                // records for other instruments are ignored.
                val pisWithData = deviceDistributions.map { pi -> pi.id }
                distributions.filter { it.householdId == houseHoldId }
                    .filter { pisWithData.contains(it.paymentInstrumentId) }
                    .sortedByDescending { it.date }
            }
        if (lastDistributions.isNotEmpty()) {
            // Sorting newest first makes the first element the latest; if its date is null this
            // returns null without trying the remote lookup.
            return lastDistributions.firstOrNull()?.date?.let { distributionDate ->
                DateFormats.formatIsoDateTime(DateTime(distributionDate))
            }
        }

        // No matching local distribution: look it up remotely, only when online
        val lastDistributionDate: String? = if (networkStatusHelper.isNetworkAvailable()) {
            // Takes the first succeeded distribution in whatever order the repository returns
            // them; an empty result yields null.
            beneficiariesRepository.getSucceededDistributions(houseHoldId).firstOrNull()?.lastDistributionDate
        } else {
            null
        }

        return lastDistributionDate
    }

}
