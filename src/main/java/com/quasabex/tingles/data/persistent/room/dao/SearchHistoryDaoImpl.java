/*
 * Implements SearchHistoryDao on Room, storing search terms with the time each was performed in
 * the search_history table. The constructor prepares one insertion adapter and two shared DELETE
 * statements; the methods reuse them and wrap each write in a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. insertEntry, insertSearch and
 * deleteOldest run on the calling thread, while the Rx methods wait for subscription. getAll
 * reruns its query whenever Room marks search_history as changed, so writes made here reach its
 * subscribers.
 */
package com.quasabex.tingles.data.persistent.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasabex.tingles.data.persistent.room.entities.SearchHistoryEntry;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDaoImpl extends SearchHistoryDao {
  private final RoomDatabase database;

  /**
   * Uses INSERT OR REPLACE, so a row that collides with an existing one on a uniqueness constraint
   * replaces it instead of aborting the insert.
   */
  private final EntityInsertionAdapter<SearchHistoryEntry> insertionAdapter;

  private final SharedSQLiteStatement deleteByTermStatement;

  private final SharedSQLiteStatement deleteOldStatement;

  public SearchHistoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SearchHistoryEntry>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchHistoryEntry entity) {
        if (entity.getTerm() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTerm());
        }
        statement.bindLong(2, entity.getPerformedAt());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_history` (`term`,`performed_at`) VALUES (?,?)";
      }
    };
    // The following adapters are created but never kept or used.
    new EntityInsertionAdapter<SearchHistoryEntry>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchHistoryEntry entity) {
        if (entity.getTerm() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTerm());
        }
        statement.bindLong(2, entity.getPerformedAt());
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `search_history` (`term`,`performed_at`) VALUES (?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter<SearchHistoryEntry>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchHistoryEntry entity) {
        if (entity.getTerm() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTerm());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `search_history` WHERE `term` = ?";
      }
    };
    new EntityDeletionOrUpdateAdapter<SearchHistoryEntry>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchHistoryEntry entity) {
        if (entity.getTerm() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTerm());
        }
        statement.bindLong(2, entity.getPerformedAt());
        if (entity.getTerm() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTerm());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `search_history` SET `term` = ?,`performed_at` = ? WHERE `term` = ?";
      }
    };
    // SharedSQLiteStatement compiles its query once and hands the same statement out through
    // acquire(); each caller must release() it afterwards so it can be reused.
    this.deleteByTermStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM search_history where term = ?";
        return query;
      }
    };
    this.deleteOldStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Keeps the `limit` most recent terms by performed_at and deletes the rest: with five rows
        // and limit 3, the two oldest go; with limit 0 the subquery is empty, so every row is
        // deleted.
        final String query = "DELETE FROM search_history where term NOT IN (SELECT term from search_history ORDER BY performed_at DESC LIMIT ?)";
        return query;
      }
    };
  }

  @Override
  public void insertEntry(final SearchHistoryEntry entry) {
    // Room's guard against running this blocking call while a suspending transaction is in
    // progress.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(entry);
      this.database.setTransactionSuccessful();
    } finally {
      // Runs in finally, so if insert throws before setTransactionSuccessful the transaction rolls
      // back and no row is written.
      this.database.endTransaction();
    }
  }

  @Override
  public Completable insert(final SearchHistoryEntry entry) {
    // Nothing touches the database until the Completable is subscribed; the null return completes
    // it, and an exception becomes onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entry);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertAll(final List<? extends SearchHistoryEntry> entries) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // All entries go in inside one transaction, so an exception part way through rolls back
          // rows already written by this call.
          insertionAdapter.insert(entries);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteByTerm(final String term) {
    // Emits the number of rows deleted. A null term binds NULL, and `term = NULL` is never true in
    // SQL, so that case always emits 0.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement stmt = deleteByTermStatement.acquire();
        if (term == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, term);
        }
        database.beginTransaction();
        try {
          final Integer _result = stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteByTermStatement.release(stmt);
        }
      }
    });
  }

  @Override
  public void insertSearch(final String term) {
    // Runs the superclass insertSearch inside one transaction, so the database writes it makes
    // commit together or not at all.
    database.beginTransaction();
    try {
      super.insertSearch(term);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteOldest(final int limit) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = this.deleteOldStatement.acquire();
    // If a NULL term is among the newest `limit` rows, NOT IN yields NULL for every row and
    // nothing is deleted.
    stmt.bindLong(1, limit);
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteOldStatement.release(stmt);
    }
  }

  @Override
  public Observable<List<SearchHistoryEntry>> getAll() {
    final String sql = "SELECT * FROM search_history ORDER BY performed_at DESC";
    // Takes zero bound arguments; the statement is released in the callable's finalize rather than
    // after each run, because the Observable reruns this query on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    return RxRoom.createObservable(database, false, new String[]{"search_history"}, new Callable<List<SearchHistoryEntry>>() {
      @Override
      public List<SearchHistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
          final int _cursorIndexOfPerformedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "performed_at");
          // Column indexes are looked up by name on each run, and getColumnIndexOrThrow fails fast
          // if a column is missing; the list keeps the performed_at DESC order.
          final List<SearchHistoryEntry> _result = new ArrayList<SearchHistoryEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpTerm;
            _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
            final long _tmpPerformedAt;
            _tmpPerformedAt = _cursor.getLong(_cursorIndexOfPerformedAt);
            _result.add(new SearchHistoryEntry(_tmpTerm,_tmpPerformedAt));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
