/*
 * Declares the Room queries, inserts and deletes over the beneficiaries, households,
 * household_membership and beneficiary_household_crossref tables. Room supplies the
 * implementation, and each suspend function runs off the caller's thread. The extension functions
 * in BeneficiaryDaoKt.kt combine these calls into bulk insert, delete and sync steps.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.entity.BeneficiaryEntity
import app.data.entity.BeneficiaryHouseholdMembershipCrossRef
import app.data.entity.BeneficiaryWithHouseholds
import app.data.entity.HouseholdMembershipEntity
import app.data.entity.HouseholdWithBeneficiaries

@Dao
interface BeneficiaryDao {
    /**
     * Returns an empty list, not null, when the households table has no rows.
     */
    @Query("SELECT * FROM households")
    suspend fun getAllHouseholds(): List<BeneficiaryWithHouseholds>

    @Transaction
    @Query("SELECT * FROM beneficiaries WHERE beneficiaryId = :id")
    suspend fun getBeneficiaryById(id: String): HouseholdWithBeneficiaries?

    @Transaction
    @Query("SELECT * FROM beneficiaries")
    suspend fun getAllBeneficiaries(): List<BeneficiaryEntity>

    /**
     * Room expands :beneficiaryIds into one bind parameter per element. An empty set matches no
     * rows, and a very large set can exceed SQLite's bound-parameter limit.
     */
    @Query("DELETE FROM beneficiaries WHERE beneficiaryId IN (:beneficiaryIds)")
    suspend fun deleteByIds(beneficiaryIds: Set<String>)

    /**
     * The join keeps only households that have a crossref row for this beneficiaryId, so a
     * beneficiary with no links yields an empty list.
     */
    @Transaction
    @Query("SELECT h.* FROM households h INNER JOIN beneficiary_household_crossref bhc ON h.householdId = bhc.householdId WHERE bhc.beneficiaryId = :beneficiaryId")
    suspend fun getHouseholdsByBeneficiaryId(beneficiaryId: String): List<HouseholdWithBeneficiaries>

    /**
     * REPLACE deletes any existing row with the same primary key and inserts the new one, so
     * re-inserting a beneficiary overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBeneficiaries(beneficiaries: List<BeneficiaryEntity>)

    /**
     * The parameter is compared against householdName, ignoring ASCII case only, so "Smith" and
     * "SMITH" select the same rows.
     */
    @Transaction
    @Query("SELECT * FROM household_membership WHERE householdName = :householdId COLLATE NOCASE")
    suspend fun getMembershipsByBeneficiaryId(householdId: String): List<HouseholdWithBeneficiaries>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHouseholdMemberships(memberships: List<HouseholdMembershipEntity>)

    @Query("DELETE FROM households")
    suspend fun deleteAllHouseholds()

    @Query("DELETE FROM beneficiaries")
    suspend fun deleteAllBeneficiaries()

    /**
     * This uses the default ABORT strategy, so inserting a crossref that already exists throws
     * instead of replacing it.
     */
    @Insert
    suspend fun insertBeneficiaryHousehold(crossRef: BeneficiaryHouseholdMembershipCrossRef)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBeneficiaryHouseholds(crossRefs: List<BeneficiaryHouseholdMembershipCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBeneficiary(beneficiary: BeneficiaryEntity)

    /**
     * This is an insert with REPLACE, so it also creates the row when no beneficiary with that key
     * exists yet.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateBeneficiary(beneficiary: BeneficiaryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHouseholdMembership(membershipEntity: HouseholdMembershipEntity)
}
