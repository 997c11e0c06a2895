/*
 * Builds the any-job screen's feature for the Toothpick dependency injector. Each call takes the
 * screen parameters, position suggest repository, builder view and schedulers from the given scope
 * and makes a new feature, and its bootstrapper asks for suggestions at once.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.domain

import resume.builder.view.ResumeBuilderView
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreenParams
import ru.hh.applicant.feature.suggestions.position.repository.PositionSuggestRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class AnyJobScreenFeature__Factory : Factory<AnyJobScreenFeature> {
 override fun createInstance(scope: Scope): AnyJobScreenFeature {
  val scope = getTargetScope(scope)
  val param1 = scope.getInstance(AnyJobScreenParams::class.java)
  val param2 = scope.getInstance(PositionSuggestRepository::class.java)
  val param3 = scope.getInstance(ResumeBuilderView::class.java)
  val param4 = scope.getInstance(SchedulersProvider::class.java)
  // The arguments must keep the feature's constructor order: parameters, repository, builder view,
  // schedulers.
  return AnyJobScreenFeature(param1, param2, param3, param4)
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
