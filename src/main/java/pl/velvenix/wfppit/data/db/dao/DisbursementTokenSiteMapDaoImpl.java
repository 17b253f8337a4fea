/*
 * Room DAO for the table that maps disbursement tokens to distribution sites. Its write helpers
 * are built once in the constructor: an insert adapter for bulk inserts and a shared DELETE
 * statement that clears the table. Each write runs in an explicit transaction through
 * CoroutinesRoom. findById joins the map to distribution_site and turns the first matching row
 * into a DistributionSiteEntity, or returns null when nothing matches.
 */
package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.entity.DistributionSiteEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation", "unused"})
public final class DisbursementTokenSiteMapDaoImpl implements VerificationLookupDao {
  // Database that every query and helper statement in this DAO is bound to.
  public final RoomDatabase database;

  // Bulk INSERT OR REPLACE adapter, used by insertAll through InsertSiteTokenMapsCallable.
  public final DisbursementTokenSiteMapInsertAdapter insertAdapter;

  // Shared DELETE of the whole map table. clearAll reuses it through acquire and release.
  public final DisbursementTokenSiteMapDeleteAllStatement deleteAllStatement;

  public DisbursementTokenSiteMapDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new DisbursementTokenSiteMapInsertAdapter(__db, 1);
    this.deleteAllStatement = new DisbursementTokenSiteMapDeleteAllStatement(__db);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // The true flag makes CoroutinesRoom treat this as a transactional write. The callable still
    // opens its own transaction, so the delete commits only when setTransactionSuccessful is
    // reached.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws java.lang.Exception {
        // Taken before the try so the finally block can always pass it back to
        // deleteAllStatement.release(), even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final ArrayList sites, final Continuation $completion) {
    // The insert and its transaction happen inside InsertSiteTokenMapsCallable. An empty list
    // commits an empty transaction.
    return CoroutinesRoom.execute(database, true, new InsertSiteTokenMapsCallable(this, sites), $completion);
  }

  @Override
  public Object findById(final String tokenId,
      final Continuation<? super DistributionSiteEntity> $completion) {
    // SELECT * over the join returns the columns of both tables, but the mapping below reads only
    // the five distribution_site columns, by name.
    final String _sql = "\n"
            + "     SELECT * FROM distribution_site\n"
            + "     JOIN disbursement_token_to_distribution_site_map ON distribution_site.id = disbursement_token_to_distribution_site_map.distributionSiteId\n"
            + "     WHERE disbursement_token_to_distribution_site_map.tokenId = ?\n"
            + "     ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tokenId is bound as SQL NULL. Since tokenId = NULL is never true in SQL, no row
    // matches and the method yields null.
    if (tokenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tokenId);
    }
    // Lets cancelling the coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false here means the read runs without a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<DistributionSiteEntity>() {
      @Override
      public DistributionSiteEntity call() throws java.lang.Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfDistributionPointName = CursorUtil.getColumnIndex(_cursor, "distributionPointName");
          final int _cursorIndexOfDistributionId = CursorUtil.getColumnIndex(_cursor, "distributionId");
          final int _cursorIndexOfGovernorateId = CursorUtil.getColumnIndex(_cursor, "governorateId");
          final DistributionSiteEntity _result;
          // Only the first row is read. If several sites map to one token, whichever row SQLite
          // returns first wins, and an empty result gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDistributionPointName;
            if (_cursor.isNull(_cursorIndexOfDistributionPointName)) {
              _tmpDistributionPointName = null;
            } else {
              _tmpDistributionPointName = _cursor.getString(_cursorIndexOfDistributionPointName);
            }
            final String _tmpDistributionId;
            if (_cursor.isNull(_cursorIndexOfDistributionId)) {
              _tmpDistributionId = null;
            } else {
              _tmpDistributionId = _cursor.getString(_cursorIndexOfDistributionId);
            }
            final String _tmpGovernorateId;
            if (_cursor.isNull(_cursorIndexOfGovernorateId)) {
              _tmpGovernorateId = null;
            } else {
              _tmpGovernorateId = _cursor.getString(_cursorIndexOfGovernorateId);
            }
            _result = new DistributionSiteEntity(_tmpId,_tmpName,_tmpDistributionPointName,_tmpDistributionId,_tmpGovernorateId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether or not mapping throws. The query goes back to Room's pool and is not used
          // again by this call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
