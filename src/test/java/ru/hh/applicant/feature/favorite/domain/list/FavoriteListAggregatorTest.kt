/*
 * Builds FavoriteListAggregator from the favorite facade's scope inside a ServerAppScope. The
 * scope binds stubs for the user, vacancy, router, career and remote-config deps, a StateCheck
 * tied to isOnline, and a DAO that stores nothing. The server store gets a signed-in user, two
 * vacancies and vacancy 1 as a favorite before the aggregator is made. The test then subscribes to
 * state and non-idle news, checks that offline wishes fail without requests, and checks that a
 * favorite added through the facade shows after Wish.Shown.
 */
package ru.hh.applicant.feature.favorite.domain.list

import app.apiconfig.ServerAppScope
import app.storage.dao.VacancyFavoriteDao
import app.storage.model.VacancyDB
import deps.CareerDeps
import deps.RouterDeps
import deps.UserDeps
import deps.VacancyDeps
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.OptionalNone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.remote_config.model.salary_range.SalaryRangeConfig
import server.ServerStore
import state.check.StateCheck
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The favorites list's rules: offline, a refresh and a star taken off are told as failures and reach no server; a
 * vacancy put in the favorites elsewhere brings the list again.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteListAggregatorTest {

    /**
     * Read by the StateCheck lambda on each check, so flipping it switches the aggregator between
     * online and offline.
     */
    private var isOnline = true
    private val app = ServerAppScope(module {
        // Always reports the user as signed in.
        bind<UserDeps>().toInstance(fake<UserDeps>("observeAuthState" to Observable.just(true)))
        bind<VacancyDeps>().toInstance(fake<VacancyDeps>("getReadVacancyIds" to Single.just(emptyList<String>())))
        bind<RouterDeps>().toInstance(fake<RouterDeps>())
        // The career banner never has a cell.
        bind<CareerDeps>().toInstance(fake<CareerDeps>("loadCareerCell" to Observable.just(OptionalNone)))
        bind<StateCheck>().toInstance(StateCheck { isOnline })
        bind<ApplicantRemoteConfig>().toInstance(fake<ApplicantRemoteConfig>("getSalaryRangeConfig" to SalaryRangeConfig(isEnabled = false)))
        bind<VacancyFavoriteDao>().toInstance(object : VacancyFavoriteDao {
            override fun insert(vacancyDB: VacancyDB) = Unit
            override fun deleteAll() = Unit
        })
    })

    @After
    fun tearDown() = app.close()

    @Test
    fun `offline failures reach no server, and a favorite added elsewhere brings the list again when shown`() {
        app.server.store.apply {
            addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
            signIn("me", "pw")
            addVacancy(ServerStore.Vacancy("1", "Bus driver", "1", "Moscow", "e1", "City transport", "2026-12-01T10:00:00+0300"))
            addVacancy(ServerStore.Vacancy("2", "Cook", "1", "Moscow", "e2", "Cafe", "2026-12-02T10:00:00+0300"))
            // Only vacancy 1 is a favorite at the start.
            favoriteVacancyIds.add("1")
        }
        val aggregator = FavoriteFacade().scope.getInstance(FavoriteListAggregator::class.java)
        val states = aggregator.stateObservable.test()
        // IdleAggregatorEvent is filtered out, so only the failures remain to compare.
        val events = aggregator.newsObservable.filter { it !is IdleAggregatorEvent }.test()
        // The latest state, cast to Data. The cast throws if the last state is any other kind.
        fun shown() = states.values().last() as FavoriteListAggregator.State.Data
        assertEquals(listOf("1"), (shown().list as PaginationState.LoadableValue).items.map { it.id })
        // The request count before going offline, compared after the offline wishes.
        val requests = app.server.store.requests.size

        isOnline = false
        aggregator.accept(FavoriteListAggregator.Wish.Refresh)
        aggregator.accept(FavoriteListAggregator.Wish.ChangeFavorite("1", isFavorite = false, advContext = null))
        // One failure for each wish, in the order the wishes were sent.
        assertEquals(listOf(VacanciesReloadFailure::class, RemoveFavoriteFailure::class), events.values().map { it::class })
        assertEquals(requests, app.server.store.requests.size)
        // The star stays on: vacancy 1 is still among the favorite ids.
        assertEquals(setOf("1"), shown().favoriteIds)

        isOnline = true
        // Back online, vacancy 2 is added outside the aggregator, blocking until the server has
        // it.
        FavoriteFacade().api.setFavorite("2", true, HhtmLabel(HhtmContext.MAIN), null, false).blockingAwait()
        // Shown brings the list again. The server now returns 2 before 1, and both ids are
        // favorites.
        aggregator.accept(FavoriteListAggregator.Wish.Shown)
        assertEquals(listOf("2", "1"), (shown().list as PaginationState.LoadableValue).items.map { it.id })
        assertEquals(setOf("1", "2"), shown().favoriteIds)
    }
}
