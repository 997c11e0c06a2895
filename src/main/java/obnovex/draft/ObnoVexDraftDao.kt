/*
 * Room data access for feedback drafts in interview_feedback_draft_table, with each row looked up
 * by negotiation topic id and exposed through RxJava types. Writes return Completable and the
 * single lookup returns Single. The existence check and the id list return Observable, which Room
 * re-emits whenever the table changes.
 */
package obnovex.draft

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import feedbackdraft.DraftObnoVexEntity

@Dao
interface ObnoVexDraftDao {
  /**
   * A row that clashes on a unique key is replaced instead of failing the insert.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(draftObnoVexEntity: DraftObnoVexEntity): Completable

  @Query("SELECT * FROM interview_feedback_draft_table WHERE negotiation_topic_id = :negotiationTopicId")
  fun getByNegotiationTopicId(negotiationTopicId: String): Single<DraftObnoVexEntity?>

  @Query(
      """
        SELECT
        EXISTS(SELECT * FROM interview_feedback_draft_table WHERE negotiation_topic_id = :negotiationTopicId)
    """
  )
  fun existsByNegotiationTopicId(negotiationTopicId: String): Observable<Boolean>

  @Query(
      """
        DELETE
        FROM interview_feedback_draft_table
        WHERE negotiation_topic_id = :negotiationTopicId
    """
  )
  fun deleteByNegotiationTopicId(negotiationTopicId: String): Completable

  @Query("SELECT negotiation_topic_id FROM interview_feedback_draft_table")
  fun getNegotiationTopicIds(): Observable<List<String>>
}
