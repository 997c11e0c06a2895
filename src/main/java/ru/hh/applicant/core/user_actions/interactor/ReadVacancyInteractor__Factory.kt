/*
 * Builds a ReadVacancyInteractor for Toothpick from the ReadVacancyRepository found in the given
 * scope. getTargetScope returns that scope unchanged, and every annotation flag is false, so no
 * scope or single instance is requested.
 */
package ru.hh.applicant.core.user_actions.interactor

import ru.hh.applicant.core.user_actions.repository.ReadVacancyRepository
import toothpick.Factory
import toothpick.Scope

class ReadVacancyInteractor__Factory : Factory<ReadVacancyInteractor> {
  override fun createInstance(scope: Scope): ReadVacancyInteractor {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ReadVacancyRepository::class.java) as ReadVacancyRepository
    // The repository is the interactor's sole constructor argument.
    return ReadVacancyInteractor(
        param1
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false
}
