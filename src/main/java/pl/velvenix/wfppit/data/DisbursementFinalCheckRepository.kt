/*
 * Moves final-check records between PendingRecordDao and the server. getAll maps stored entities
 * to DisbursementFinalCheck values. uploadAll sends a whole list of checks in one
 * DisbursementFinalCheckRequest, and insert stores one check and returns it carrying its new id.
 */
package pl.velvenix.wfppit.data

import app.data.entity.DisbursementFinalCheckEntity
import pl.velvenix.wfppit.data.db.dao.PendingRecordDao
import pl.velvenix.wfppit.data.network.DisbursementApi
import pl.velvenix.wfppit.data.network.DisbursementFinalCheckRequest
import pl.velvenix.wfppit.data.network.model.DisbursementFinalCheckModel
import pl.velvenix.wfppit.domain.model.DisbursementFinalCheck

class DisbursementFinalCheckRepository(
    private val disbursementFinalCheckDao: PendingRecordDao,
    private val disbursementApi: DisbursementApi,
) : DisbursementFinalCheckDataSource {
    /**
     * Each check is converted by the DisbursementFinalCheckModel constructor, and an empty list
     * still sends a request, with an empty list in it.
     */
    override suspend fun uploadAll(checks: List<DisbursementFinalCheck>) = disbursementApi.finalCheckDisbursement(
        DisbursementFinalCheckRequest(checks.map { DisbursementFinalCheckModel(it) })
    )

    /**
     * finalCheckId becomes id and the other fields are copied unchanged, so an empty table gives
     * an empty list.
     */
    override suspend fun getAll() = disbursementFinalCheckDao.getAll().map {
        DisbursementFinalCheck(
            id = it.finalCheckId,
            beneficiaryId = it.beneficiaryId,
            transactionId = it.transactionId,
            userId = it.userId,
            date = it.date
        )
    }

    override suspend fun insertAll(checks: List<DisbursementFinalCheck>) {
        disbursementFinalCheckDao.deleteList(ArrayList(checks.map { DisbursementFinalCheckEntity(it) }))
    }

    /**
     * The id returned by insert becomes id, converted with toInt(), so the caller gets
     * the check as stored. The passed-in object is left unchanged.
     */
    override suspend fun insert(check: DisbursementFinalCheck): DisbursementFinalCheck {
        // toInt keeps only the low 32 bits, so a row id above Int.MAX_VALUE, for example
        // 2147483648, comes back as -2147483648.
        val id = disbursementFinalCheckDao.insert(DisbursementFinalCheckEntity(check))
        return check.copy(id = id.toInt())
    }
}
