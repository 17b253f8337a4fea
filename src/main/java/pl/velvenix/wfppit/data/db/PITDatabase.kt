/*
 * Declares the database type that the app uses to reach its data-access objects. Each abstract
 * method returns one DAO, and a concrete subclass must implement all of them. Callers get a DAO
 * from here and then use its suspending methods for reads and writes. The DAOs share no state
 * through this class. Any accessor can be called at any time, in any order.
 */
package pl.velvenix.wfppit.data.db

import androidx.room.RoomDatabase
import pl.velvenix.wfppit.data.db.dao.BeneficiaryDao
import pl.velvenix.wfppit.data.db.dao.DeviceDailyCounterDao
import pl.velvenix.wfppit.data.db.dao.BoxDao
import pl.velvenix.wfppit.data.db.dao.CancelledDistributionDao
import pl.velvenix.wfppit.data.db.dao.DeliveryDao
import pl.velvenix.wfppit.data.db.dao.DisbursementDao
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao
import pl.velvenix.wfppit.data.db.dao.DistributionDao
import pl.velvenix.wfppit.data.db.dao.HouseholdDao
import pl.velvenix.wfppit.data.db.dao.ItemBatchDao
import pl.velvenix.wfppit.data.db.dao.ItemDao
import pl.velvenix.wfppit.data.db.dao.NestedPaymentInstrumentDao
import pl.velvenix.wfppit.data.db.dao.OfficeDao
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao
import pl.velvenix.wfppit.data.db.dao.PendingRecordDao
import pl.velvenix.wfppit.data.db.dao.RecordCleanupDao
import pl.velvenix.wfppit.data.db.dao.RecordDao
import pl.velvenix.wfppit.data.db.dao.DistributionSiteEntityDao
import pl.velvenix.wfppit.data.db.dao.ReportDao
import pl.velvenix.wfppit.data.db.dao.SyncErrorLogDao
import pl.velvenix.wfppit.data.db.dao.VerificationLookupDao
import pl.velvenix.wfppit.data.db.dao.VerificationResultDao

/**
 * The accessor names do not always follow the DAO types. For example, recordDao2 returns
 * DistributionSiteEntityDao and beneficiaryDao2 returns DeviceDailyCounterDao, so pick an accessor
 * by its return type.
 */
abstract class PITDatabase : RoomDatabase() {
    abstract fun recordDao2(): DistributionSiteEntityDao
    abstract fun distributionDao(): DistributionDao

    abstract fun itemDao(): ItemDao
    abstract fun recordDao(): RecordDao
    abstract fun officeDao(): OfficeDao
    abstract fun nestedPaymentInstrumentDao(): NestedPaymentInstrumentDao
    abstract fun paymentInstrumentDao(): PaymentInstrumentDao
    abstract fun itemBatchDao(): ItemBatchDao
    abstract fun boxDao(): BoxDao
    abstract fun deliveryDao(): DeliveryDao
    abstract fun syncErrorLogDao(): SyncErrorLogDao
    abstract fun recordCleanupDao(): RecordCleanupDao
    abstract fun beneficiaryDao(): BeneficiaryDao
    abstract fun disbursementDao(): DisbursementDao
    abstract fun beneficiaryDao2(): DeviceDailyCounterDao
    abstract fun reportDao(): ReportDao
    abstract fun verificationResultDao(): VerificationResultDao
    abstract fun pendingRecordDao(): PendingRecordDao
    abstract fun householdDao(): HouseholdDao
    abstract fun verificationLookupDao(): VerificationLookupDao
    abstract fun cancelledDistributionDao(): CancelledDistributionDao
    abstract fun disbursementTransactionDao(): DisbursementTransactionDao
}
