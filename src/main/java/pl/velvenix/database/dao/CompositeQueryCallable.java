/*
 * Runs a distribution query and turns each row into a WholeDistributionEntity that also carries
 * the row's witnesses and document. The cursor is walked twice. The first pass registers each
 * non-null id as a key in two LongSparseArray maps, and these maps go to the DAO's loadWitnesses
 * and loadBeneficiaryDocuments. The second pass builds entities from the cursor and from whatever
 * the maps then hold. The query is released in the finally block, after which Room may hand it out
 * again from its shared pool.
 */
package pl.velvenix.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.entities.BeneficiaryDocumentEntity;
import app.data.entities.DistributionEntity;
import app.data.entities.WholeDistributionEntity;
import app.data.entities.WitnessEntity;
import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CompositeQueryCallable implements Callable {
  public final DistributionDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public CompositeQueryCallable(DistributionDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    DistributionDaoImpl witnessDao = this.dao;
    RoomDatabase database = witnessDao.database;
    RoomSQLiteQuery query = this.statement;
    Cursor cursor = DBUtil.query(database, query, true);

    ArrayList _result;
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
      int _cursorIndexOfBeneficiaryId = CursorUtil.getColumnIndexOrThrow(cursor, "beneficiaryId");
      int _cursorIndexOfHouseholdId = CursorUtil.getColumnIndexOrThrow(cursor, "householdId");
      int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
      int _cursorIndexOfDistributionSiteId = CursorUtil.getColumnIndexOrThrow(cursor, "distributionSiteId");
      // Keyed by distribution id. Each key gets its own list, which every row with that id shares.
      LongSparseArray<ArrayList<WitnessEntity>> _collectionWitnesses = new LongSparseArray<>();
      LongSparseArray<BeneficiaryDocumentEntity> _collectionDocuments = new LongSparseArray<>();

      // First pass: collect the keys of the related rows
      while (cursor.moveToNext()) {
        if (!cursor.isNull(_cursorIndexOfId)) {
          long _tmpKey = cursor.getLong(_cursorIndexOfId);
          // Checking first keeps duplicate ids on one list. For example, ids 5, 5, 7 give two
          // keys, 5 and 7, with no fresh list for the second 5.
          if ((ArrayList) _collectionWitnesses.get(_tmpKey, null) == null) {
            _collectionWitnesses.put(_tmpKey, new ArrayList<>());
          }
        }

        if (!cursor.isNull(_cursorIndexOfId)) {
          long _tmpKey = cursor.getLong(_cursorIndexOfId);
          // The null value leaves the key present with no document yet, and a repeated id simply
          // puts null again.
          _collectionDocuments.put(_tmpKey, null);
        }
      }

      // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
      cursor.moveToPosition(-1);
      // Both loads must finish before the second pass, which reads whatever they leave in the
      // maps.
      witnessDao.loadWitnesses(_collectionWitnesses);
      witnessDao.loadBeneficiaryDocuments(_collectionDocuments);
      _result = new ArrayList<>(cursor.getCount());

      while (cursor.moveToNext()) {
        Integer id;
        String barcode;
        String beneficiaryId;
        String householdId;
        String date;
        String userId;
        String distributionSiteId;
        DistributionEntity distribution;
        ArrayList witnesses;
        BeneficiaryDocumentEntity doc;

        if (cursor.isNull(_cursorIndexOfId)) {
          id = null;
        } else {
          // The entity id is read as an int, while the map keys use the same column read as a
          // long.
          id = Integer.valueOf(cursor.getInt(_cursorIndexOfId));
        }

        if (cursor.isNull(_cursorIndexOfBarcode)) {
          barcode = null;
        } else {
          barcode = cursor.getString(_cursorIndexOfBarcode);
        }

        if (cursor.isNull(_cursorIndexOfBeneficiaryId)) {
          beneficiaryId = null;
        } else {
          beneficiaryId = cursor.getString(_cursorIndexOfBeneficiaryId);
        }

        if (cursor.isNull(_cursorIndexOfHouseholdId)) {
          householdId = null;
        } else {
          householdId = cursor.getString(_cursorIndexOfHouseholdId);
        }

        if (cursor.isNull(_cursorIndexOfDate)) {
          date = null;
        } else {
          date = cursor.getString(_cursorIndexOfDate);
        }

        if (cursor.isNull(_cursorIndexOfUserId)) {
          userId = null;
        } else {
          userId = cursor.getString(_cursorIndexOfUserId);
        }

        if (cursor.isNull(_cursorIndexOfDistributionSiteId)) {
          distributionSiteId = null;
        } else {
          distributionSiteId = cursor.getString(_cursorIndexOfDistributionSiteId);
        }

        distribution = new DistributionEntity(id, barcode, beneficiaryId, householdId, date, userId, distributionSiteId);
        // A row with a NULL id has no key in either map, so it gets an empty witness list and a
        // null document.
        if (cursor.isNull(_cursorIndexOfId)) {
          witnesses = null;
        } else {
          long _tmpKey = cursor.getLong(_cursorIndexOfId);
          witnesses = (ArrayList) _collectionWitnesses.get(_tmpKey, null);
        }

        // Any lookup that finds no list falls back to an empty one, so the witnesses passed on are
        // never null.
        if (witnesses == null) {
          witnesses = new ArrayList();
        }

        if (cursor.isNull(_cursorIndexOfId)) {
          doc = null;
        } else {
          long _tmpKey = cursor.getLong(_cursorIndexOfId);
          // Unlike witnesses, a missing document stays null.
          doc = (BeneficiaryDocumentEntity) _collectionDocuments.get(_tmpKey, null);
        }

        _result.add(new WholeDistributionEntity(distribution, witnesses, doc));
      }
    } finally {
      cursor.close();
      query.release();
    }

    return _result;
  }
}
