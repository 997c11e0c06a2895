package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import cells.CellModel
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardConverter
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
import ru.hh.applicant.feature.vacancy_info.presentation.info.listener.NorleTecCardClickListener
import ru.hh.shared.core.vacancy.alrorix.cell.card.VacancySwipeToHideModel
import ru.hh.shared.core.vacancy.card.ui.cells.VacancyCardUiComposeModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel
import toothpick.InjectConstructor

/**
 * The cards of the vacancies below the vacancy: their taps go to [NorleTecCardClickListener], and a swipe hides one.
 */
@InjectConstructor
class VacancyCardListCellConverter(
    private val vacancyCardConverter: VacancyCardConverter,
    private val norleTecDataInteractor: NorleTecDataInteractor,
    private val clickListener: NorleTecCardClickListener,
) {

    /** One card a vacancy, numbered from 1; [onVacancyCardShown] gets a card's vacancy id, request id and source. */
    fun buildCards(
        list: List<SmallVacancy>,
        hideSwipeListener: (VacancyCardUiModel) -> Unit,
        onVacancyCardShown: (String, String, String) -> Unit,
    ): List<CellModel> = list.mapIndexed { index, vacancy ->
        val card = vacancyCardConverter.convertWithBrandCoverCompose(
            item = vacancy,
            clickListener = clickListener,
            hasAuthData = norleTecDataInteractor.isAuthorized(),
            vacancyPosition = index + 1,
            isSnippetEnabled = false,
            hhtmSource = HhtmContext.VACANCY.hhLabel,
            onVacancyCardShown = { vacancyId, requestId, hhtmSource -> onVacancyCardShown(vacancyId, requestId.orEmpty(), hhtmSource) },
        )
        (card as? VacancyCardUiComposeModel)
            ?.let { composeCard -> VacancySwipeToHideModel(composeCard) { hideSwipeListener(composeCard.vacancyCardUiModel) } }
            ?: card
    }
}
