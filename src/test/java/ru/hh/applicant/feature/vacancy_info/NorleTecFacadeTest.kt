/*
 * Exercises NorleTecFacade against a local ApplicantServer, with the app's API modules installed
 * in the Toothpick scope "AppScope" and the API host property pointed at the server. Checks that
 * getFullVacancy maps a stored vacancy, that a missing one surfaces the server's 404, that reset
 * replaces the facade's cached api, and that FullVacancyConverter empties malformed parts while
 * keeping the rest. Each test instance starts its own server, and tearDown resets all Toothpick
 * scopes so nothing carries over into the next test.
 */
package ru.hh.applicant.feature.vacancy_info

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.vacancy_network.mapper.full_vacancy.FullVacancyConverter
import ru.hh.applicant.core.vacancy_network.network.full_vacancy.FullVacancyNetwork
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.network.model.resume.language.LanguageLevelNetwork
import ru.hh.shared.core.network.model.resume.language.LanguageWithLevelNetwork
import ru.hh.shared.core.network.model.vacancy.SmallEmployerNetwork
import ru.hh.shared.core.network.model.vacancy.VacancyKeySkillNetwork
import ru.hh.shared.core.network.model.vacancy.VacancyTestNetwork
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class NorleTecFacadeTest {

    /**
     * Started when the instance is built, so it already runs and has a host when setUp reads it.
     */
    private val server = ApplicantServer().start()
    private val label = HhtmLabel(HhtmContext.FAVORITE_LIST, HhtmContext.FAVORITE_LIST)

    @Before
    fun setUp() {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Installs the API modules built for TestApiConstantsProvider into the scope named
        // "AppScope", after the host property is set.
        Toothpick.openScope("AppScope").installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class))
    }

    @After
    fun tearDown() {
        // Resets all Toothpick scopes before the property is cleared and the server closes.
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a stored vacancy is loaded through the facade with its page text`() {
        server.store.addVacancy(
            ServerStore.Vacancy(
                "42", "Bus driver", "1", "Moscow", "e7", "City transport", "2026-12-01T10:00:00+0300",
                salaryFrom = 90000, description = "<p>Routes in the city centre</p>",
            )
        )

        // blockingGet runs the request on the calling thread and rethrows any failure.
        val vacancy = NorleTecFacade().api.getFullVacancy("42", label, incrementViewCounter = true).blockingGet()

        assertEquals("42", vacancy.smallVacancy.id)
        assertEquals("Bus driver", vacancy.smallVacancy.name)
        assertEquals("Moscow", vacancy.smallVacancy.area.name)
        assertEquals("City transport", vacancy.smallVacancy.employer.name)
        // The stored salary of 90000 comes back as a Long.
        assertEquals(90000L, vacancy.smallVacancy.salary.from)
        // The description is kept as raw HTML, not stripped.
        assertEquals("<p>Routes in the city centre</p>", vacancy.description)
        // The server's last logged request is the GET for vacancy 42.
        assertEquals("GET /vacancies/42", server.store.requests.last())
    }

    @Test
    fun `an unknown vacancy fails with the server's not found`() {
        // No vacancy "404" is stored; runCatching captures the exception that blockingGet
        // rethrows.
        val error = runCatching { NorleTecFacade().api.getFullVacancy("404", label, false).blockingGet() }.exceptionOrNull()

        // The cast fails the test if the error is not an HttpException.
        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun `reset drops the feature's scope so the next use gets a new api`() {
        val facade = NorleTecFacade()
        val api = facade.api
        // While the scope is open, the facade returns the same api instance on every call.
        assertSame(api, facade.api)

        api.reset()

        // After reset the facade builds a new api.
        assertNotSame(api, facade.api)
    }

    @Test
    fun `a part of the vacancy that fails to convert is left empty while the rest is kept`() {
        // The converter is taken from the facade's own scope, so it is the instance the feature
        // uses.
        val converter = NorleTecFacade().scope.getInstance(FullVacancyConverter::class.java)
        val network = FullVacancyNetwork(
            id = "1",
            name = "Cook",
            area = AreaNetwork("1", "Moscow"),
            employer = SmallEmployerNetwork("e1", "Bakery"),
            createdAt = "2026-12-01T10:00:00+0300",
            publishedAt = "2026-12-01T10:00:00+0300",
            testRequired = VacancyTestNetwork(id = null, required = true),
            keySkills = listOf(VacancyKeySkillNetwork("Baking"), VacancyKeySkillNetwork(null)),
            languages = listOf(
                LanguageWithLevelNetwork("en", "English", LanguageLevelNetwork("b2", "B2")),
                LanguageWithLevelNetwork("de", "German", null),
            ),
        )

        val vacancy = converter.convert(network, RequestDataModel("r1"), isNewSalaryEnabled = false)

        // The test with a null id is dropped whole.
        assertNull(vacancy.test)
        // The skill with a null name is dropped and "Baking" stays.
        assertEquals(listOf("Baking"), vacancy.keySkills?.map { it.name })
        // The language without a level is dropped and "en" stays.
        assertEquals(listOf("en"), vacancy.languages?.map { it.id })
        // The parts that convert still come through.
        assertEquals("Cook", vacancy.smallVacancy.name)
    }
}
