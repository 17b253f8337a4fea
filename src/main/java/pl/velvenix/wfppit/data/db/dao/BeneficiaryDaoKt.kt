package pl.velvenix.wfppit.data.db.dao

import app.data.entity.BeneficiaryEntity
import app.data.entity.BeneficiaryHouseholdMembershipCrossRef
import app.data.entity.HouseholdMembershipEntity
import pl.velvenix.wfppit.data.network.model.BeneficiaryModel
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PersonalDocument

/**
 * Upserts each beneficiary and every household it belongs to. No crossref rows are written.
 */
suspend fun BeneficiaryDao.delete(beneficiaries: Iterable<Beneficiary>) {
    insertBeneficiaries(beneficiaries.map { beneficiary -> BeneficiaryEntity(beneficiary) })

    insertHouseholdMemberships(beneficiaries.flatMap { beneficiary -> beneficiary.householdMemberships.map { membership -> HouseholdMembershipEntity(membership.householdId, membership.name) } })
}

/**
 * These are two separate statements with no shared transaction. If the second fails, beneficiaries
 * stay deleted.
 */
suspend fun BeneficiaryDao.deleteAll() {
    deleteAllBeneficiaries()
    deleteAllHouseholds()
}

/**
 * Every row is written by its own call with no enclosing transaction, so a failure partway leaves
 * earlier rows stored. A household shared by several beneficiaries is replaced on each visit.
 */
suspend fun BeneficiaryDao.addBeneficiaries(beneficiaries: Iterable<BeneficiaryModel>) {

    beneficiaries.forEach { beneficiaryApi ->

        insertBeneficiary(
            BeneficiaryEntity(
                beneficiaryId = beneficiaryApi.beneficiaryId,
                personalDocuments = beneficiaryApi.personalDocuments.map { PersonalDocument(it.type, it.number) },
                firstName = beneficiaryApi.firstName,
                lastName = beneficiaryApi.lastName,
                dob = beneficiaryApi.dob,
                phone = beneficiaryApi.phone,
                sex = beneficiaryApi.sex,
                qrCode = beneficiaryApi.qrCode,
                age = beneficiaryApi.age,
                job = beneficiaryApi.job,
                docNo = beneficiaryApi.docNo,
                avatarUrl = beneficiaryApi.avatarUrl,
            )
        )

        for (membership in beneficiaryApi.householdMemberships) {
            val householdEntity = HouseholdMembershipEntity(
                householdId = membership.householdId,
                name = membership.name
            )
            insertHouseholdMembership(householdEntity)
            // The household row is written first, so the link always follows its household. This
            // insert uses ABORT, so repeating an existing link can throw.
            insertBeneficiaryHousehold(BeneficiaryHouseholdMembershipCrossRef(beneficiaryApi.beneficiaryId, membership.householdId))
        }
    }
}
