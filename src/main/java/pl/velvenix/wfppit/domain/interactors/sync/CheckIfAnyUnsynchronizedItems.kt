/*
 * Decides whether locally stored records are still waiting to be synced, by loading record lists
 * from repositories and testing each one. When the PIT2 flag is set, only the two pit2
 * repositories are read. Otherwise the other eight repositories are read up front and each list
 * gets its own test. With date filtering on, a record counts only if its date lies before a
 * country-dependent cutoff; with it off, any record at all counts. The answer is true as soon as
 * one list passes.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import org.joda.time.DateTime
import repository.CanceledDistributionRepository
import pit2.DistributionRepository
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.data.CancelledDistributionsRepository
import pl.velvenix.wfppit.data.DisbursementDistributionRepository
import pl.velvenix.wfppit.data.DisbursementFinalCheckRepository
import pl.velvenix.wfppit.data.DistributionsRepository
import pl.velvenix.wfppit.data.FinalCheckRepository
import pl.velvenix.wfppit.data.ReturnItemsRepository
import pl.velvenix.wfppit.data.SimCardUpdatesRepository
import pl.velvenix.wfppit.data.VerificationResultsRepository
import pl.velvenix.wfppit.domain.model.CancelledDistribution
import pl.velvenix.wfppit.domain.model.DisbursementDistribution
import pl.velvenix.wfppit.domain.model.DisbursementFinalCheck
import pl.velvenix.wfppit.domain.model.Distribution
import pl.velvenix.wfppit.domain.model.FinalCheck
import pl.velvenix.wfppit.domain.model.ReturnItem
import pl.velvenix.wfppit.domain.model.SimCardUpdate
import pl.velvenix.wfppit.domain.model.VerificationResult
import pl.velvenix.wfppit.session.ForceSyncWorker
import pl.velvenix.wfppit.utils.DateFormats

/**
 * Takes ten repositories; the two pit2 ones are read only by checkPIT2UnsynchronizedItems, the
 * other eight only by the non-PIT2 branch of invoke.
 */
public class CheckIfAnyUnsynchronizedItems(
    private val distributionsRepository: DistributionsRepository,
    private val cancelledDistributionsRepository: CancelledDistributionsRepository,
    private val returnItemsRepository: ReturnItemsRepository,
    private val finalCheckRepository: FinalCheckRepository,
    private val simCardUpdatesRepository: SimCardUpdatesRepository,
    private val verificationResultsRepository: VerificationResultsRepository,
    private val disbursementDistributionRepository: DisbursementDistributionRepository,
    private val disbursementFinalCheckRepository: DisbursementFinalCheckRepository,
    private val pit2DistributionsRepository: DistributionRepository,
    private val pit2CanceledDistributionsRepository: CanceledDistributionRepository,
) {
    /**
     * Fetches both full pit2 lists before filtering, then reports whether either still holds a
     * qualifying record; with filterByDate false this is just whether either list is non-empty.
     */
    suspend fun checkPIT2UnsynchronizedItems(country: Country, filterByDate: Boolean): Boolean {
        val distributions = pit2DistributionsRepository.getAllDistributions()
        val cancelledDistributions = pit2CanceledDistributionsRepository.getAllCanceledDistributions()

        val filteredDistributions = if (filterByDate) {
            distributions.filter {
                // The cutoff is rebuilt inside run for every element, with a fresh DateTime() each
                // time, so it can move slightly during one pass. Example: a sync period of 24
                // hours at 12:00 makes a record from 11:00 the day before count, while one from
                // 13:00 that day does not. The comparison is strict, so a record exactly at the
                // cutoff is left out.
                DateFormats.parseIsoDateTime(it.date) < run {
                    val hours = ForceSyncWorker.getSyncPeriodHours(country)
                    DateTime().minusHours(hours)
                }
            }
        } else {
            distributions
        }

        val filteredCancelledDistributions = if (filterByDate) {
            cancelledDistributions.filter {
                // Same per-element cutoff as for distributions, applied to cancelled
                // distributions.
                DateFormats.parseIsoDateTime(it.date) < run {
                    val hours = ForceSyncWorker.getSyncPeriodHours(country)
                    DateTime().minusHours(hours)
                }
            }
        } else {
            cancelledDistributions
        }

        // Two empty lists, or lists whose records are all newer than the cutoff, give false.
        return filteredDistributions.isNotEmpty() || filteredCancelledDistributions.isNotEmpty()
    }

    /**
     * synchronizePit2 takes precedence: when it is set, the eight non-PIT2 repositories are not
     * queried, and synchronizePit1 is passed on as the date-filter switch for the pit2 check.
     */
    suspend operator fun invoke(country: Country, synchronizePit1: Boolean, synchronizePit2: Boolean): Boolean {
        if (synchronizePit2) {
            return checkPIT2UnsynchronizedItems(country = country, filterByDate = synchronizePit1)
        } else {
            // All eight lists are loaded before any test runs, so each repository is queried even
            // when the first list alone would decide the result.
            val distributions = distributionsRepository.getAll()
            val cancelledDistributions = cancelledDistributionsRepository.getCancelled()
            val returnItems = returnItemsRepository.getAll()
            val finalCheckDistributions = finalCheckRepository.getAll()
            val simCardUpdates = simCardUpdatesRepository.getAll()
            val verificationResults = verificationResultsRepository.getVerificationResults()
            val disbursementDistributions = disbursementDistributionRepository.getAll()
            val disbursementFinalCheckDistributions = disbursementFinalCheckRepository.getAll()

            // Each filter is chosen once per call: with synchronizePit1, a list passes if any
            // record is before the country cutoff; without it, a list passes if it has any record
            // at all.
            val distributionsFilter: (List<Distribution>) -> Boolean = if (synchronizePit1) {
                { it.any { DateFormats.isBeforeCountryCutoff(it.date, country) } }
            } else {
                { it.isNotEmpty() }
            }

            val cancelledDistributionsFilter: (List<CancelledDistribution>) -> Boolean = if (synchronizePit1) {
                { it.any { DateFormats.isBeforeCountryCutoff(it.date, country) } }
            } else {
                { it.isNotEmpty() }
            }

            val returnItemsFilter: (List<ReturnItem>) -> Boolean = if (synchronizePit1) {
                { it.any { DateFormats.isBeforeCountryCutoff(it.date, country) } }
            } else {
                { it.isNotEmpty() }
            }

            val finalChecksFilter: (List<FinalCheck>) -> Boolean = if (synchronizePit1) {
                { it.any { DateFormats.isBeforeCountryCutoff(it.date, country) } }
            } else {
                { it.isNotEmpty() }
            }

            // SIM card updates are tested by their timestamp field, where every other list is
            // tested by date.
            val simCardUpdatesFilter: (List<SimCardUpdate>) -> Boolean = if (synchronizePit1) {
                { it.any { DateFormats.isBeforeCountryCutoff(it.timestamp, country) } }
            } else {
                { it.isNotEmpty() }
            }

            val verificationResultsFilter: (List<VerificationResult>) -> Boolean = if (synchronizePit1) {
                { it.any { DateFormats.isBeforeCountryCutoff(it.date, country) } }
            } else {
                { it.isNotEmpty() }
            }

            val disbursementDistributionsFilter: (List<DisbursementDistribution>) -> Boolean = if (synchronizePit1) {
                { it.any { DateFormats.isBeforeCountryCutoff(it.date, country) } }
            } else {
                { it.isNotEmpty() }
            }

            val disbursementFinalCheckDistributionsFilter: (List<DisbursementFinalCheck>) -> Boolean = if (synchronizePit1) {
                { it.any { DateFormats.isBeforeCountryCutoff(it.date, country) } }
            } else {
                { it.isNotEmpty() }
            }

            // The || chain short-circuits, so filters after the first list that passes are not
            // run; the order changes how much work is done, not the result.
            return (
                distributionsFilter(distributions) ||
                    cancelledDistributionsFilter(cancelledDistributions) ||
                    returnItemsFilter(returnItems) ||
                    finalChecksFilter(finalCheckDistributions) ||
                    simCardUpdatesFilter(simCardUpdates) ||
                    verificationResultsFilter(verificationResults) ||
                    disbursementDistributionsFilter(disbursementDistributions) ||
                    disbursementFinalCheckDistributionsFilter(disbursementFinalCheckDistributions)
                )
        }
    }
}
