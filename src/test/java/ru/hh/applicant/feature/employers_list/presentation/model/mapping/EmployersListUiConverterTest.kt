/*
 * Checks EmployersListUiConverter.toUiState on PaginationState inputs. loaded() fixes page 0 of 2
 * with a total count of 3, and each case varies the items, the only-with-vacancies flag and the
 * next-page error. The cases cover a list with a repeated employer and a next-page
 * NetworkException, an empty list with the vacancies filter off and on, and a first-page failure.
 */
package ru.hh.applicant.feature.employers_list.presentation.model.mapping

import employer.Employer
import employer.EmployerStatus
import extras.PaginationExtras
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.network.network_source.exception.NetworkException
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import strings.EmployersListStrings
import uistate.EmployersListUiState

/**
 * The employers list's states: the cards once each, what an empty list becomes under the vacancies
 * filter, the next page's and the first page's failures.
 */
class EmployersListUiConverterTest {

    private val converter = EmployersListUiConverter()

    /**
     * Employers that differ only by id, all with the address Moscow.
     */
    private fun employer(id: String) = Employer(id, "Employer $id", "", EmployerStatus.ActiveStatus, address = "Moscow")

    private fun loaded(items: List<Employer>, onlyWithVacancies: Boolean, nextPageError: Throwable? = null) =
        PaginationState.LoadableValue<Employer, PaginationExtras, Unit>(
            PaginationExtras(onlyWithVacancies), items, page = 0, pages = 2, totalCount = 3, nextPageError = nextPageError,
        )

    @Test
    fun `cards, empty lists and failures`() {
        // Employer "1" is given twice, with a NetworkException as the next page's error.
        val list = converter.toUiState(loaded(listOf(employer("1"), employer("2"), employer("1")), false, NetworkException()))
            as EmployersListUiState.ChooseEmployerState
        // The repeat is dropped and first-seen order kept: [1, 2, 1] becomes [1, 2].
        assertEquals(listOf("1", "2"), list.employers.map { it.id })
        assertEquals("Moscow", list.employers.first().address)
        // The next page's NetworkException becomes a placeholder with the no-connection title.
        assertEquals(TextRes.fromRes(EmployersListStrings.noConnectionTitle), list.paginationErrorPlaceholder?.title)

        // Empty without the vacancies filter gives EmptyState. With the filter, the next line
        // expects HiddenState instead.
        assertEquals(EmployersListUiState.EmptyState, converter.toUiState(loaded(emptyList(), onlyWithVacancies = false)))
        assertEquals(EmployersListUiState.HiddenState, converter.toUiState(loaded(emptyList(), onlyWithVacancies = true)))
        val error = IllegalStateException("down")
        // A first page that failed gives ErrorState carrying that same throwable.
        assertEquals(EmployersListUiState.ErrorState(error), converter.toUiState(PaginationState.EmptyPagination(null, error)))
    }
}
