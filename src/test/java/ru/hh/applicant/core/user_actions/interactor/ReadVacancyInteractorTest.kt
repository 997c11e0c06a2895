/*
 * Backs ReadVacancyRepository with an in-memory DAO and checks, through the interactor, both the
 * stream of read changes and the list of read ids. Marking the same vacancy twice should report
 * two changes, the second flagged as read before, while the id is stored only once.
 */
package ru.hh.applicant.core.user_actions.interactor

import app.storage.dao.VacancyReadDao
import app.storage.model.ReadVacancyRecord
import io.reactivex.Single
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.applicant.core.user_actions.repository.ReadVacancyRepository

class ReadVacancyInteractorTest {

    /**
     * Keyed by vacancy id, so a repeated insert replaces the earlier record; the linked map keeps
     * insertion order for getAll.
     */
    private val dao = object : VacancyReadDao {
        val records = linkedMapOf<String, ReadVacancyRecord>()
        override fun insert(vacancyDB: ReadVacancyRecord) {
            records[vacancyDB.vacancyId] = vacancyDB
        }
        // An unknown id yields an error Single rather than an empty one.
        override fun findByVacancyId(vacancyId: String): Single<ReadVacancyRecord> =
            records[vacancyId]?.let { Single.just(it) } ?: Single.error(NoSuchElementException(vacancyId))
        override fun getAll(): Single<List<ReadVacancyRecord>> = Single.just(records.values.toList())
        override fun deleteOlderThan(date: Date) {
            // Removes only records created strictly before the given date.
            records.values.removeAll { it.createDate.before(date) }
        }
    }

    private val repository = ReadVacancyRepository(dao)
    private val interactor = ReadVacancyInteractor(repository)

    @Test
    fun `each vacancy marked as read is reported once marked, and its id is kept`() {
        // The changes are subscribed to before any marking, so both marks are observed.
        val changes = interactor.observeReadVacancyChanges().test()

        repository.markVacancyAsRead("42").test().assertComplete()
        repository.markVacancyAsRead("42").test().assertComplete()

        changes.assertValues(
            ReadVacancyInteractor.ReadVacancyChange("42", wasReadBefore = false),
            ReadVacancyInteractor.ReadVacancyChange("42", wasReadBefore = true),
        )
        // The second insert replaced the first record, so one id is left.
        assertEquals(listOf("42"), interactor.getReadVacancyIds().blockingGet())
    }
}
