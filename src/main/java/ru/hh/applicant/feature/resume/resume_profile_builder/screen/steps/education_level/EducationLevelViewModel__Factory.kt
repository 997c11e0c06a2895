/*
 * Toothpick factory that builds EducationLevelViewModel from four dependencies looked up in the
 * scope it is given. getTargetScope returns that scope unchanged, and every annotation flag
 * returns false, so no scope, singleton or releasable behaviour is declared for the view model.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level

import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditAggregator
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level.converter.EducationLevelUiStateConverter
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.rx.SchedulersProvider

import toothpick.Factory
import toothpick.Scope

public class EducationLevelViewModel__Factory : Factory<EducationLevelViewModel> {
  override public fun getTargetScope(scope: Scope): Scope = scope

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): EducationLevelViewModel {
    val targetScope = getTargetScope(scope)
    // All four dependencies are fetched before the constructor runs, so a lookup that fails stops
    // creation before any view model exists.
    val dictionaryInteractor = targetScope.getInstance(DictionaryInteractor::class.java)
    val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
    val aggregator = targetScope.getInstance(ResumeProfileEditAggregator::class.java)
    val converter = targetScope.getInstance(EducationLevelUiStateConverter::class.java)
    // Arguments are passed by position, so their order must match the EducationLevelViewModel
    // constructor: dictionary interactor, schedulers provider, aggregator, converter.
    return EducationLevelViewModel(dictionaryInteractor, schedulersProvider, aggregator,
        converter)
  }
}
