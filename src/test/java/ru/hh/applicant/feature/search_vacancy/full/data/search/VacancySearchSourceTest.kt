/*
 * Builds the real VacancyRepository from the app's API modules, pointed at a local
 * ApplicantServer. It wraps that repository in VacancySearchApiRepository, built with fakes for
 * location and remote config, and calls getVacancyList page by page. The first test checks paging
 * and the found count for a text search. The second checks how an autosearch's first page joins
 * its new vacancies with older ones.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.search

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import app.apiconfig.vacancySearchUrlModule
import app.resume.period.SearchParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchInfo
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.vacancy_network.VacancyRepository
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHhtmLabelResolver
import ru.hh.applicant.feature.search_vacancy.full.di.module.provider.VacancySearchApiRepository
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.mvi_pagination.FetcherParams
import ru.hh.shared.core.remote_config.model.salary_range.SalaryRangeConfig
import ru.hh.shared.core.utils.android.parseIsoTimestamp
import search.contracts.LocationProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import vacancylist.VacancyListState

@RunWith(RobolectricTestRunner::class)
class VacancySearchSourceTest {

    private val server = ApplicantServer().start()

    /**
     * The host property is set inside the scope setup, before the modules are installed and the
     * repository is built.
     */
    private val repository: VacancyRepository = Toothpick.openScope(SCOPE).run {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class), vacancySearchUrlModule())
        getInstance(VacancyRepository::class.java)
    }

    @After
    fun tearDown() {
        // The scope is closed before the property is cleared and the server is stopped.
        Toothpick.closeScope(SCOPE)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a search's results come page by page from the server, found by the search's text`() {
        // Publication dates rise with the index, so "Taxi driver" is the newest. "Cook" does not
        // match "driver".
        listOf("Bus driver", "Cook", "Truck driver", "Taxi driver").forEachIndexed { i, name ->
            server.store.addVacancy(ServerStore.Vacancy("$i", name, "1", "Area 1", "e$i", "Employer $i", "2026-12-0${i + 1}T10:00:00+0300"))
        }
        val search = Search(SearchState(position = "driver"), SearchMode.ADVANCED)
        val initParams = SearchVacancyInitParams(search, HhtmLabel(HhtmContext.MAIN))
        // get() builds the source from these parts. The remote config answers getSalaryRangeConfig
        // with the salary range disabled.
        val source = VacancySearchApiRepository(
            initParams,
            repository,
            SearchHhtmLabelResolver(initParams),
            fake<LocationProvider>(),
            fake<ApplicantRemoteConfig>("getSalaryRangeConfig" to SalaryRangeConfig(isEnabled = false)),
        ).get()
        val state = VacancyListState(SearchParams(search, initParams.hhtmLabel))

        // Both pages use the same state; only the page number changes.
        val first = source.getVacancyList(FetcherParams<Unit>(page = 0, perPage = 2), state).blockingGet()
        val second = source.getVacancyList(FetcherParams<Unit>(page = 1, perPage = 2), state).blockingGet()

        // Newest first: page 0 holds the two latest matches and page 1 the one left over.
        assertEquals(listOf("Taxi driver", "Truck driver"), first.vacancies.map { it.name })
        assertEquals(listOf("Bus driver"), second.vacancies.map { it.name })
        // foundCount counts every match, not just the two on the page.
        assertEquals(3, first.foundCount)
    }

    @Test
    fun `an autosearch's first page shows its new vacancies, topped up with those of the month before`() {
        listOf(
            "Driver new" to "2026-12-10T10:00:00+0300",
            "Driver week ago" to "2026-12-03T10:00:00+0300",
            "Driver month ago" to "2026-11-20T10:00:00+0300",
            "Driver long ago" to "2026-10-01T10:00:00+0300",
        ).forEachIndexed { i, (name, publishedAt) ->
            server.store.addVacancy(ServerStore.Vacancy("$i", name, "1", "Area 1", "e$i", "Employer $i", publishedAt))
        }
        // This cut-off falls after "Driver week ago" and before "Driver new". Only one vacancy is
        // therefore new, as itemNewCount says.
        val dateFrom = parseIsoTimestamp("2026-12-05T00:00:00+0300")
        val search = Search(
            SearchState(position = "driver"),
            SearchMode.AUTOSEARCH,
            info = SearchInfo(itemCount = 3, itemNewCount = 1, dateFrom = dateFrom),
        )
        val initParams = SearchVacancyInitParams(search, HhtmLabel(HhtmContext.MAIN))
        val source = VacancySearchApiRepository(
            initParams,
            repository,
            SearchHhtmLabelResolver(initParams),
            fake<LocationProvider>(),
            fake<ApplicantRemoteConfig>("getSalaryRangeConfig" to SalaryRangeConfig(isEnabled = false)),
        ).get()

        val page = source.getVacancyList(FetcherParams<Unit>(page = 0, perPage = 4), VacancyListState(SearchParams(search, initParams.hhtmLabel)))
            .blockingGet()

        // The page asks for four but gets three: the new one, then the next two older ones.
        // "Driver long ago" stays out, as the test's name expects only those of the month before.
        assertEquals(listOf("Driver new", "Driver week ago", "Driver month ago"), page.vacancies.map { it.name })
    }

    private companion object {
        const val SCOPE = "VacancySearchSourceTest"
    }
}
