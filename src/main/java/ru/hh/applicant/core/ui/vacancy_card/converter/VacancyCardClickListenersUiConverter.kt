/*
 * Wires a vacancy card's callbacks to a caller's listener, with one callback that goes to
 * analytics instead. Five click callbacks are method references bound to the given listener, and
 * onSkillsMatchShown calls it through a lambda. The error-cell click ignores the listener and
 * reports a skills-info click, using the item and hhtmSource captured when convert runs.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.ui.vacancy_card.analytics.VacancyCardAnalytics
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListeners
import toothpick.InjectConstructor

@InjectConstructor
class VacancyCardClickListenersUiConverter(
    private val vacancyCardAnalytics: VacancyCardAnalytics
) {

    fun convert(
        item: SmallVacancy,
        clickListener: VacancyCardClickListener,
        hhtmSource: String
    ): VacancyCardClickListeners =
        VacancyCardClickListeners(
            onVacancyCardClicked = clickListener::onVacancyCardClicked,
            onVacancyCardLongClicked = clickListener::onVacancyCardLongClicked,
            onFavoriteIconClicked = clickListener::onFavoriteIconClicked,
            onResponseClicked = clickListener::onResponseClicked,
            onContactsClicked = clickListener::onContactsClicked,
            onChatClicked = clickListener::onChatClicked,
            onSkillsMatchShown = { clickListener.onSkillsMatchShown() },
            onErrorCellClick = {
                vacancyCardAnalytics.trackSkillsInfoClick(
                    vacancyId = item.id,
                    percentageString = item.skillsMatchInfo?.matchPercentage.toString(),
                    hhtmSource = hhtmSource
                )
            }
        )
}
