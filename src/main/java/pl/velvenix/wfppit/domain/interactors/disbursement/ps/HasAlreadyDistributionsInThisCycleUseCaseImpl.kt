package pl.velvenix.wfppit.domain.interactors.disbursement.ps

import java.util.Date

import org.joda.time.DateTime
import org.joda.time.base.BaseDateTime

import pl.velvenix.wfppit.data.DisbursementAlreadyDistributedEventsRepository
import pl.velvenix.wfppit.domain.model.TransactionVariant

class HasAlreadyDistributionsInThisCycleUseCaseImpl(repository: DisbursementAlreadyDistributedEventsRepository) :
    PSDisbursementEligibilityChecker {
    private val repository: DisbursementAlreadyDistributedEventsRepository = repository

    override suspend fun checkEligibility(householdName: String, householdId: String, transaction: TransactionVariant, period: Int): Boolean {
        var tempDate: BaseDateTime = DateTime.now()

        // Move the reference date back by the given period; keep the same instance if nothing changes
        if (period != 0) {
            // Period counts calendar months; the day is clamped to the month's length, so Mar 31
            // less 1 gives Feb 28 or 29.
            val result: Long = tempDate.getChronology().months()
                .add(tempDate.getMillis(), -period)
            if (result != tempDate.getMillis()) {
                tempDate = DateTime(result, tempDate.getChronology())
            }
        }
        var date = Date(tempDate.getMillis())

        // True only when the repository finds a matching event; null means none.
        return repository.getAlreadyDistributedEventByHouseholdName(householdName, householdId, transaction, date) != null
    }
}
