/*
 * Keeps verification results for three result shapes (general, CG and JO) in one local table and
 * sends them to the server. Each save method turns domain results into VerificationResultEntity
 * rows through the same DAO. Each getter reads every row back and rebuilds it as one shape, so a
 * row saved through one shape is returned by all three getters. Upload methods turn domain results
 * into network models, send them through VerificationApi and return the raw Response. The clear
 * methods delete every row, whichever shape wrote it.
 */
package pl.velvenix.wfppit.data

import app.data.entity.VerificationResultEntity
import app.enums.EnumLookup
import pl.velvenix.wfppit.data.db.dao.VerificationResultDao
import pl.velvenix.wfppit.data.network.VerificationApi
import pl.velvenix.wfppit.data.network.model.VerificationResultModel
import pl.velvenix.wfppit.data.network.model.countries.jo.JOVerificationResultModel
import pl.velvenix.wfppit.data.network.model.countries.cg.CGVerificationResultModel
import pl.velvenix.wfppit.domain.model.VerificationResult
import pl.velvenix.wfppit.domain.model.VerificationResultReason
import pl.velvenix.wfppit.domain.model.VerificationResultType
import pl.velvenix.wfppit.domain.model.VerifiedPersonType
import pl.velvenix.wfppit.domain.model.countries.cg.CGFamilyMemberType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationResult
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationPIType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationResult
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import retrofit2.Response

/**
 * The DAO is public and the API is private, so other code can reach the table directly but not the
 * network calls.
 */
class VerificationResultsRepository(
        val verificationResultDao: VerificationResultDao,
        private val verificationApi: VerificationApi
) {

    suspend fun saveVerificationResults(verificationResults: List<VerificationResult>) {
        // Each result becomes one VerificationResultEntity and the whole batch goes to insertAll
        // in one call; an empty input list passes an empty list to insertAll.
        verificationResultDao.insertAll(ArrayList(verificationResults.map { VerificationResultEntity(it) }))
    }

    suspend fun saveCGVerificationResults(verificationResults: List<CGVerificationResult>) {
        // Writes to the same table as the general and JO save methods, so CG rows sit alongside
        // them.
        verificationResultDao.insertAll(ArrayList(verificationResults.map { VerificationResultEntity(it) }))
    }
    
    suspend fun saveJOVerificationResults(verificationResults: List<JOVerificationResult>) {
        // JO rows land in the shared table too, so getCGVerificationResults will also return them.
        verificationResultDao.insertAll(ArrayList(verificationResults.map { VerificationResultEntity(it) }))
    }
    
    suspend fun getCGVerificationResults(): List<CGVerificationResult> {
        // All rows are read, not only CG ones; a row whose result code the status lookup cannot
        // match throws NullPointerException and fails the whole call.
        return verificationResultDao.getAll().map {
            // An empty comment string becomes null, and a verified person or reason that is null
            // or not found by its lookup is left null.
            CGVerificationResult(
                verificationCycleId = it.currentCycle,
                verificationSiteId = it.verificationSiteId,
                verificationId = it.verificationId,
                cardNumber = it.cardNumber,
                idNumber = it.idNumber,
                userId = it.userId,
                date = it.date,
                status = EnumLookup.lookup(CGVerificationStatusType::class.java, it.result).getEnumOrNull() as CGVerificationStatusType?
                        ?: throw NullPointerException("Verification status was null"),
                comment = it.comment?.takeIf(String::isNotEmpty),
                verificationPerson = it.verifiedPerson?.let { value ->
                    EnumLookup.lookup(CGFamilyMemberType::class.java, value).getEnumOrNull() as CGFamilyMemberType?
                },
                reason = it.reason?.let { value ->
                    EnumLookup.lookup(CGVerificationUnsuccessfulReason::class.java, value).getEnumOrNull() as CGVerificationUnsuccessfulReason?
                },
                id = it.id
            )
        }
    }
    
    suspend fun getJOVerificationResults(): List<JOVerificationResult> {
        // Reads the same rows as the CG getter, and a status lookup that yields null likewise
        // aborts the whole list.
        return verificationResultDao.getAll().map {
            // Unlike the CG shape, this keeps the phone number and maps the stored piType into the
            // type field through its own lookup.
            JOVerificationResult(
                verificationCycleId = it.currentCycle,
                verificationSiteId = it.verificationSiteId,
                verificationId = it.verificationId,
                cardNumber = it.cardNumber,
                phoneNumber = it.phoneNumber,
                idNumber = it.idNumber,
                userId = it.userId,
                date = it.date,
                status = EnumLookup.lookup(JOVerificationStatusType::class.java, it.result).getEnumOrNull() as JOVerificationStatusType?
                        ?: throw NullPointerException("Verification status was null"),
                comment = it.comment?.takeIf(String::isNotEmpty),
                reason = it.reason?.let { value ->
                    EnumLookup.lookup(JOVerificationUnsuccessfulReason::class.java, value).getEnumOrNull() as JOVerificationUnsuccessfulReason?
                },
                type = it.piType?.let { value ->
                    EnumLookup.lookup(JOVerificationPIType::class.java, value).getEnumOrNull() as JOVerificationPIType?
                },
                id = it.id
            )
        }
    }

    suspend fun getVerificationResults(): List<VerificationResult> {
        // Same read of every row, but a result code that yields no VerificationResultType throws
        // with its own message.
        return verificationResultDao.getAll().map {
            // The comment is passed through unchanged here, so an empty string stays empty rather
            // than becoming null as in the CG and JO getters.
            VerificationResult(
                    idNumber = it.idNumber,
                    cardNumber = it.cardNumber,
                    phoneNumber = it.phoneNumber,
                    result = EnumLookup.lookup(VerificationResultType::class.java, it.result).getEnumOrNull() as VerificationResultType?
                            ?: throw NullPointerException("Verification result was null"),
                    reason = it.reason?.let { value ->
                        EnumLookup.lookup(VerificationResultReason::class.java, value).getEnumOrNull() as VerificationResultReason?
                    },
                    verificationId = it.verificationId,
                    verificationSiteId = it.verificationSiteId,
                    currentCycle = it.currentCycle,
                    date = it.date,
                    userId = it.userId,
                    id = it.id,
                    comment = it.comment,
                    verifiedPerson = it.verifiedPerson?.let { value ->
                        EnumLookup.lookup(VerifiedPersonType::class.java, value).getEnumOrNull() as VerifiedPersonType?
                    }
            )
        }
    }

    suspend fun uploadJOVerificationResults(verificationResults: List<JOVerificationResult>): Response<Void> {
        // Enums are sent as their code values, and a null reason or type is sent as null. For
        // example, results with cycles 4 and 7 are both sent with cycle 4. An empty list never
        // calls first(), so it yields a body with no results instead of throwing.
        val body = JOVerificationResultModel(
                verificationResults.map { verification ->
                    // Cycle and site are taken from the first result of the list.
                    pl.velvenix.wfppit.data.network.model.countries.jo.VerificationResult(
                            idNumber = verification.idNumber,
                            cardNumber = verification.cardNumber,
                            phoneNumber = verification.phoneNumber,
                            verificationCycleId = verificationResults.first().verificationCycleId,
                            comment = verification.comment,
                            verificationId = verification.verificationId,
                            verificationSiteId = verificationResults.first().verificationSiteId,
                            date = verification.date,
                            status = verification.status.code,
                            userId = verification.userId,
                            reason = verification.reason?.code,
                            type  = verification.type?.code
                    )
                }
        )
        // The Response is returned unchecked, so the caller must check it before calling
        // clearJOVerificationResults, or the rows are lost.
        return verificationApi.submitJoVerification(body)
    }

    suspend fun uploadVerificationResults(verificationResults: List<VerificationResult>): Response<Void> {
        // Each result is converted one by one by the VerificationResultModel constructor; unlike
        // the JO upload, every result keeps its own cycle and site.
        return verificationApi.updateVerifications(verificationResults.map(::VerificationResultModel))
    }

    /** Empties the results table once the JO results have reached the server. */
    suspend fun clearJOVerificationResults() = verificationResultDao.deleteAll()

    /** Sends the CG results in one request; the body holds the first result's cycle and site. */
    suspend fun sendCGVerificationResults(results: CGVerificationResultModel): Response<Void> =
        verificationApi.submitCgVerification(results)

    /** Empties the results table once the CG results have reached the server. */
    suspend fun clearVerificationResults() = verificationResultDao.deleteAll()
}
