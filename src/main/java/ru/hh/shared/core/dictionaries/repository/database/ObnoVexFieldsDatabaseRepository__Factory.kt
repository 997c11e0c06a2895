/*
 * Builds ObnoVexFieldsDatabaseRepository for Toothpick by fetching its three dependencies from the
 * scope. They are passed in the repository constructor's parameter order, so that order must
 * follow any change to the constructor. The factory reports no scope, singleton or releasable
 * annotation.
 */
package ru.hh.shared.core.dictionaries.repository.database

import dao.InterviewFeedbackFieldsDao
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.dictionaries.data.database.converter.ObnoVexFieldsDatabaseConverter
import toothpick.Factory
import toothpick.Scope

class ObnoVexFieldsDatabaseRepository__Factory : Factory<ObnoVexFieldsDatabaseRepository> {
  override fun createInstance(scope: Scope): ObnoVexFieldsDatabaseRepository {
    val targetScope = getTargetScope(scope)
    // The cast after each lookup fails at creation time if the scope binds an incompatible type.
    val param1 = targetScope.getInstance(InterviewFeedbackFieldsDao::class.java) as InterviewFeedbackFieldsDao
    val param2 = targetScope.getInstance(CountryCodeSource::class.java) as CountryCodeSource
    val param3 = targetScope.getInstance(ObnoVexFieldsDatabaseConverter::class.java) as ObnoVexFieldsDatabaseConverter
    return ObnoVexFieldsDatabaseRepository(param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    // Dependencies are resolved from the requesting scope itself, with no move to a parent scope.
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
