/*
 * Holds the click handlers of the vacancy response bar. The response, chat and hidden-response
 * clicks each send one action intent to NorleTecAggregator. The "more" click skips the aggregator.
 * It pushes a NorleTecActionsScreen onto the StackNavContainer, filled with the actions that
 * NorleTecActionsConverter builds for the vacancy id from VacancyParams.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HiddenResponseAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenChatAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.SendResumeWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.NorleTecActionsConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.vacancy_info_actions.NorleTecActionsScreen
import toothpick.InjectConstructor

/**
 * Класс для хранения клик-листнеров из респонс бара
 */

@InjectConstructor
class VacancyResponseBarClickListener(
    private val params: VacancyParams,
    private val analytics: NorleTecAnalytics,
    private val navigation: StackNavContainer,
    private val aggregator: NorleTecAggregator,
    private val converter: NorleTecActionsConverter
) {
    val responseClick: () -> Unit = { aggregator.accept(NorleTecAggregator.Intent.ActionIntent(SendResumeWish)) }
    val openChatClick: () -> Unit = { aggregator.accept(NorleTecAggregator.Intent.ActionIntent(OpenChatAction)) }
    /**
     * anotherResumeActions is called on every press, so the screen gets the converter's output at
     * that moment.
     */
    val moreClick: () -> Unit = { navigation.forward(NorleTecActionsScreen(converter.anotherResumeActions(params.vacancyId))) }
    /**
     * Analytics is logged before the intent is sent. HiddenResponseAction is constructed anew on
     * each click, unlike the other actions, which are used without a constructor call.
     */
    val hiddenResponseClick: () -> Unit = {
        analytics.logVacancyQuestionResponse()
        aggregator.accept(NorleTecAggregator.Intent.ActionIntent(HiddenResponseAction()))
    }
}
