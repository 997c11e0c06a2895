/*
 * Builds a ReadVacancyRepository for Toothpick by taking a VacancyReadDao from the given scope.
 * Every annotation flag is false, so no singleton, scope or releasable binding is declared.
 */
package ru.hh.applicant.core.user_actions.repository

import app.storage.dao.VacancyReadDao
import toothpick.Factory
import toothpick.Scope

class ReadVacancyRepository__Factory : Factory<ReadVacancyRepository> {
  override fun createInstance(scope: Scope): ReadVacancyRepository {
    // The caller's scope is used unchanged, so the DAO must be resolvable from it.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(VacancyReadDao::class.java) as VacancyReadDao
    return ReadVacancyRepository(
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
