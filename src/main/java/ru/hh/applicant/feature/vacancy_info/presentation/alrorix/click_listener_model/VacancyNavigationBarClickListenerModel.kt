/*
 * Turns vacancy navigation bar clicks into intents for NorleTecAggregator. An action id string is
 * mapped through VacancyNavigationBarAction to a hide, share or favorite action, and that action
 * is sent from inside withNorleTecSuccessState. The ellipsis click sends OverflowAction directly.
 * Both listeners are vals holding lambdas, so each instance keeps the same function objects, which
 * fits its @Stable marking.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import androidx.compose.runtime.Stable
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OverflowAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShareAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ChangeVacancyFavoriteWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import toothpick.InjectConstructor

/**
 * Класс для хранения клик-листенеров из VacancyNavigationBar
 */

@Stable
@InjectConstructor
class VacancyNavigationBarClickListenerModel(
    private val aggregator: NorleTecAggregator
) {
    /**
     * actionId must be the exact name of a VacancyNavigationBarAction constant, such as
     * "SHARE_BUTTON_ID". valueOf throws IllegalArgumentException for any other string.
     */
    val onActionClicked: (String) -> Unit = { actionId ->
        aggregator.withNorleTecSuccessState {
            aggregator.accept(
                NorleTecAggregator.Intent.ActionIntent(
                    when (VacancyNavigationBarAction.valueOf(actionId)) {
                        VacancyNavigationBarAction.HIDE_BUTTON_ID -> HideAction
                        VacancyNavigationBarAction.SHARE_BUTTON_ID -> ShareAction
                        VacancyNavigationBarAction.FAVORITE_BUTTON_ID -> ChangeVacancyFavoriteWish
                    }
                )
            )
        }
    }

    /**
     * Unlike onActionClicked, this sends OverflowAction directly, without the
     * withNorleTecSuccessState wrapper.
     */
    val onEllipsisClicked: () -> Unit = {
        aggregator.accept(NorleTecAggregator.Intent.ActionIntent(OverflowAction))
    }
}
