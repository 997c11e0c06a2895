/*
 * Builds the vacancy screen's actor for Toothpick: createInstance takes the scope it is asked
 * from, fetches the actor's six dependencies from it and passes them to the constructor by
 * position.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.core.user_actions.interactor.ReadVacancyInteractor
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
import ru.hh.applicant.feature.vacancy_info.domain.negotiation.interactor.NegotiationListInteractor
import ru.hh.applicant.feature.vacancy_info.domain.views.VacancyViewsPrefStorage
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class NorleTecActor__Factory : Factory<NorleTecActor> {
  /**
   * The actor is built from the scope that asks for it, not moved to a parent or root scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With every flag false, the actor is unscoped: each createInstance call builds a new actor, and
   * none is cached or released.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): NorleTecActor {
    val targetScope = getTargetScope(scope)
    // The arguments are passed by position, so they must stay in the order of NorleTecActor's
    // constructor parameters.
    return NorleTecActor(
      targetScope.getInstance(VacancyParams::class.java),
      targetScope.getInstance(VacancyViewsPrefStorage::class.java),
      targetScope.getInstance(NorleTecDataInteractor::class.java),
      targetScope.getInstance(NegotiationListInteractor::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(ReadVacancyInteractor::class.java),
    )
  }
}
