/*
 * Declares the suspend reads and writes on daily counter rows, filtered by date, site, status,
 * barcodes or subtypes. Each call must run from a coroutine.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.DeviceDailyCounterEntity

/**
 * The device_daily_counter table of PITDatabase, implemented by DeviceDailyCounterDaoImpl.
 */
interface DeviceDailyCounterDao {

    suspend fun insertBeneficiary(beneficiary: DeviceDailyCounterEntity)

    suspend fun deleteBeneficiary(date: String?)

    suspend fun getBeneficiaries(date: String, siteId: String?, status: String?): List<DeviceDailyCounterEntity>

    suspend fun replaceCounters(key: String, counters: List<String>)

    suspend fun deleteByStatus(status: String)

    /**
     * Returns a count rather than rows, over the given subtypes and statuses for one date and
     * site.
     */
    suspend fun countCounters(date: String, siteId: String?, subTypes: ArrayList<String?>, statuses: ArrayList<String?>): Int

    suspend fun deleteBySiteAndStatus(siteId: String, status: String)

    suspend fun getByBarcodes(siteId: String?, status: String?, barcodes: List<String?>): List<DeviceDailyCounterEntity>
}
