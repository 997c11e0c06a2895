/*
 * Runs VacancyRepository against a local ApplicantServer. The API modules reach the server through
 * the host system property, which is set before they are installed. One test checks text and area
 * search with paging, the converted fields and the count query. The other checks resume-based
 * search and a 404 for an unknown resume. tearDown closes the scope, clears the property and stops
 * the server, so each test instance starts with its own server and scope.
 */
package ru.hh.applicant.core.vacancy_network

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import app.apiconfig.vacancySearchUrlModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.SearchVacancyParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class VacancyRepositoryTest {

    /**
     * Each test instance starts its own server.
     */
    private val server = ApplicantServer().start()

    private val repository: VacancyRepository = Toothpick.openScope(SCOPE).run {
        // The property points the API modules installed next at this server's host.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class), vacancySearchUrlModule())
        getInstance(VacancyRepository::class.java)
    }

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    /**
     * The store derives the rest of the vacancy from the id and area: area name "Area <areaId>",
     * employer id "e<id>" and employer name "Employer <id>".
     */
    private fun vacancy(id: String, name: String, areaId: String, publishedAt: String, salaryFrom: Int? = null) =
        ServerStore.Vacancy(id, name, areaId, "Area $areaId", "e$id", "Employer $id", publishedAt, salaryFrom = salaryFrom)

    /**
     * Only the page, page size and search state vary; the flag and the MAIN label stay fixed.
     */
    private fun params(page: Int, perPage: Int, state: SearchState) =
        SearchVacancyParams(page, perPage, Search.withState(state), false, HhtmLabel(HhtmContext.MAIN))

    @Test
    fun `a page of the server's vacancies found by text and area is converted`() {
        // Of these five, vacancies 1, 2 and 3 match "driver" in area 1; vacancy 4 is in area 2 and
        // vacancy 5 does not match.
        server.store.addVacancy(vacancy("1", "Bus driver", "1", "2026-12-01T10:00:00+0300", salaryFrom = 90000))
        server.store.addVacancy(vacancy("2", "Truck driver", "1", "2026-12-03T10:00:00+0300"))
        server.store.addVacancy(vacancy("3", "Taxi driver", "1", "2026-12-02T10:00:00+0300"))
        server.store.addVacancy(vacancy("4", "Driver", "2", "2026-12-04T10:00:00+0300"))
        server.store.addVacancy(vacancy("5", "Cook", "1", "2026-12-05T10:00:00+0300"))

        val state = SearchState(position = "driver", regionIds = listOf("1"))
        // Page 1 of size 2: the three matches come back newest first as 2 (Dec 3), 3 (Dec 2) and 1
        // (Dec 1), so page 0 holds 2 and 3 and page 1 holds only 1.
        val result = repository.getVacancyListByQuery(params(1, 2, state), isNewSalaryEnabled = false).blockingGet()

        assertEquals(listOf("1"), result.vacancies.map { it.id })
        assertEquals(3, result.foundCount)
        assertEquals(1, result.page)
        // The offset is page × perPage = 1 × 2.
        assertEquals(2, result.offset)
        val bus = result.vacancies.single()
        assertEquals("Bus driver", bus.name)
        assertEquals("Area 1", bus.area.name)
        assertEquals("Employer 1", bus.employer.name)
        assertEquals(90000L, bus.salary.from)
        // The converted vacancy carries a generated, non-empty request id.
        assertTrue(bus.requestDataModel.requestId.isNotEmpty())
        // The count query for the same search agrees with foundCount.
        assertEquals(3, repository.getVacancyCount(Search.withState(state), false, HhtmLabel(HhtmContext.MAIN), false).blockingGet())
    }

    @Test
    fun `vacancies for a resume share a word with its title, and an unknown resume fails`() {
        // The resume title "Senior cook" shares the word "cook" with vacancy 1 only.
        server.store.addResume(ServerStore.Resume("r1", "Senior cook", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(vacancy("1", "Cook assistant", "1", "2026-12-01T10:00:00+0300"))
        server.store.addVacancy(vacancy("2", "Driver", "1", "2026-12-02T10:00:00+0300"))

        val forResume = repository.getVacancyList(params(0, 20, SearchState(resumeId = "r1")), false).blockingGet()
        assertEquals(listOf("1"), forResume.vacancies.map { it.id })

        // The unknown resume makes the request fail; the cast throws if the error is anything
        // other than an HttpException.
        val error = runCatching { repository.getVacancyList(params(0, 20, SearchState(resumeId = "none")), false).blockingGet() }
        assertEquals(404, (error.exceptionOrNull() as HttpException).code())
        // The server logged the requests it received.
        assertFalse(server.store.requests.isEmpty())
    }

    private companion object {
        const val SCOPE = "VacancyRepositoryTest"
    }
}
