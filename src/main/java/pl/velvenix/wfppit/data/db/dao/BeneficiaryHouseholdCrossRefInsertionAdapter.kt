/*
 * Writes links between a beneficiary and a household into the cross-ref table. Room's insertion
 * adapter compiles the INSERT OR REPLACE and calls bind for each entity, with beneficiaryId at
 * position 1 and householdId at position 2, and NULL for an absent value. Under OR REPLACE, an
 * existing row that conflicts on a uniqueness constraint is removed before the new row is written.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.RoomDatabase
import app.data.entity.BeneficiaryHouseholdMembershipCrossRef
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

public class BeneficiaryHouseholdCrossRefInsertionAdapter(
    database: RoomDatabase,
    insertionMode: Int,
) : EntityInsertionAdapter<BeneficiaryHouseholdMembershipCrossRef>(database) {
    public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `beneficiary_household_membership_cross_ref` (`beneficiaryId`,`householdId`) VALUES (?,?)"

    public override fun bind(statement: SupportSQLiteStatement,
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
