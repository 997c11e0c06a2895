/*
 * Builds a SubrolesRelationViewModel for Toothpick. It resolves six dependencies from the given
 * scope, one lookup per constructor parameter, and passes them in that order. getTargetScope
 * returns the scope it receives, and every annotation flag reports false, so Toothpick neither
 * caches nor releases the result. Each createInstance call therefore constructs a new view model.
 */
package ru.hh.subroles_prediction.presentation

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.converters.SnackErrorMessageConverter
import ru.hh.subroles_prediction.domain.SubrolesRelationFeature
import ru.hh.subroles_prediction.facade.SubrolesPredictionDeps
import ru.hh.subroles_prediction.presentation.model.SubrolesRelationUiConverter
import toothpick.Factory
import toothpick.Scope

class SubrolesRelationViewModel__Factory : Factory<SubrolesRelationViewModel> {

  override fun createInstance(scope: Scope): SubrolesRelationViewModel {
    // Every lookup goes through the scope passed in, so each dependency type must be bound where
    // that scope can reach it, or getInstance fails.
    val targetScope = getTargetScope(scope)
    val parentScopeInstance0 = targetScope.getInstance(SchedulersProvider::class.java)
    val parentScopeInstance1 = targetScope.getInstance(SubrolesRelationUiConverter::class.java)
    val parentScopeInstance2 = targetScope.getInstance(SnackErrorMessageConverter::class.java)
    val parentScopeInstance3 = targetScope.getInstance(SubrolesRelationFeature::class.java)
    val parentScopeInstance4 = targetScope.getInstance(StackNavContainer::class.java)
    val parentScopeInstance5 = targetScope.getInstance(SubrolesPredictionDeps::class.java)
    // The arguments are positional, so they must follow the view model constructor's parameter
    // order exactly.
    return SubrolesRelationViewModel(parentScopeInstance0, parentScopeInstance1, parentScopeInstance2, parentScopeInstance3, parentScopeInstance4, parentScopeInstance5)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
