/*
 * Exercises FavoriteFacade's api against a local server. setFavorite adds vacancy 42 and then
 * removes it. The test checks three things: the server store's favorites, the events seen by an
 * observer that subscribed first, and the rows the api wrote through a VacancyFavoriteDao backed
 * by a map. The scope is set up in init for each test instance, and tearDown resets the scopes,
 * clears the host property and closes the server.
 */
package ru.hh.applicant.feature.favorite

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import app.storage.dao.VacancyFavoriteDao
import app.storage.model.VacancyDB
import favorite.FavoriteEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class FavoriteApiTest {

    private val server = ApplicantServer().start()

    /** The app has no database of its own yet: the rows are kept in memory. */
    private val rows = linkedMapOf<String, Boolean>()

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Both the API modules and the map-backed DAO go into the app scope before the test
        // touches the facade.
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bind<VacancyFavoriteDao>().toInstance(object : VacancyFavoriteDao {
                    // Keyed by vacancy id, so a second insert for the same id replaces the first
                    // and the map holds the last flag.
                    override fun insert(vacancyDB: VacancyDB) {
                        rows[vacancyDB.vacancyId] = vacancyDB.isFavorite
                    }
                    override fun deleteAll() = rows.clear()
                })
            },
        )
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a vacancy put in and taken out of the favorites reaches the server and is told to observers`() {
        // Subscribed before any change, so the event that comes at subscription is recorded too.
        val events = FavoriteFacade().api.observeFavoriteEvents().test()

        // await() blocks until the Completable ends, and assertComplete fails on an error.
        FavoriteFacade().api.setFavorite("42", true, HhtmLabel(HhtmContext.MAIN), null, false).test().await().assertComplete()
        // Checked between the two calls: after the add, the server holds 42.
        assertEquals(setOf("42"), server.store.favoriteVacancyIds.toSet())
        FavoriteFacade().api.setFavorite("42", false, HhtmLabel(HhtmContext.MAIN), null, false).test().await().assertComplete()

        assertEquals(emptySet<String>(), server.store.favoriteVacancyIds.toSet())
        // Three events in order: the empty one, the add, then the removal.
        events.assertValues(FavoriteEvent.empty(), FavoriteEvent("42", true), FavoriteEvent("42", false))
        // One row for 42, overwritten to false by the second call.
        assertEquals(mapOf("42" to false), rows)
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
