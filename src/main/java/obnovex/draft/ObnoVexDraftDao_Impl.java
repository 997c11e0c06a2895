/*
 * Stores interview review drafts through Room, one row per negotiation topic. Insert and delete
 * are Completables that run in a transaction once subscribed. The one-shot read is a Single that
 * fails when the topic has no row. The two observed reads go through observeTable, which runs the
 * query once on subscribing and again after each invalidation of the table.
 */
package obnovex.draft;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import feedbackdraft.DraftObnoVexEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The DAO's implementation in the form Room's compiler writes it (no annotation processing runs in
 * this build); the observed queries run again each time the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ObnoVexDraftDao_Impl implements ObnoVexDraftDao {
  // The invalidation observer names the table through this constant, but the SQL strings spell it
  // out again, so a rename must change both.
  private static final String TABLE = "interview_feedback_draft_table";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DraftObnoVexEntity> __insertionAdapterOfDraftObnoVexEntity;

  public ObnoVexDraftDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftObnoVexEntity = new EntityInsertionAdapter<DraftObnoVexEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a conflict with an existing row's key, OR REPLACE drops that row and writes this one,
        // so saving a topic's draft again replaces it instead of failing.
        return "INSERT OR REPLACE INTO `interview_feedback_draft_table` (`negotiation_topic_id`,`area_id`,`area_name`,`employer_id`,`employer_name`,`position`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DraftObnoVexEntity entity) {
        // Indexes 1 to 6 follow the column list of createQuery. Android's statement rejects a null
        // string, so every field must be set.
        statement.bindString(1, entity.getNegotiationTopicId());
        statement.bindString(2, entity.getAreaId());
        statement.bindString(3, entity.getAreaName());
        statement.bindString(4, entity.getEmployerId());
        statement.bindString(5, entity.getEmployerName());
        statement.bindString(6, entity.getPosition());
      }
    };
  }

  @Override
  public Completable insert(final DraftObnoVexEntity draftObnoVexEntity) {
    return Completable.fromAction(() -> {
      // Room's invalidation tracker picks up the write when the transaction ends, and that re-runs
      // the observed queries.
      __db.beginTransaction();
      try {
        __insertionAdapterOfDraftObnoVexEntity.insert(draftObnoVexEntity);
        // Without this mark, endTransaction rolls the insert back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<DraftObnoVexEntity> getByNegotiationTopicId(final String negotiationTopicId) {
    return Single.fromCallable(() -> {
      // The statement comes from Room's pool, sized for one argument, and goes back to the pool in
      // the finally below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM interview_feedback_draft_table WHERE negotiation_topic_id = ?", 1);
      _statement.bindString(1, negotiationTopicId);
      final Cursor _cursor = __db.query(_statement, null);
      try {
        if (!_cursor.moveToFirst()) {
          // As Room does for a Single: no row is an error, not a value.
          throw new NoSuchElementException("No draft for the negotiation topic " + negotiationTopicId);
        }
        // Columns are found by name, so the column order of SELECT * does not matter; a missing
        // column throws.
        return new DraftObnoVexEntity(
            _cursor.getString(_cursor.getColumnIndexOrThrow("negotiation_topic_id")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("area_id")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("area_name")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("employer_id")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("employer_name")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("position")));
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public Observable<Boolean> existsByNegotiationTopicId(final String negotiationTopicId) {
    return observeTable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM interview_feedback_draft_table WHERE negotiation_topic_id = ?)", 1);
      _statement.bindString(1, negotiationTopicId);
      final Cursor _cursor = __db.query(_statement, null);
      try {
        // EXISTS yields one row holding 1 or 0. For example, when topic 42 has a draft the row
        // holds 1 and the result is true.
        return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteByNegotiationTopicId(final String negotiationTopicId) {
    return Completable.fromAction(() -> {
      // The statement is compiled for each delete and closed after the transaction. A topic
      // without a draft deletes no rows and still completes.
      final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM interview_feedback_draft_table WHERE negotiation_topic_id = ?");
      _stmt.bindString(1, negotiationTopicId);
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<String>> getNegotiationTopicIds() {
    return observeTable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT negotiation_topic_id FROM interview_feedback_draft_table", 0);
      final Cursor _cursor = __db.query(_statement, null);
      try {
        // An empty table gives an empty list. With no ORDER BY, the rows come back in whatever
        // order SQLite returns them.
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(_cursor.getString(0));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  /**
   * Runs the query on subscription and again after each change of the table, until disposed.
   */
  private <T> Observable<T> observeTable(final Callable<T> query) {
    // Any write to the table re-runs the query and emits again even if the value is unchanged. For
    // example, saving a draft for another topic makes existsByNegotiationTopicId emit the same
    // false once more.
    return Observable.<Boolean>create(emitter -> {
      // Changes are reported from the tracker's thread while the first run is posted here.
      final ObservableEmitter<Boolean> _serialEmitter = emitter.serialize();
      final InvalidationTracker.Observer _observer = new InvalidationTracker.Observer(new String[] {TABLE}) {
        @Override
        public void onInvalidated(@NonNull final Set<String> tables) {
          _serialEmitter.onNext(true);
        }
      };
      // The observer is registered before the first run, so a write made while the first query
      // runs is not missed.
      __db.getInvalidationTracker().addObserver(_observer);
      // On dispose the observer is removed, so no query runs after that.
      emitter.setCancellable(() -> __db.getInvalidationTracker().removeObserver(_observer));
      _serialEmitter.onNext(true);
    }).map(changed -> query.call());
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is bound and read as a string.
    return Collections.emptyList();
  }
}
