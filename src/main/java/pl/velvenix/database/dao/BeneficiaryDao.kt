/*
 * Stores beneficiaries and household memberships in Room, linking them with one cross-reference
 * row per beneficiary and household pair. The generated queries load, edit and wipe rows. The
 * default methods build on them: one writes beneficiaries with their households and links, one
 * looks up a household and collects its members from the full beneficiary list, and one clears
 * both tables.
 */
package pl.velvenix.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.data.entities.BeneficiaryEntity
import app.data.entities.BeneficiaryHouseholdMembershipCrossRef
import app.data.entities.BeneficiaryWithHouseholds
import app.data.entities.HouseholdMembershipEntity
import app.data.entities.HouseholdWithBeneficiaries

@Dao
interface BeneficiaryDao {

    // POPULATE DB
    @Transaction
    @Query("SELECT * FROM $BENEFICIARY_TABLENAME")
    suspend fun getAll(): List<BeneficiaryWithHouseholds>

    @Query("SELECT * FROM $HOUSEHOLD_TABLENAME")
    suspend fun getAllHouseholdMemberships(): List<HouseholdMembershipEntity>

    /**
     * REPLACE removes a stored row whose key clashes with an incoming one before inserting it, so
     * a beneficiary loaded twice keeps the later copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBeneficiaries(beneficiaries: ArrayList<BeneficiaryEntity>)

    @Query("DELETE FROM $HOUSEHOLD_TABLENAME")
    suspend fun deleteAllHouseholdMemberships()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHousehold(household: HouseholdMembershipEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHouseholds(households: ArrayList<HouseholdMembershipEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrossRef(crossRef: BeneficiaryHouseholdMembershipCrossRef)


    // ADD/UPDATE/DELETE ONE BENEFICIARY
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateBeneficiary(beneficiary: BeneficiaryEntity)

    @Query(
        "DELETE FROM $BENEFICIARY_TABLENAME WHERE $BENEFICIARY_ID = :beneficiaryId"
    )
    suspend fun deleteBeneficiary(beneficiaryId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBeneficiary(beneficiary: BeneficiaryEntity)

    /**
     * Each beneficiary is written before its households and their cross-reference rows, so every
     * link names ids already inserted. A beneficiary with an empty membership list gets only its
     * own row.
     */
    suspend fun addBeneficiariesWithHouseholds(beneficiaries: Iterable<BeneficiaryWithHouseholds>) {
        beneficiaries.forEach {
            insertBeneficiary(it.beneficiary)
            for (householdMembership in it.householdMembership) {
                insertHousehold(householdMembership)
                insertCrossRef(
                    BeneficiaryHouseholdMembershipCrossRef(
                        it.beneficiary.id,
                        householdMembership.householdId
                    )
                )
            }
        }
    }

    /**
     * COLLATE NOCASE matches ids regardless of letter case, and LIMIT 1 returns a single row when
     * several differ only in case. A null id matches no row.
     */
    @Query("SELECT * FROM $HOUSEHOLD_TABLENAME WHERE householdId = :householdId COLLATE NOCASE LIMIT 1")
    suspend fun findHouseholdById(householdId: String?): HouseholdMembershipEntity?

    /**
     * The household row and every beneficiary that is a member of it; null when the household is
     * not stored.
     */
    suspend fun getHouseholdWithBeneficiaries(householdId: String): HouseholdWithBeneficiaries? {
        val household = findHouseholdById(householdId) ?: return null
        // Loads every beneficiary with its memberships and keeps those that list this household
        // id, so the cost grows with the whole table.
        val beneficiaries = getAll()
            .filter { beneficiary -> beneficiary.householdMembership.any { it.householdId == householdId } }
            .map { it.beneficiary }
        return HouseholdWithBeneficiaries(household, beneficiaries)
    }

    /**
     * Room matches each id object against the beneficiary table's primary key; ids without a row
     * delete nothing.
     */
    @Delete(entity = BeneficiaryEntity::class)
    suspend fun deleteBeneficiaries(ids: ArrayList<BeneficiaryEntity.BeneficiaryId>)

    // CLEANING THE DATABASE
    @Query("DELETE FROM $BENEFICIARY_TABLENAME")
    suspend fun deleteAllBeneficiaries()

    suspend fun deleteAll() {
        deleteAllBeneficiaries()
        deleteAllHouseholdMemberships()
    }

    companion object {
        // Table and key column names of PIT2Database's schema.
        const val BENEFICIARY_TABLENAME = "beneficiary"
        const val HOUSEHOLD_TABLENAME = "household_membership"
        const val BENEFICIARY_ID = "id"
    }
}
