/*
 * Room row storing one verification outcome, built from the general VerificationResult or from the
 * CG and JO country variants. Each constructor stores result, reason and person or type enums as
 * their code strings and passes the source id through, so a null id is left for Room to generate.
 * The variants keep different fields: only the general one keeps its own date, CG drops the phone
 * number, and only JO fills piType while leaving verifiedPerson null. In both variants,
 * currentCycle comes from verificationCycleId.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import pl.velvenix.wfppit.domain.model.VerificationResult
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationResult
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationResult

/**
 * The date property maps to the column named timestamp. The reason, verifiedPerson and piType
 * codes hold null when the source had no value.
 */
@Entity(tableName = "verification_result")
data class VerificationResultEntity(
    val idNumber: String,
    val cardNumber: String?,
    val phoneNumber: String?,
    val result: String,
    val reason: String?,
    val verificationId: String?,
    val verificationSiteId: String,
    val currentCycle: String,
    @ColumnInfo(name = "timestamp")
    val date: Date,
    val userId: String,
    val comment: String?,
    val verifiedPerson: String?,
    val piType: String?,
    @field:PrimaryKey(autoGenerate = true)
    val id: Int?
) {

    /**
     * Takes the result code, the source date and the verifiedPerson code. piType is always null
     * here.
     */
    constructor(verificationResult: VerificationResult) :
            this(verificationResult.idNumber, verificationResult.cardNumber, verificationResult.phoneNumber, verificationResult.result.code, verificationResult.reason?.code, verificationResult.verificationId, verificationResult.verificationSiteId, verificationResult.currentCycle, verificationResult.date, verificationResult.userId, verificationResult.comment, verificationResult.verifiedPerson?.code, null, verificationResult.id)

    /** Builds an entity from a CG verification result, dated now. */
    constructor(cgVerificationResult: CGVerificationResult) :
            this(cgVerificationResult.idNumber, cgVerificationResult.cardNumber, null, cgVerificationResult.status.code, cgVerificationResult.reason?.code, cgVerificationResult.verificationId, cgVerificationResult.verificationSiteId, cgVerificationResult.verificationCycleId, Date(), cgVerificationResult.userId, cgVerificationResult.comment, cgVerificationResult.verificationPerson?.code, null, cgVerificationResult.id)

    /** Builds an entity from a JO verification result, dated now. */
    constructor(joVerificationResult: JOVerificationResult) :
            this(joVerificationResult.idNumber, joVerificationResult.cardNumber, joVerificationResult.phoneNumber, joVerificationResult.status.code, joVerificationResult.reason?.code, joVerificationResult.verificationId,  joVerificationResult.verificationSiteId, joVerificationResult.verificationCycleId, Date(), joVerificationResult.userId, joVerificationResult.comment, null, joVerificationResult.type?.code, joVerificationResult.id)
}
