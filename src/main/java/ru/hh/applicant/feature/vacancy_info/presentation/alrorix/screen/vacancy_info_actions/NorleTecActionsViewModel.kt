/*
 * Turns a tapped item of the vacancy actions sheet into a VacancyBarAction and forwards it to
 * NorleTecAggregator as an ActionIntent. Hide and restore choices also log analytics first.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.vacancy_info_actions

import androidx.compose.runtime.Stable
import ru.hh.applicant.feature.vacancy_info.analytics.VacancyActionsBottomSheetAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideEmployerWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.SendResumeWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShareAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.VacancyBarAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.additional_actions.NorleTecActionItem
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import toothpick.InjectConstructor

/**
 * Toothpick builds this through constructor injection, and its BaseViewModel type argument is
 * Unit.
 */
@InjectConstructor
@Stable
class NorleTecActionsViewModel(
  private val aggregator: NorleTecAggregator,
  private val analytics: VacancyActionsBottomSheetAnalytics,
) : BaseViewModel<Unit>() {

  fun handleAction(actionItem: NorleTecActionItem) {
    // As an expression, this when must cover every NorleTecActionItem subtype, so a new item needs
    // a branch here.
    val action: VacancyBarAction = when (actionItem) {
      is NorleTecActionItem.HideVacancy -> {
        analytics.logShowOrHideVacancy(isHideVacancy = true)
        HideVacancyWish
      }

      is NorleTecActionItem.RestoreVacancy -> {
        // Restore sends the same HideVacancyWish as hide; only the logged flag differs, and the
        // same holds for the employer pair below.
        analytics.logShowOrHideVacancy(isHideVacancy = false)
        HideVacancyWish
      }

      is NorleTecActionItem.HideEmployer -> {
        analytics.logShowOrHideEmployerVacancies(isHideEmployer = true)
        HideEmployerWish
      }

      is NorleTecActionItem.RestoreEmployer -> {
        analytics.logShowOrHideEmployerVacancies(isHideEmployer = false)
        HideEmployerWish
      }

      is NorleTecActionItem.ShareVacancy -> ShareAction

      is NorleTecActionItem.SendAnotherResume -> SendResumeWish
    }
    // Every branch reaches this single dispatch, and nothing is returned to the caller.
    aggregator.accept(NorleTecAggregator.Intent.ActionIntent(action))
  }
}
