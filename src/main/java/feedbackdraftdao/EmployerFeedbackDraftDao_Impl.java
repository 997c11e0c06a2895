/*
 * Implements the draft DAO on a Room database. An insertion adapter holds the INSERT OR REPLACE
 * statement and binds a draft's three columns, and insert runs it inside a transaction.
 */
package feedbackdraftdao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.EmployerFeedbackDraftEntity;

/**
 * The DAO's implementation in the form Room's compiler writes it (no annotation processing runs in
 * this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployerFeedbackDraftDao_Impl extends EmployerFeedbackDraftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EmployerFeedbackDraftEntity> __insertionAdapterOfEmployerFeedbackDraftEntity;

  public EmployerFeedbackDraftDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmployerFeedbackDraftEntity = new EntityInsertionAdapter<EmployerFeedbackDraftEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `employer_feedback_draft` (`employer_id`,`employer_name`,`recommendation_to_friends_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EmployerFeedbackDraftEntity entity) {
        // Placeholders count from 1 in the query's column order: employer id, employer name,
        // recommendation id.
        statement.bindString(1, entity.getEmployerId());
        statement.bindString(2, entity.getEmployerName());
        // Only the recommendation id may be null, and in that case it is bound as SQL NULL.
        if (entity.getRecommendationToFriendsId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRecommendationToFriendsId());
        }
      }
    };
  }

  @Override
  public void insert(final EmployerFeedbackDraftEntity draft) {
    // Room's check that this blocking call is not made from a context inherited from a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmployerFeedbackDraftEntity.insert(draft);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran, so when the insert throws, the finally block
      // rolls the transaction back.
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Binding this entity needs no type converters.
    return Collections.emptyList();
  }
}
