/*
 * Room DAO that writes an employer review draft and replaces a stored row that clashes with it on
 * a key.
 */
package feedbackdraftdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import ru.hh.applicant.feature.employer_reviews.employer.core.draft.db.EmployerFeedbackDraftEntity

@Dao
abstract class EmployerFeedbackDraftDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(draft: EmployerFeedbackDraftEntity)
}
