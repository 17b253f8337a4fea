/*
 * Turns domain Beneficiary objects and network BeneficiaryModel objects into Room entities and
 * writes them through BeneficiaryDao, and wraps its bulk deletes. None of these functions opens a
 * transaction of its own. Each DAO call therefore commits separately, and a failure midway leaves
 * the earlier writes stored.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.BeneficiaryEntity
import app.data.entity.BeneficiaryHouseholdMembershipCrossRef
import app.data.entity.HouseholdMembershipEntity
import pl.velvenix.wfppit.data.network.model.BeneficiaryModel
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PersonalDocument

/**
 * Writes every beneficiary in one batch, then all their household memberships in a second batch.
 * No crossref rows are written on this path, and the Iterable is walked twice.
 */
suspend fun BeneficiaryDao.insertAll(beneficiaries: Iterable<Beneficiary>) {
    insertBeneficiaries(beneficiaries.map { beneficiary -> BeneficiaryEntity(beneficiary) })

    // Memberships are flattened across all beneficiaries. Rows that collide on the primary key
    // replace each other, and the last one wins.
    insertHouseholdMemberships(beneficiaries.flatMap { beneficiary -> beneficiary.householdMembership.map { membership -> HouseholdMembershipEntity(membership.householdId, membership.householdName) } })
}

/**
 * Deletes the stored beneficiaries with these ids; their household links go with them.
 */
suspend fun BeneficiaryDao.delete(beneficiaries: Iterable<Beneficiary>) =
    deleteByIds(beneficiaries.map { it.id }.toSet())

/**
 * Beneficiaries are cleared first, then households, in two separate transactions. If the second
 * delete fails, households stay stored. Membership and crossref rows are not touched here.
 */
suspend fun BeneficiaryDao.deleteAll() {
    deleteAllBeneficiaries()
    deleteAllHouseholds()
}

/**
 * Stores each network beneficiary one statement at a time: the beneficiary row, then for each
 * membership a membership row and a crossref row. Two beneficiaries with three memberships each
 * cost 2 × (1 + 2 × 3) = 14 separate writes.
 */
suspend fun BeneficiaryDao.addBeneficiaries(beneficiaries: Iterable<BeneficiaryModel>) {

    beneficiaries.forEach { beneficiaryApi ->

        insertBeneficiary(
            BeneficiaryEntity(
                id = beneficiaryApi.id,
                name = beneficiaryApi.name,
                firstName = beneficiaryApi.firstName,
                lastName = beneficiaryApi.lastName,
                birthDate = beneficiaryApi.birthDate,
                phoneNumber = beneficiaryApi.phoneNumber,
                gender = beneficiaryApi.gender,
                idType = beneficiaryApi.idType,
                idNumber = beneficiaryApi.idNumber,
                personalDocuments = beneficiaryApi.personalDocuments.map { PersonalDocument(it.idType, it.idNumber) },
                lastDistributionDate = beneficiaryApi.lastDistributionDate,
                isMainBeneficiary = beneficiaryApi.isMainBeneficiary,
            )
        )

        // The crossref insert aborts on a duplicate link. Re-syncing an already linked beneficiary
        // therefore throws and stops the loop, and everything written before that point stays
        // stored.
        for (membership in beneficiaryApi.householdMembership) {
            val householdEntity = HouseholdMembershipEntity(
                householdId = membership.householdId,
                householdName = membership.householdName
            )
            insertHouseholdMembership(householdEntity)
            insertBeneficiaryHousehold(BeneficiaryHouseholdMembershipCrossRef(beneficiaryApi.id, membership.householdId))
        }
    }
}
