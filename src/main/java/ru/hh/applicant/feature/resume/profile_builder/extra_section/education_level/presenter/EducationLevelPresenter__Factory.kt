/*
 * Builds EducationLevelPresenter for Toothpick from the scope passed to createInstance. Its seven
 * constructor arguments, including the dictionary interactor, the row factory and the schedulers
 * provider, are looked up there in parameter order. Every annotation flag returns false, so the
 * presenter is neither scoped nor a singleton.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.education_level.presenter

import resume.builder.view.ResumeNavigationView
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.extra_section.education_level.facroty.EducationLevelUiItemFactory
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class EducationLevelPresenter__Factory : Factory<EducationLevelPresenter> {
  override fun createInstance(scope: Scope): EducationLevelPresenter {
    val targetScope = getTargetScope(scope)
    // The row factory is resolved like any other dependency, so its own factory has to be
    // reachable from this scope.
    return EducationLevelPresenter(
      targetScope.getInstance(ResumeNavigationView::class.java),
      targetScope.getInstance(ResumeConditions::class.java),
      targetScope.getInstance(DraftEditResumeInteractor::class.java),
      targetScope.getInstance(FieldErrorDefaultUiConverter::class.java),
      targetScope.getInstance(DictionaryInteractor::class.java),
      targetScope.getInstance(EducationLevelUiItemFactory::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
