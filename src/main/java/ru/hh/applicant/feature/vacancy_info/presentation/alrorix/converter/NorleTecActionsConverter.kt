/*
 * Builds the parameter objects for a vacancy's action menus. Each public method wraps a list of
 * action items together with the vacancy id and an HhtmContext tag. Private helpers pick the hide
 * or restore variant of an action from a boolean flag.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.additional_actions.NorleTecActionItem
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.additional_actions.NorleTecActionsParams
import toothpick.InjectConstructor

@InjectConstructor
class NorleTecActionsConverter {

    /**
     * A blacklisted employer gets RestoreEmployer, and any other case gets HideEmployer;
     * vacancyHideAction below follows the same rule for the vacancy.
     */
    private fun employerBlacklistAction(isEmployerBlackListed: Boolean): NorleTecActionItem = when(isEmployerBlackListed) {
        true -> NorleTecActionItem.RestoreEmployer()
        else -> NorleTecActionItem.HideEmployer()
    }

    private fun vacancyHideAction(isVacancyHidden: Boolean): NorleTecActionItem = when(isVacancyHidden) {
        true -> NorleTecActionItem.RestoreVacancy()
        else -> NorleTecActionItem.HideVacancy()
    }

    /**
     * withSharingAction has a default but sits before vacancyId, so callers can only leave it out
     * by passing vacancyId by name.
     */
    fun buildActions(
        isVacancyHidden: Boolean,
        isEmployerBlackListed: Boolean,
        withSharingAction: Boolean = false,
        vacancyId: String
    ) = NorleTecActionsParams(
        buildList {
            // The order is fixed as vacancy action, then employer action, then an optional share,
            // so the list always holds two or three items.
            add(vacancyHideAction(isVacancyHidden))
            add(employerBlacklistAction(isEmployerBlackListed))
            if (withSharingAction) add(NorleTecActionItem.ShareVacancy())
        },
        vacancyId,
        HhtmContext.VACANCY_HIDE_BOTTOMSHEET
    )

    fun anotherResumeActions(vacancyId: String) = NorleTecActionsParams(
        listOf(NorleTecActionItem.SendAnotherResume()),
        vacancyId,
        HhtmContext.VACANCY_ANOTHER_RESUME
    )
}
