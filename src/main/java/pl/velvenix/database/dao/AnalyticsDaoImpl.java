package pl.velvenix.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import app.data.entities.AnalyticsEventEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room access to the analytics table through clearAll, getAll and insertAll.
 */
public final class AnalyticsDaoImpl implements ListDao {
  public final RoomDatabase database;

  public final AnalyticsDeleteAllStatement deleteAllStatement;

  public final k.u_2 upsertAdapter;

  public AnalyticsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.deleteAllStatement = new AnalyticsDeleteAllStatement(database);
    // The helper is built from an insert adapter and an update adapter for the same table.
    this.upsertAdapter = new k.u_2(new AnalyticsInsertAdapter(database, 1), new AnalyticsUpdateAdapter(database, 0));
  }

  @Override
  public final Object clearAll(Continuation<? super Unit> continuation) {
    Callable clearCallable = new Callable() {
      @Override
      public final Object call() {
        Unit result;
        AnalyticsDaoImpl dao = AnalyticsDaoImpl.this;
        SharedSQLiteStatement statement = dao.deleteAllStatement;
        // The shared statement is taken before the transaction and released in finally, so it is
        // handed back even when the delete throws.
        SupportSQLiteStatement _stmt = statement.acquire();
        RoomDatabase database = dao.database;
        database.beginTransaction();

        try {
          // A failure here skips setTransactionSuccessful, so the rollback leaves the table as it
          // was.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          result = Unit.INSTANCE;
        } finally {
          database.endTransaction();
          statement.release(_stmt);
        }

        return result;
      }
    };
    return CoroutinesRoom.execute(this.database, true, clearCallable, continuation);
  }

  @Override
  public final Object getAll(Continuation<? super List<AnalyticsEventEntity>> continuation) {
    TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    // It has zero bind arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM analytics", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    Callable queryCallable = new Callable() {
      @Override
      public final Object call() {
        Cursor _cursor = DBUtil.query(AnalyticsDaoImpl.this.database, _statement, false);

        ArrayList _result;
        try {
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "eventData");
          // The list is sized from getCount. An empty table gives an empty list, never null.
          _result = new ArrayList<>(_cursor.getCount());

          while (_cursor.moveToNext()) {
            Integer _tmpId;
            String _tmpEventData = null;

            // id is boxed and eventData starts at null, so a NULL in either column reaches the
            // entity as null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
            }

            if (!_cursor.isNull(_cursorIndexOfEventData)) {
              _tmpEventData = _cursor.getString(_cursorIndexOfEventData);
            }

            _result.add(new AnalyticsEventEntity(_tmpId, _tmpEventData));
          }
        } finally {
          _cursor.close();
          // The statement is released inside the callable, so this callable can run only once.
          _statement.release();
        }

        return _result;
      }
    };
    return CoroutinesRoom.execute(this.database, false, _cancellationSignal, queryCallable, continuation);
  }

  @Override
  public final Object insertAll(ArrayList list, Continuation continuation) {
    AnalyticsInsertAllCallable insertCallable = new AnalyticsInsertAllCallable(this, list);
    return CoroutinesRoom.execute(this.database, true, insertCallable, continuation);
  }
}
