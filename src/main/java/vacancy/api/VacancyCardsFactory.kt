/*
 * Turns a list of small vacancies into list cells, given a click listener and an analytics
 * context; onShown receives the vacancy id, tracking params and list position, the position passed
 * as a String.
 */
package vacancy.api

import cells.base.BaseCell
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener

/**
 * Контракт фабрики для создания ячеек вакансий
 */
interface VacancyCardsFactory {

    fun createVacancyCards(
        smallVacancyList: List<SmallVacancy>,
        clickListener: VacancyCardClickListener,
        hhtmContext: HhtmContext,
        onShown: (
            vacancyId: String,
            logicTrackingParams: String,
            listItemPosition: String
        ) -> Unit
    ): List<BaseCell>
}
