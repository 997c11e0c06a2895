/*
 * Starts an in-process server with four vacancies, wires a Toothpick scope the way the app does,
 * and asks SearchCountSource how many vacancies a search finds. openAppScope installs the API
 * modules and the search's host dependencies. The test then adds resources, the context, a
 * location provider and the filters' bindings to the same named scope. tearDown resets the scopes,
 * clears the host property and closes the server, so the next test starts empty.
 */
package ru.hh.applicant.feature.search_vacancy.full.facade

import app.apiconfig.ServerAppScope
import android.content.Context
import app.apiconfig.ApiModulesFactory
import app.apiconfig.vacancySearchUrlModule
import app.search.filter.SearchCountSource
import commonmodules.ResourcesModule
import location.LocationProvider
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.android._mediator.search_filters.bindSearchFiltersDeps
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import source.CurrencySource
import source.DistrictSource
import source.EmploymentSource
import source.ExperienceSource
import source.MetroSource
import source.OrderTypeSource
import source.ProfessionalRoleSource
import source.RegionNameSource
import source.ScheduleSource
import source.SearchPeriodSource
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.remote_config.model.salary_range.SalaryRangeConfig
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The search filters count what a search finds through their mediator, as the app binds it, and the
 * search facade.
 */
@RunWith(RobolectricTestRunner::class)
class SearchVacancyFacadeTest {

    /**
     * JUnit makes a new instance for each test, so each test starts and closes its own server.
     */
    private val server = ApplicantServer().start()

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the search filters count the server's vacancies a search finds through the search facade`() {
        server.store.addVacancy(vacancy("1", "Bus driver", "1"))
        server.store.addVacancy(vacancy("2", "Taxi driver", "1"))
        server.store.addVacancy(vacancy("3", "Driver", "2"))
        server.store.addVacancy(vacancy("4", "Cook", "1"))
        openAppScope()
        // Opening the same name returns the scope openAppScope installed into, so both sets of
        // bindings live in one scope.
        Toothpick.openScope(APP_SCOPE).installModules(
            ResourcesModule(),
            module {
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<LocationProvider>().toInstance(fake<LocationProvider>())
                bindSearchFiltersDeps()
            }
        )

        // blockingGet waits for the count's Single on the test thread.
        val count = Toothpick.openScope(APP_SCOPE).getInstance(SearchCountSource::class.java)
            .countSearchResults(Search.withState(SearchState(position = "driver", regionIds = listOf("1"))), HhtmLabel(HhtmContext.MAIN))
            .blockingGet()

        // Only vacancies 1 and 2 match: 3 is in area 2, and 4's name lacks driver.
        assertEquals(2, count)
    }

    private fun openAppScope() {
        // The server's host goes into the system property before the API modules are created and
        // installed; tearDown clears it.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        val app = Toothpick.openScope(APP_SCOPE)
        app.installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            vacancySearchUrlModule(),
            module {
                bind<ApplicantRemoteConfig>().toInstance(fake<ApplicantRemoteConfig>("getSalaryRangeConfig" to SalaryRangeConfig(isEnabled = false)))
            }
        )
        // The search's host dependencies are other features; counting uses none of them but the
        // converter of a search's filters.
        val converter = SearchExtendedInfoConverter(
            fake<RegionNameSource>(), fake<EmploymentSource>(), fake<ScheduleSource>(), fake<ProfessionalRoleSource>(),
            fake<CurrencySource>(), fake<ResourceSource>(), fake<ExperienceSource>(), fake<SearchPeriodSource>(),
            fake<OrderTypeSource>(), fake<MetroSource>(), fake<DistrictSource>(),
            app.getInstance(DictionaryInteractor::class.java), ServerAppScope.Trampoline,
        )
        // Installed after the converter is built, because the converter takes its
        // DictionaryInteractor from this scope and so needs the modules above.
        app.installModules(module {
            bind<SearchVacancyDependencies>().toInstance(fake<SearchVacancyDependencies>("searchExtendedInfoConverter" to converter))
        })
    }

    /**
     * Builds a store record: the id, the name, the area id and its name, an employer id and name
     * derived from the id, and a fixed timestamp.
     */
    private fun vacancy(id: String, name: String, areaId: String) =
        ServerStore.Vacancy(id, name, areaId, "Area $areaId", "e$id", "Employer $id", "2026-12-01T10:00:00+0300")

    private companion object {
        // Both installs name this scope; tearDown's reset closes it.
        const val APP_SCOPE = "AppScope"
    }
}
