/*
 * Builds the any-job screen's view model for the Toothpick dependency injector from six instances
 * the given scope holds: the schedulers, the feature, its UI converter, the analytics, the screen
 * parameters and the builder view. No scope, singleton or releasable marking is declared, so each
 * call makes a new view model.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation

import resume.builder.view.ResumeBuilderView
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.analytics.AnyJobScreenAnalytics
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.domain.AnyJobScreenFeature
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.converter.AnyJobScreenUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class AnyJobScreenViewModel__Factory : Factory<AnyJobScreenViewModel> {
 override fun createInstance(scope: Scope): AnyJobScreenViewModel {
  val scope = getTargetScope(scope)
  val param1 = scope.getInstance(SchedulersProvider::class.java)
  val param2 = scope.getInstance(AnyJobScreenFeature::class.java)
  val param3 = scope.getInstance(AnyJobScreenUiConverter::class.java)
  val param4 = scope.getInstance(AnyJobScreenAnalytics::class.java)
  val param5 = scope.getInstance(AnyJobScreenParams::class.java)
  val param6 = scope.getInstance(ResumeBuilderView::class.java)
  // The arguments must stay in the view model's constructor order, because each one is passed by
  // position.
  return AnyJobScreenViewModel(param1, param2, param3, param4, param5, param6)
 }

 override fun getTargetScope(scope: Scope): Scope {
  return scope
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

 override fun hasProvidesReleasableAnnotation(): Boolean {
  return false
 }

 override fun hasProvidesSingletonAnnotation(): Boolean {
  return false
 }
}
