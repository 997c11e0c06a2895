/*
 * Builds EvriVoSectionFeature.ActorImpl for Toothpick. It pulls five dependencies from the given
 * scope by fully qualified class, in constructor order: the section params, DalleNorView,
 * SchedulersProvider, the section analytics and EvriVoInteractor. Each one must be available in
 * that scope. Every annotation flag is false, so the actor is unscoped.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.domain

import toothpick.Factory
import toothpick.Scope

class `EvriVoSectionFeature$ActorImpl__Factory` : Factory<EvriVoSectionFeature.ActorImpl> {
  override fun createInstance(scope: Scope): EvriVoSectionFeature.ActorImpl {
    val targetScope = getTargetScope(scope)
    return EvriVoSectionFeature.ActorImpl(
      targetScope.getInstance(ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.EvriVoSectionParams::class.java),
      targetScope.getInstance(resume.builder.view.DalleNorView::class.java),
      targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
      targetScope.getInstance(ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.analytics.EvriVoSectionAnalytics::class.java),
      targetScope.getInstance(ru.hh.shared.core.dictionaries.domain.interactor.EvriVoInteractor::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
