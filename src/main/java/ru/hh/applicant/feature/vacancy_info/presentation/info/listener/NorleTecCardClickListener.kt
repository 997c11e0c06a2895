package ru.hh.applicant.feature.vacancy_info.presentation.info.listener

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ChangeSimilarVacancyFavoriteWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.op.OperationType
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import toothpick.InjectConstructor
import vacancy.api.VacancyScreenNavigator

/**
 * The cards of the vacancies recommended below the vacancy: a tap opens one, its star adds it to the favorites or
 * takes it out (through the vacancy's feature), its chats open through the screen's navigator.
 */
@InjectConstructor
class NorleTecCardClickListener(
    private val norleTecAggregator: NorleTecAggregator,
    private val navigator: VacancyScreenNavigator,
) : VacancyCardClickListener {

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
