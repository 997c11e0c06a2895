/*
 * Turns a page of vacancies into list cells through VacancyCardConverter, with each card shown
 * with its brand cover. AuthInteractor is asked for the sign-in state once per vacancy, inside the
 * mapping. Toothpick builds the class through its generated factory.
 */
package delegatesource

import cells.base.BaseCell
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardConverter
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import toothpick.InjectConstructor
import vacancy.api.VacancyCardsFactory

/**
 * The list cells of vacancy cards, one a vacancy in its order, numbered from 1, with its brand cover when it has one.
 */
@InjectConstructor
class VacancyAdapterDelegateSource(
    private val vacancyCardConverter: VacancyCardConverter,
    private val authInteractor: AuthInteractor,
) : VacancyCardsFactory {

    /**
     * Positions are counted from 1. For example, the item at index 2 gets vacancyPosition 3, and
     * its shown callback passes "3" as listItemPosition. A null requestId reaches onShown as an
     * empty string, and the callback's third argument is dropped. An empty items list gives an
     * empty list.
     */
    override fun createVacancyCards(
        items: List<SmallVacancy>,
        clickListener: VacancyCardClickListener,
        hhtmContext: HhtmContext,
        onShown: (vacancyId: String, logicTrackingParams: String, listItemPosition: String) -> Unit,
    ): List<BaseCell> = items.mapIndexed { index, vacancy ->
        vacancyCardConverter.convertWithBrandCover(
            item = vacancy,
            clickListener = clickListener,
            hasAuthData = authInteractor.isAuthorized(),
            vacancyPosition = index + 1,
            isSnippetEnabled = false,
            hhtmSource = hhtmContext.hhLabel,
            onVacancyCardShown = { vacancyId, requestId, _ -> onShown(vacancyId, requestId.orEmpty(), (index + 1).toString()) },
        )
    }
}
