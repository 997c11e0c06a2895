/*
 * Runs the Room-backed storage through a Toothpick scope that installs AppModule and
 * DatabaseModule, so the database, its DAOs and ReadVacancyRepository come from the app's own
 * bindings. The test marks vacancies read, adds favorite and hidden rows, reads the joined
 * statuses, then deletes read records by date. Each step runs on the io scheduler and is awaited
 * with a blocking call.
 */
package app.storage

import app.storage.dao.VacancyFavoriteDao
import app.storage.dao.VacancyHiddenDao
import app.storage.dao.VacancyStatusDao
import app.storage.model.VacancyDB
import app.storage.model.VacancyHidden
import app.storage.model.VacancyStatus
import database.DatabaseModule
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.user_actions.repository.ReadVacancyRepository
import ru.hh.shared.core.di.AppModule
import toothpick.Toothpick
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StorageDatabaseTest {

    private val scope = Toothpick.openScope("StorageDatabaseTest").apply {
        installModules(AppModule(RuntimeEnvironment.getApplication()), DatabaseModule())
    }

    @After
    fun tearDown() {
        // The database taken from the scope is closed before the scope itself goes away.
        scope.getInstance(StorageDatabase::class.java).close()
        Toothpick.closeScope("StorageDatabaseTest")
    }

    // Room keeps the database off the main thread, as the app's callers do.
    private fun run(action: () -> Unit) = Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait()

    @Test
    fun `read marks tell a first read from a repeat, and the statuses join the read, favorite and hidden tables`() {
        val reads = scope.getInstance(ReadVacancyRepository::class.java)
        // The test observer records every emission; the first, ("" to false), arrives before any
        // mark is made.
        val states = reads.observeReadState().test()
        reads.markVacancyAsRead("1").subscribeOn(Schedulers.io()).blockingAwait()
        reads.markVacancyAsRead("1").subscribeOn(Schedulers.io()).blockingAwait()
        reads.markVacancyAsRead("2").subscribeOn(Schedulers.io()).blockingAwait()
        // Each pair is a vacancy id and whether it had been read before, so only the second mark
        // of "1" carries true.
        assertEquals(listOf("" to false, "1" to false, "1" to true, "2" to false), states.values())

        run {
            scope.getInstance(VacancyFavoriteDao::class.java).insert(VacancyDB("2", true))
            scope.getInstance(VacancyFavoriteDao::class.java).insert(VacancyDB("3", false))
        }
        scope.getInstance(VacancyHiddenDao::class.java).insert(VacancyHidden("4")).subscribeOn(Schedulers.io()).blockingAwait()
        val statuses = scope.getInstance(VacancyStatusDao::class.java).getStatuses().subscribeOn(Schedulers.io()).blockingGet()
        // Each status holds the read, favorite and hidden columns, with -1 where the vacancy has
        // no row in that table. The favorite flag is stored as 1 or 0, as vacancy "3" with a false
        // favorite shows. The list is sorted by id so the comparison does not depend on query
        // order.
        assertEquals(
            listOf(VacancyStatus("1", 1, -1, -1), VacancyStatus("2", 1, 1, -1), VacancyStatus("3", -1, 0, -1), VacancyStatus("4", -1, -1, 1)),
            statuses.sortedBy { it.vacancyId },
        )

        // Records made before the date go; the rest stay.
        reads.deleteReadBefore(Date(0)).subscribeOn(Schedulers.io()).blockingAwait()
        // No record was made before the epoch, so both read records survive a cutoff at Date(0).
        assertEquals(listOf("1", "2"), reads.getAllReadVacancies().subscribeOn(Schedulers.io()).blockingGet().map { it.vacancyId }.sorted())
        // A cutoff a minute ahead of now lies after every record, so all of them go.
        reads.deleteReadBefore(Date(System.currentTimeMillis() + 60_000)).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(emptyList<Any>(), reads.getAllReadVacancies().subscribeOn(Schedulers.io()).blockingGet())
    }
}
