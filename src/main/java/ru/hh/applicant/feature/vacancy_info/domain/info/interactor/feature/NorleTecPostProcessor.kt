package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReloadingAfterAuthWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.CloseScreenEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.VacancyBarAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecState
import toothpick.InjectConstructor

/**
 * Emits a follow-up [ReloadingAfterAuthWish] wish for effects that should close the screen.
 */
@InjectConstructor
internal class NorleTecPostProcessor : Function3<VacancyBarAction, NorleTecEffect, NorleTecState, VacancyBarAction?> {
  /**
   * A non-null result is fed back into the feature as a new wish. Any effect that is a
   * CloseScreenEffect therefore triggers a ReloadingAfterAuthWish, while all other effects return null and
   * stop here.
   */
  override operator fun invoke(wish: VacancyBarAction, effect: NorleTecEffect, state: NorleTecState): VacancyBarAction? =
    when(effect) {
      is CloseScreenEffect -> ReloadingAfterAuthWish
      else -> null
    }
}
