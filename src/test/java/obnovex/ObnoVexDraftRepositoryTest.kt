/*
 * Saves interview feedback drafts into a Room database and watches the topic list and topic filled
 * queries react. Writes and subscriptions run on the io scheduler. Since the topic list emits
 * asynchronously, the test waits for the list it expects instead of counting emissions. A raw SQL
 * query then confirms that saving a second draft for the same topic leaves one row holding the
 * newer position.
 */
package obnovex

import io.reactivex.schedulers.Schedulers
import obnovex.draft.ObnoVexDraftDatabaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model.feedback.interview.ObnoVexModel

@RunWith(RobolectricTestRunner::class)
class ObnoVexDraftRepositoryTest {

    /**
     * The database comes from the same provider the app uses, built on the Robolectric application
     * context.
     */
    private val database = ObnoVexDraftDatabaseProvider(RuntimeEnvironment.getApplication()).get()
    private val repository = ObnoVexDraftRepository(database.obnoVexDraftDao())

    @After
    fun tearDown() = database.close()

    /**
     * Only the topic and position vary, and the other fields are fixed for every draft.
     */
    private fun draft(topicId: String, position: String) =
        ObnoVexModel(topicId, areaId = "1", areaName = "Moscow", employerId = "7", employerName = "Acme", position = position)

    // Room keeps the database off the main thread, as the app's callers do.
    private fun save(model: ObnoVexModel) = repository.saveFeedback(model).subscribeOn(Schedulers.io()).blockingAwait()

    @Test
    fun `saved drafts show as filled topics, the topic list follows each save, and a new draft for a topic replaces it`() {
        // test() keeps every list the query emits, so both the first and the last can be checked.
        val topics = repository.observeTopicIds().subscribeOn(Schedulers.io()).test()
        // Waiting for the first emission means the saves below happen after the query is live.
        topics.awaitCount(1)

        save(draft("t1", "Driver"))
        save(draft("t2", "Cook"))
        // The second draft for t1 replaces the first instead of adding a row.
        save(draft("t1", "Senior driver"))

        // The table's changes reach the list after each write; the last list holds both topics once.
        val deadline = System.currentTimeMillis() + 5_000
        // The check polls every 20 ms for up to 5 seconds, because the io scheduler delivers the
        // emissions at no fixed time.
        while (topics.values().last().sorted() != listOf("t1", "t2") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The first list emitted, before any save, is empty.
        assertEquals(emptyList<String>(), topics.values().first())
        assertEquals(listOf("t1", "t2"), topics.values().last().sorted())
        // blockingFirst takes the current answer: t2 has a draft and t3 has none.
        assertEquals(true, repository.observeTopicFilled("t2").subscribeOn(Schedulers.io()).blockingFirst())
        assertEquals(false, repository.observeTopicFilled("t3").subscribeOn(Schedulers.io()).blockingFirst())
        val positions = database.openHelper.readableDatabase
            .query("SELECT position FROM interview_feedback_draft_table WHERE negotiation_topic_id = 't1'")
            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
        // Only one row is left for t1, and it holds the later position.
        assertEquals(listOf("Senior driver"), positions)
        // The subscription is disposed before the database is closed in teardown.
        topics.dispose()
    }
}
