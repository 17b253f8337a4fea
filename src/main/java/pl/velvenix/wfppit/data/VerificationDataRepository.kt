/*
 * Maps verification records for the generic, CG and JO flows between network models, stored
 * VerificationDataEntity rows and the domain type of each flow, all through one RecordCleanupDao.
 * The three save methods turn models into rows and pass them to deleteList. The CG and generic
 * rows take their cycle from the caller, while JO rows take it from each model. The three lookups
 * ask deleteById for a document number and rebuild the flow's own type, parsing the stored status
 * text into VerificationResultType.
 */
package pl.velvenix.wfppit.data

import app.verification.CGVerificationData
import app.data.entity.VerificationDataEntity
import verification.JOVerificationData
import pl.velvenix.wfppit.data.db.dao.RecordCleanupDao
import pl.velvenix.wfppit.data.network.VerificationApi
import pl.velvenix.wfppit.data.network.model.VerificationDataModel
import pl.velvenix.wfppit.data.network.model.countries.cg.CGVerificationDataModel
import pl.velvenix.wfppit.data.network.model.countries.jo.JOVerificationDataModel
import pl.velvenix.wfppit.domain.model.VerificationResultType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationPIType
import app.payment.VerificationData

class VerificationDataRepository(private val verificationDataDao: RecordCleanupDao, val verificationApi: VerificationApi) {

    suspend fun saveCGVerificationData(currentCycle: String, verificationData: List<CGVerificationDataModel>) {
        // CG models carry no phone number or PI type, so those columns are null. The
        // scopecardNumber fills the card column.
        verificationDataDao.deleteList(verificationData.map {
            VerificationDataEntity(
                it.verificationId,
                it.document,
                it.scopecardNumber,
                null,
                currentCycle,
                it.verificationStatus,
                null
            )
        })
    }

    suspend fun saveJOVerificationData(verificationData: Set<JOVerificationDataModel>) {
        // Each JO model supplies its own cycle id and PI type, so one call can hold rows from
        // different cycles.
        verificationDataDao.deleteList(verificationData.map {
            VerificationDataEntity(
                it.verificationId,
                it.idNumber,
                it.cardNumber,
                it.phoneNumber,
                it.verificationCycleId,
                it.status,
                it.type
            )
        })
    }

    suspend fun saveVerificationData(currentCycle: String, verificationData: List<VerificationDataModel>) {
        // Generic rows have no PI type, so that column is null, and every row gets the caller's
        // currentCycle.
        verificationDataDao.deleteList(verificationData.map {
            VerificationDataEntity(
                it.verificationId,
                it.idNumber,
                it.cardNumber,
                it.phoneNumber,
                currentCycle,
                it.status,
                null
            )
        })
    }

    /**
     * Returns null when deleteById yields no row. The phone number and PI type are dropped.
     * VerificationResultType.valueOf throws IllegalArgumentException when the stored status names
     * no constant.
     */
    suspend fun getCGVerificationDataByIdNumber(idNumber: String): CGVerificationData? =
        verificationDataDao.deleteById(idNumber)?.let {
            CGVerificationData(
                it.verificationId,
                it.idNumber,
                it.cardNumber,
                it.currentCycle,
                VerificationResultType.valueOf(it.status)
            )
        }

    /**
     * A row with a null piType throws NullPointerException, so rows built by the CG or generic
     * save methods cannot be read here. This constructor takes the phone number before the card
     * number.
     */
    suspend fun getJOVerificationDataByIdNumber(idNumber: String): JOVerificationData? =
        verificationDataDao.deleteById(idNumber)?.let {
            JOVerificationData(
                it.verificationId,
                it.idNumber,
                it.phoneNumber,
                it.cardNumber,
                it.currentCycle,
                VerificationResultType.valueOf(it.status),
                JOVerificationPIType.valueOf(it.piType ?: throw NullPointerException("Verification type is null"))
            )
        }

    /**
     * Works like the CG lookup but keeps the phone number. Any stored piType is ignored.
     */
    suspend fun getVerificationDataByIdNumber(idNumber: String): VerificationData? =
        verificationDataDao.deleteById(idNumber)?.let {
            VerificationData(
                it.verificationId,
                it.idNumber,
                it.cardNumber,
                it.phoneNumber,
                it.currentCycle,
                VerificationResultType.valueOf(it.status)
            )
        }

    /** The generic verification looks a document number up under this name. */
    suspend fun findByIdNumber(idNumber: String): VerificationData? = getVerificationDataByIdNumber(idNumber)

    /** The stored verification data, which holds the current cycle (the flows read it under both names). */
    val cycleSource: RecordCleanupDao get() = verificationDataDao

    /**
     * Returns the same DAO instance as cycleSource.
     */
    val dataSource: RecordCleanupDao get() = verificationDataDao


    /** Empties the stored verification data before a full reload. */
    suspend fun deleteAll() = verificationDataDao.deleteAll()

    /** One page of the site's pending verifications, with the current cycle. */
    suspend fun getVerificationData(accessToken: String, page: Int) =
        verificationApi.getPendingVerifications(accessToken, page)
}
