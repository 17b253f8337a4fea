/*
 * Reads disbursement distribution rows for a prepared query and maps each one to a
 * DisbursementDistributionEntity with two optional embedded beneficiary records and a metadata
 * flag. Dates and distributed items pass through Converters. Each embedded record is created only
 * when at least one of its columns is non-null, and is null otherwise. The query runs outside any
 * transaction, and the cursor and query are released in finally whether or not mapping succeeds.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.data.entity.DisbursementDistributionEntity;
import app.data.entity.DisbursementNewBeneficiaryEntity;
import app.data.entity.MetadataEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import pl.velvenix.wfppit.data.db.model.LNSNewBeneficiaryEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import pl.velvenix.wfppit.data.db.Converters;

public final class NewBeneficiaryListCallable implements Callable {
    public final DisbursementDistributionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public NewBeneficiaryListCallable(DisbursementDistributionDaoImpl disbursementDistributionDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = disbursementDistributionDaoImpl;
        this.query = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DisbursementDistributionDaoImpl disbursementDistributionDaoImpl = this.dao;
        RoomDatabase roomDatabase = disbursementDistributionDaoImpl.database;
        Converters converters = disbursementDistributionDaoImpl.converters;
        RoomSQLiteQuery roomQuery = this.query;
        Cursor cursor = DBUtil.query(roomDatabase, roomQuery, false);
        try {
            // Indexes are resolved once before the loop; a column the query does not return gets
            // -1.
            int dateIndex = CursorUtil.getColumnIndex(cursor, "date");
            int beneficiaryIdIndex = CursorUtil.getColumnIndex(cursor, "beneficiaryId");
            int transactionIdIndex = CursorUtil.getColumnIndex(cursor, "transactionId");
            int variantIndex = CursorUtil.getColumnIndex(cursor, "variant");
            int distributedItemsIndex = CursorUtil.getColumnIndex(cursor, "distributedItems");
            int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
            int distributionSiteIdIndex = CursorUtil.getColumnIndex(cursor, "distributionSiteId");
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int genderIndex = CursorUtil.getColumnIndex(cursor, "gender");
            int alternateNameIndex = CursorUtil.getColumnIndex(cursor, "alternateName");
            int phoneIndex = CursorUtil.getColumnIndex(cursor, "phone");
            int householdNameIndex = CursorUtil.getColumnIndex(cursor, "householdName");
            int householdSizeIndex = CursorUtil.getColumnIndex(cursor, "householdSize");
            // The lns_beneficiary_ prefix keeps the second embedded record's columns apart from
            // the first's, so name, phone and householdName each appear twice under different
            // column names.
            int lnsNameIndex = CursorUtil.getColumnIndex(cursor, "lns_beneficiary_name");
            int lnsStatusIndex = CursorUtil.getColumnIndex(cursor, "lns_beneficiary_status");
            int lnsChildrenUnder5Index = CursorUtil.getColumnIndex(cursor, "lns_beneficiary_childrenUnder5");
            int lnsPhoneIndex = CursorUtil.getColumnIndex(cursor, "lns_beneficiary_phone");
            int lnsHouseholdNameIndex = CursorUtil.getColumnIndex(cursor, "lns_beneficiary_householdName");
            int lnsHeadOfHouseholdIndex = CursorUtil.getColumnIndex(cursor, "lns_beneficiary_headOfHouseholdOrAlternatesID");
            int inMeshIndex = CursorUtil.getColumnIndex(cursor, "inMesh");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL date column yields a null Long, which is passed to fromTimestamp
                // unchanged.
                Long dateMillis = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                converters.getClass();
                Date date = Converters.fromTimestamp(dateMillis);
                String beneficiaryId = cursor.isNull(beneficiaryIdIndex) ? null : cursor.getString(beneficiaryIdIndex);
                String transactionId = cursor.isNull(transactionIdIndex) ? null : cursor.getString(transactionIdIndex);
                String variant = cursor.isNull(variantIndex) ? null : cursor.getString(variantIndex);
                // The stored text of distributed items is turned into a list by Converters; a NULL
                // column passes null to it.
                List distributedItems = Converters.toAllowances(cursor.isNull(distributedItemsIndex) ? null : cursor.getString(distributedItemsIndex));
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String distributionSiteId = cursor.isNull(distributionSiteIdIndex) ? null : cursor.getString(distributionSiteIdIndex);
                // Read as an Integer so that NULL stays distinct from 0.
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                // For example, with name NULL, gender "F" and the other columns NULL, the entity
                // is still built with only gender set. Only when all six columns are NULL is the
                // record null. householdSize is read with getInt without a null check.
                DisbursementNewBeneficiaryEntity disbursementNewBeneficiaryEntity = !cursor.isNull(nameIndex) || !cursor.isNull(genderIndex) || !cursor.isNull(alternateNameIndex) || !cursor.isNull(phoneIndex) || !cursor.isNull(householdNameIndex) || !cursor.isNull(householdSizeIndex) ? new DisbursementNewBeneficiaryEntity(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex), cursor.isNull(alternateNameIndex) ? null : cursor.getString(alternateNameIndex), cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex), cursor.isNull(householdNameIndex) ? null : cursor.getString(householdNameIndex), cursor.getInt(householdSizeIndex)) : null;
                // The LNS record follows the same rule: all six of its fields are strings, and it
                // is null only when every one of its columns is NULL.
                LNSNewBeneficiaryEntity lNSNewBeneficiaryEntity = !cursor.isNull(lnsNameIndex) || !cursor.isNull(lnsStatusIndex) || !cursor.isNull(lnsChildrenUnder5Index) || !cursor.isNull(lnsPhoneIndex) || !cursor.isNull(lnsHouseholdNameIndex) || !cursor.isNull(lnsHeadOfHouseholdIndex) ? new LNSNewBeneficiaryEntity(cursor.isNull(lnsNameIndex) ? null : cursor.getString(lnsNameIndex), cursor.isNull(lnsStatusIndex) ? null : cursor.getString(lnsStatusIndex), cursor.isNull(lnsChildrenUnder5Index) ? null : cursor.getString(lnsChildrenUnder5Index), cursor.isNull(lnsPhoneIndex) ? null : cursor.getString(lnsPhoneIndex), cursor.isNull(lnsHouseholdNameIndex) ? null : cursor.getString(lnsHouseholdNameIndex), cursor.isNull(lnsHeadOfHouseholdIndex) ? null : cursor.getString(lnsHeadOfHouseholdIndex)) : null;
                boolean inMesh = false;
                // Any non-zero value counts as true; for example, 1 gives true and 0 gives false.
                if (cursor.getInt(inMeshIndex) != 0) {
                    inMesh = true;
                }
                // The id is passed last, after the metadata wrapper that holds inMesh.
                arrayList.add(new DisbursementDistributionEntity(date, beneficiaryId, transactionId, variant, distributedItems, userId, distributionSiteId, disbursementNewBeneficiaryEntity, lNSNewBeneficiaryEntity, new MetadataEntity(inMesh), id));
            }
            return arrayList;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the query goes back to
            // Room's pool; there is no transaction to end here.
            cursor.close();
            roomQuery.release();
        }
    }
}
