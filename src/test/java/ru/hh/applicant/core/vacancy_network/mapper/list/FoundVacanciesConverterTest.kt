/*
 * Takes FoundVacanciesConverter from a Toothpick scope with no modules and converts hand-built
 * network pages. The first test expects optional parts that cannot be converted, such as an
 * insider interview with only an id and fixes with only the original query, to come out null. The
 * same test expects the salary, deduplicated chats, relation flags, tags and request id to
 * convert. The second test expects a vacancy whose employer lacks a name to make the whole page
 * throw ConvertException.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.network_model.network.ChatInfoListNetwork
import ru.hh.applicant.core.network_model.network.ChatInfoNetwork
import ru.hh.applicant.core.vacancy_network.network.list.FoundVacanciesNetwork
import ru.hh.applicant.core.vacancy_network.network.list.SearchFixesNetwork
import ru.hh.applicant.core.vacancy_network.network.small_vacancy.SmallVacancyNetwork
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.network.model.employer.InsiderInterviewNetwork
import ru.hh.shared.core.network.model.vacancy.SmallEmployerNetwork
import ru.hh.shared.core.network.model.vacancy.salary.VacancySalaryRangeNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class FoundVacanciesConverterTest {

    /**
     * No modules are installed, so Toothpick builds the converter from the class itself; tearDown
     * closes the scope.
     */
    private val converter = Toothpick.openScope(SCOPE).getInstance(FoundVacanciesConverter::class.java)

    @After
    fun tearDown() = Toothpick.closeScope(SCOPE)

    /**
     * By default the employer carries only a name, which is enough for the vacancy to convert.
     */
    private fun vacancy(id: String, employer: SmallEmployerNetwork? = SmallEmployerNetwork(name = "Cafe")) = SmallVacancyNetwork(
        id = id,
        name = "Cook",
        area = AreaNetwork("1", "Moscow"),
        employer = employer,
        createdAt = "2026-12-01T10:00:00+0300",
        publishedAt = "2026-12-01T10:00:00+0300",
    )

    @Test
    fun `optional parts that don't convert are left out while the vacancy and the page convert`() {
        // One vacancy carries an interview with only an id, a salary of 1000 RUR, the chats c1, c1
        // and c2, two relations and the incomplete-resumes flag; the fixes carry only the original
        // query.
        val network = FoundVacanciesNetwork(
            items = listOf(
                vacancy("1").copy(
                    insideInterview = InsiderInterviewNetwork(id = "i1"),
                    salaryRange = VacancySalaryRangeNetwork(from = 1000, currency = "RUR"),
                    chatInfo = ChatInfoListNetwork(listOf(ChatInfoNetwork("c1"), ChatInfoNetwork("c1"), ChatInfoNetwork("c2"))),
                    relations = listOf("favorited", "got_response"),
                    acceptIncompleteResumes = true,
                )
            ),
            fixes = SearchFixesNetwork(originalQuery = "cok"),
            total = 1,
        )

        val result = converter.convertFoundVacancyList(network, RequestDataModel("req"), isNewSalaryEnabled = false)

        val item = result.vacancies.single()
        // The interview with only an id is dropped without failing the vacancy.
        assertNull(item.insiderInterview)
        assertNull(result.searchFixes)
        assertEquals(1000L, item.salary.from)
        // The duplicate c1 is kept once, in first-seen order.
        assertEquals(listOf("c1", "c2"), item.chats.map { it.id })
        // The relations "favorited" and "got_response" set the two flags; got_invitation is
        // absent, so that flag stays false.
        assertTrue(item.isFavorite && item.gotResponse)
        assertFalse(item.gotInvitation)
        // acceptIncompleteResumes becomes the only tag.
        assertEquals(listOf("accept_incomplete_resumes"), item.tags.map { it.id })
        // The request data passed in is attached to each vacancy.
        assertEquals("req", item.requestDataModel.requestId)
        // The network page carries no search id.
        assertEquals("", result.searchId)
    }

    @Test(expected = ConvertException::class)
    fun `a vacancy without an employer's name fails the page`() {
        // Vacancy 1 is valid, but vacancy 2's employer has an id and no name, so the whole page
        // fails rather than just that item.
        val network = FoundVacanciesNetwork(items = listOf(vacancy("1"), vacancy("2", employer = SmallEmployerNetwork(id = "e2"))))
        converter.convertFoundVacancyList(network, RequestDataModel.empty(), isNewSalaryEnabled = false)
    }

    private companion object {
        const val SCOPE = "FoundVacanciesConverterTest"
    }
}
