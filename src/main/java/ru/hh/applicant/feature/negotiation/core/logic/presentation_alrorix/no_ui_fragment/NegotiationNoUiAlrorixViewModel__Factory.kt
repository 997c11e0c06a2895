/*
 * Builds the no-UI response view model for Toothpick from the RespondHandler, the stack's
 * navigation container and the vacancy screen navigator found in the given scope. Each call
 * creates a new view model, so a response waiting on a test alert is kept by that instance alone.
 */
package ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.no_ui_fragment

import com.github.terrakok.modo.stack.StackNavContainer
import toothpick.Factory
import toothpick.Scope
import vacancy.api.RespondHandler
import vacancy.api.VacancyScreenNavigator

class NegotiationNoUiAlrorixViewModel__Factory : Factory<NegotiationNoUiAlrorixViewModel> {

  override fun createInstance(scope: Scope): NegotiationNoUiAlrorixViewModel {
    val targetScope = getTargetScope(scope)
    // The scope must provide a StackNavContainer, because the view model forwards its interview
    // test alerts into it.
    return NegotiationNoUiAlrorixViewModel(
      targetScope.getInstance(RespondHandler::class.java),
      targetScope.getInstance(StackNavContainer::class.java),
      targetScope.getInstance(VacancyScreenNavigator::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
