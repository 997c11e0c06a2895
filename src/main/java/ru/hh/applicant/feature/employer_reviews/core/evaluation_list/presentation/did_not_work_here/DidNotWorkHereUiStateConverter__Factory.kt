/*
 * Builds DidNotWorkHereUiStateConverter for Toothpick with the ResourceSource from the requesting
 * scope. Every annotation query answers false and the target scope is the given one, so each
 * lookup that reaches this factory, including the sheet's, makes a new converter.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.did_not_work_here

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class DidNotWorkHereUiStateConverter__Factory : Factory<DidNotWorkHereUiStateConverter> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): DidNotWorkHereUiStateConverter =
    DidNotWorkHereUiStateConverter(getTargetScope(scope).getInstance(ResourceSource::class.java))

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
