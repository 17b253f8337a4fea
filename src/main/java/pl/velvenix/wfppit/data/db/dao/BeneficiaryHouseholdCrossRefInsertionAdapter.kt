package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.e_2
import app.data.entity.BeneficiaryHouseholdMembershipCrossRef
import j3.f_2

/**
 * Binds beneficiaryId to position 1 and householdId to 2, in the column list's order. An insert
 * that clashes on a unique key replaces the existing row instead of failing.
 */
public class BeneficiaryHouseholdCrossRefInsertionAdapter(
    database: RoomDatabase,
    insertionMode: Int,
) : e_2<BeneficiaryHouseholdMembershipCrossRef>(database, insertionMode) {
    public override fun b(): String =
            "INSERT OR REPLACE INTO `beneficiary_household_membership_cross_ref` (`beneficiaryId`,`householdId`) VALUES (?,?)"

    public override fun d(statement: f_2,
            entity: BeneficiaryHouseholdMembershipCrossRef) {
        val _tmpBeneficiaryId: String? = entity.beneficiaryId
        if (_tmpBeneficiaryId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmpBeneficiaryId)
        }
        val _tmpHouseholdId: String? = entity.householdId
        if (_tmpHouseholdId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpHouseholdId)
        }
    }
}
