/*
 * Builds a LanguageLevelRepository for Toothpick from the DictionaryInteractor it resolves in the
 * scope it is given. All the annotation flags return false, so nothing marks the instance as
 * scoped, singleton or releasable.
 */
package ru.hh.applicant.core.common.model.dictionaries.reference.languagelevel

import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import toothpick.Factory
import toothpick.Scope

class LanguageLevelRepository__Factory : Factory<LanguageLevelRepository> {
  override fun createInstance(scope: Scope): LanguageLevelRepository {
    // Resolves from the given scope directly, which is also the target scope.
    return LanguageLevelRepository(scope.getInstance(DictionaryInteractor::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
