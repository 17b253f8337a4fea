/*
 * Converts payment distributions between the domain Distribution model and the stored
 * DistributionEntity and WitnessEntity records. The add path asks the payment instrument DAO for
 * an instrument, builds a Distribution stamped with the current time and the session user, stores
 * it together with its witnesses, and copies the stored row id back onto the returned object. The
 * two read paths rebuild Distributions from stored rows, one leaving witnesses out and one
 * including them. Both rebuild a BeneficiaryDocument only when all three of its stored columns are
 * present.
 */
package pl.velvenix.wfppit.data

import app.data.entity.DistributionEntity
import app.data.entity.DistributionWithWitnessesEntity
import app.data.entity.WitnessEntity
import pl.velvenix.wfppit.data.db.dao.DistributionDao
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.Distribution
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.DateFormats
import java.util.Date

class DistributionsRepository(
    private val api: PaymentInstrumentDao,
    private val distributionDao: DistributionDao,
    private val session: UserSessionReader
) {

    suspend fun add(
        paymentInstrumentNumber: String,
        houseHoldId: String,
        hashedIdNumber: String,
        beneficiaryId: String,
        hashedIdType: String,
        paymentInstrumentType: PaymentInstrumentType,
        beneficiary: Beneficiary?,
        witnesses: List<Witness>?,
        beneficiaryDocument: BeneficiaryDocument?
    ): Distribution {
        // The payment instrument type is passed by its code, and the returned instrument's id
        // becomes the distribution's paymentInstrumentId.
        val paymentInstrument =
            api.updateCycle(paymentInstrumentNumber, paymentInstrumentType.code)
        // If updateCycle returns null, this throws a NullPointerException, so nothing is built or
        // stored.
        val paymentInstrumentRefNumber = paymentInstrument!!.id
        // One timestamp taken at call time is used as the distribution date.
        val date = Date()
        // userId is read from the session when add runs, and id stays null until the row is
        // stored.
        val distribution = Distribution(
            date = date,
            householdId = houseHoldId,
            paymentInstrumentId = paymentInstrumentRefNumber,
            beneficiaryId = beneficiaryId,
            beneficiaryDocument = beneficiaryDocument,
            idType = hashedIdType,
            idNumber = hashedIdNumber,
            name = beneficiary?.name,
            firstName = beneficiary?.firstName,
            lastName = beneficiary?.lastName,
            birthDate = beneficiary?.birthDate?.run {
                // The beneficiary's birth date string is parsed as an ISO date-time and turned
                // into a Date from its millis. A null beneficiary or birth date leaves birthDate
                // null.
                Date(DateFormats.parseIsoDateTime(this).millis)
            },
            gender = beneficiary?.gender,
            phoneNumber = beneficiary?.phoneNumber,
            witnesses = witnesses,
            userId = session.userId,
            id = null
        )

        val distributionEntity = DistributionEntity(distribution)

        // A null witness list gives null here and an empty list gives an empty list. recordId
        // keeps each witness's own id, and witnessDistributionId is not set by this method.
        val witnessesEntity = witnesses?.map {
            WitnessEntity(
                witnessDistributionId = null,
                idNumber = it.idNumber,
                idType = it.idType,
                firstName = it.firstName,
                lastName = it.lastName,
                recordId = it.id
            )
        }

        val distributionWithWitnesses = DistributionWithWitnessesEntity(
            distributionEntity,
            witnesses = witnessesEntity
        )

        // the stored row id becomes the distribution's id
        val id = distributionDao.add(distributionWithWitnesses)
        // The same Distribution instance is updated and returned, so the caller gets the stored
        // id. The Long row id is narrowed with toInt.
        distribution.id = id.toInt()

        return distribution
    }

    suspend fun addAll(distributions: List<Distribution>) {
        val distributionsEntities = distributions.map {
            DistributionEntity(
                distribution = it
            )
        }

        distributionDao.delete(ArrayList(distributionsEntities))
    }

    suspend fun getAll(): List<Distribution> {
        // Witnesses are always null in these results. Use getAllWithWitnesses when witnesses are
        // needed.
        return distributionDao.getItems().map {

            var beneficiaryDocument: BeneficiaryDocument? = null
            // All three columns must be non-null. For example, a row with a document number and
            // type but no log action gives beneficiaryDocument = null.
            if (it.beneficiaryDocumentIdNumber != null && it.beneficiaryDocumentIdType != null && it.beneficiaryDocumentLogAction != null) {
                beneficiaryDocument = BeneficiaryDocument(
                    it.beneficiaryDocumentIdNumber,
                    it.beneficiaryDocumentIdType,
                    it.beneficiaryDocumentLogAction
                )
            }

            Distribution(
                date = it.date,
                householdId = it.householdId,
                paymentInstrumentId = it.paymentInstrumentId,
                beneficiaryId = it.beneficiaryId,
                beneficiaryDocument = beneficiaryDocument,
                idType = it.idType,
                idNumber = it.idNumber,
                name = it.name,
                firstName = it.firstName,
                lastName = it.lastName,
                birthDate = it.birthDate,
                gender = it.gender,
                phoneNumber = it.phoneNumber,
                witnesses = null,
                userId = it.userId,
                id = it.id
            )
        }
    }

    suspend fun getAllWithWitnesses(): List<Distribution> {
        return distributionDao.getDistributions().map {
            val distributionEntity = it.distribution
            var beneficiaryDocument: BeneficiaryDocument? = null

            if (distributionEntity.beneficiaryDocumentIdNumber != null &&
                distributionEntity.beneficiaryDocumentIdType != null &&
                distributionEntity.beneficiaryDocumentLogAction != null
            ) {
                beneficiaryDocument = BeneficiaryDocument(
                    distributionEntity.beneficiaryDocumentIdNumber,
                    distributionEntity.beneficiaryDocumentIdType,
                    distributionEntity.beneficiaryDocumentLogAction
                )
            }

            var witnesses: List<Witness>? = null
            // A null witness list and an empty one both become null. A distribution stored with an
            // empty list therefore reads back with witnesses = null.
            if (!it.witnesses.isNullOrEmpty()) {
                witnesses = it.witnesses.map { witness: WitnessEntity -> Witness(
                    witness.recordId,
                    idNumber = witness.idNumber,
                    idType = witness.idType,
                    firstName = witness.firstName,
                    lastName = witness.lastName
                ) }
            }

            // Fields are copied one to one from the entity, and the stored id is kept so later
            // calls can refer to the row.
            Distribution(
                date = distributionEntity.date,
                householdId = distributionEntity.householdId,
                paymentInstrumentId = distributionEntity.paymentInstrumentId,
                beneficiaryId = distributionEntity.beneficiaryId,
                beneficiaryDocument = beneficiaryDocument,
                idType = distributionEntity.idType,
                idNumber = distributionEntity.idNumber,
                name = distributionEntity.name,
                firstName = distributionEntity.firstName,
                lastName = distributionEntity.lastName,
                birthDate = distributionEntity.birthDate,
                gender = distributionEntity.gender,
                phoneNumber = distributionEntity.phoneNumber,
                witnesses = witnesses,
                userId = distributionEntity.userId,
                id = distributionEntity.id
            )
        }
    }
}
