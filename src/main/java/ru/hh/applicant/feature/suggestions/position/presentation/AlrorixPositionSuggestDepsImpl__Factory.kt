/*
 * Builds an AlrorixPositionSuggestDepsImpl for the Toothpick container. It looks up four
 * dependencies in the given scope and passes them in constructor order: the resource source, the
 * position change publisher, the profession suggest repository and the resume titles dictionary
 * interactor.
 */
package ru.hh.applicant.feature.suggestions.position.presentation

import toothpick.Factory
import toothpick.Scope

internal class AlrorixPositionSuggestDepsImpl__Factory : Factory<AlrorixPositionSuggestDepsImpl> {
  override fun createInstance(scope: Scope): AlrorixPositionSuggestDepsImpl {
    // Lookups use whatever getTargetScope returns, which here is the caller's scope unchanged.
    val targetScope = getTargetScope(scope)
    return AlrorixPositionSuggestDepsImpl(
        targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java)
        , targetScope.getInstance(ru.hh.applicant.feature.suggestions.position.facade.PositionChangePublisher::class.java)
        , targetScope.getInstance(ru.hh.applicant.feature.suggestions.position.repository.ProfessionSuggestRepository::class.java)
        , targetScope.getInstance(ru.hh.shared.core.dictionaries.domain.interactor.ResumeTitlesDictionaryInteractor::class.java)
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All five annotation flags return false, so the container gets no singleton, releasable or
   * scope marking for this binding.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
