package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import cells.CellModel
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardConverter
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ChangeSimilarVacancyFavoriteWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.op.OperationType
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.vacancy.alrorix.cell.card.VacancySwipeToHideModel
import ru.hh.shared.core.vacancy.card.ui.cells.VacancyCardUiComposeModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel
import toothpick.InjectConstructor
import vacancy.api.VacancyScreenNavigator

/**
 * The cards of the vacancies below the vacancy: a tap opens one, its star adds it to the favorites or takes it out
 * (through the vacancy's feature), its chats open through the screen's navigator, and a swipe hides it.
 */
@InjectConstructor
class VacancyCardListCellConverter(
    private val vacancyCardConverter: VacancyCardConverter,
    private val norleTecDataInteractor: NorleTecDataInteractor,
    private val norleTecAggregator: NorleTecAggregator,
    private val navigator: VacancyScreenNavigator,
) {

    private val clickListener = object : VacancyCardClickListener {
        override fun onVacancyCardClicked(data: VacancyCardClickData) =
            navigator.handleCardClick(data, HhtmLabel(HhtmContext.VACANCY))

        override fun onFavoriteIconClicked(vacancyId: String, isFavorite: Boolean, advContext: String?, isFromRecommendedVacancy: Boolean) {
            val operation = if (isFavorite) OperationType.REMOVE else OperationType.ADD
            norleTecAggregator.accept(
                NorleTecAggregator.Intent.ActionIntent(ChangeSimilarVacancyFavoriteWish(vacancyId, operation, RequestDataModel.empty()))
            )
        }

        override fun onChatClicked(chats: List<ChatInfo>) = navigator.showChats(chats)
    }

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
