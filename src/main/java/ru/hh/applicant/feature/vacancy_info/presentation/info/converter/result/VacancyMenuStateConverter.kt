/*
 * Decides which toolbar menu actions are visible for a vacancy, from its premium,
 * blacklisted-employer, remote, hidden and closed flags. Sign out is always visible.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import ru.hh.applicant.core.model.vacancy.FullVacancy
import toothpick.InjectConstructor
import uimodel.ToolbarMenuVisibilityState

@InjectConstructor
class VacancyMenuStateConverter {

  /**
   * True only when the vacancy type id is exactly "closed"; a missing type or id gives false.
   */
  private val FullVacancy.isClosed: Boolean
    get() = !vacancyType?.id.isNullOrBlank() && vacancyType?.id == "closed"

  fun convert(item: FullVacancy): ToolbarMenuVisibilityState {
    // Premium vacancies and blacklisted employers hide "add to favorites" and show "dislike";
    // otherwise it is the reverse, so exactly one of the two is visible.
    val isUnavailableVacancy = item.isPremium || item.employer.isBlacklisted
    return ToolbarMenuVisibilityState(
        isAddToFavoritesVisible = !isUnavailableVacancy,
        isDislikeVisible = isUnavailableVacancy,
        isShareVisible = !(item.isRemote || item.isHidden || item.isClosed),
        isSignInVisible = item.isRemote,
        isSignOutVisible = true
    )
  }

}
