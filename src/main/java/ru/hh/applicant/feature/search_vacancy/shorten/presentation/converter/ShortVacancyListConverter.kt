/*
 * Turns a found-vacancy result into compose vacancy card cells through VacancyCardConverter,
 * dropping vacancies that are hidden or whose employer is hidden.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.presentation.converter

import vacancy.contracts.FavoriteStatus

import kotlin.Unit

import cells.CellModel

import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardConverter
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.utils.kotlin.converter.convertWithIndex
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener

import toothpick.InjectConstructor

@InjectConstructor
class ShortVacancyListConverter(
    private val vacancyCardConverter: VacancyCardConverter,
    private val authSource: FavoriteStatus,
    private val searchVacancyParams: ShortVacancySearchParams,
) {

    fun convertVacancies(
        item: FoundVacancyListResult,
        isSnippetEnabled: Boolean,
        withoutMargin: Boolean,
        clickListener: VacancyCardClickListener,
        onVacancyCardShown: Function3<String, String?, String, Unit>,
    ): List<CellModel> {
        // Filtering happens before indexing, so each card's position is index plus one over the
        // visible vacancies only, and hidden ones leave no gap. The favorite status and the hhtm
        // label from the search params are passed to every card in the same way.
        return item.items.filterNot { vacancy ->
            vacancy.isHidden || vacancy.employer.isHidden
        }.convertWithIndex { index, vacancy ->
            vacancyCardConverter.convertWithBrandCoverCompose(
                item = vacancy,
                clickListener = clickListener,
                hasAuthData = authSource.getFavorite(),
                vacancyPosition = index + 1,
                withoutMargin = withoutMargin,
                isSnippetEnabled = isSnippetEnabled,
                hhtmSource = searchVacancyParams.hhtmLabel.context.hhLabel,
                onVacancyCardShown = onVacancyCardShown
            )
        }
    }
}
