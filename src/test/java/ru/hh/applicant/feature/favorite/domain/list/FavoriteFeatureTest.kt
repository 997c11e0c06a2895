/*
 * Tests FavoriteFeature removing a favorite inside a ServerAppScope. The scope provides a server
 * as app.server, binds a VacancyFavoriteDao that does nothing, and binds a StateCheck that reads
 * the online field. Each test first adds vacancy 42 through the facade, then takes the feature
 * from the facade's scope, subscribes to its news and sends RemoveFavoriteWish. The three cases
 * differ only in whether the server is up and whether StateCheck reports online.
 */
package ru.hh.applicant.feature.favorite.domain.list

import app.apiconfig.ServerAppScope
import app.storage.dao.VacancyFavoriteDao
import app.storage.model.VacancyDB
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.favorite.domain.list.FavoriteFeature.FavoriteFeatureWish.RemoveFavoriteWish
import ru.hh.applicant.feature.favorite.domain.list.FavoriteFeature.FavoriteNews
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import state.check.StateCheck
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class FavoriteFeatureTest {

    /**
     * The StateCheck lambda reads this field on each check, so changing it in a test changes what
     * the feature sees.
     */
    private var online = true

    private val app = ServerAppScope(
        module {
            bind<VacancyFavoriteDao>().toInstance(object : VacancyFavoriteDao {
                override fun insert(vacancyDB: VacancyDB) = Unit
                override fun deleteAll() = Unit
            })
            bind<StateCheck>().toInstance(StateCheck { online })
        }
    )

    @After
    fun tearDown() = app.close()

    private fun feature(): FavoriteFeature {
        // The server holds 42 before the feature is taken from the scope.
        FavoriteFacade().api.setFavorite("42", true, HhtmLabel(HhtmContext.MAIN), null, false).test().await().assertComplete()
        // Taken from the facade scope, so the feature shares the bindings installed above.
        return FavoriteFacade().scope.getInstance(FavoriteFeature::class.java)
    }

    @Test
    fun `a favorite removed from the list leaves the server's favorites and is told as news`() {
        val feature = feature()
        // Observable.wrap turns the news source into an Observable, so test() can record it.
        val news = Observable.wrap(feature.news).test()

        feature.accept(RemoveFavoriteWish("42", null))

        assertEquals(emptySet<String>(), app.server.store.favoriteVacancyIds.toSet())
        news.assertValues(FavoriteNews.FavoriteSuccessNews("42"))
        // After a successful removal, no vacancy is left marked as failed.
        assertEquals(emptySet<String>(), feature.state.vacanciesToShowError)
    }

    @Test
    fun `a removal the server can't be reached for is told as an error only`() {
        val feature = feature()
        val news = Observable.wrap(feature.news).test()
        // The server goes down while StateCheck still reports online, so the request itself fails.
        app.server.close()

        feature.accept(RemoveFavoriteWish("42", null))

        // single() also checks that exactly one news item came, and the cast checks it is the
        // error kind.
        val error = news.values().single() as FavoriteNews.FavoriteErrorNews
        assertEquals("42", error.vacancyId)
    }

    @Test
    fun `offline, a removal tells of the missing connection and the server keeps the favorite`() {
        val feature = feature()
        val news = Observable.wrap(feature.news).test()
        // Set after subscribing and before the wish.
        online = false

        feature.accept(RemoveFavoriteWish("42", null))

        // The server still has 42, so no removal reached it.
        assertEquals(setOf("42"), app.server.store.favoriteVacancyIds.toSet())
        val error = news.values().single() as FavoriteNews.FavoriteErrorNews
        assertEquals("42", error.vacancyId)
        // The error carries NoInternetConnectionException, the missing-connection case.
        assertTrue(error.throwable is NoInternetConnectionException)
    }
}
