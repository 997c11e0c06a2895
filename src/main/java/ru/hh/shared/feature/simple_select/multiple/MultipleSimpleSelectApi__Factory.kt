/*
 * Creates MultipleSimpleSelectApi for Toothpick from SelectInternalPublisher and
 * SelectInternalDeps, both resolved in the requesting scope. All flags are false, so the instance
 * is unscoped and is not cached by a singleton binding.
 */
package ru.hh.shared.feature.simple_select.multiple

import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher
import selectdeps.SelectInternalDeps
import toothpick.Factory
import toothpick.Scope

class MultipleSimpleSelectApi__Factory : Factory<MultipleSimpleSelectApi> {
  override fun createInstance(scope: Scope): MultipleSimpleSelectApi {
    val targetScope = getTargetScope(scope)
    // The publisher the API gets is the one bound in this scope chain, so show and observeResult
    // share it.
    return MultipleSimpleSelectApi((targetScope.getInstance(SelectInternalPublisher::class.java) as SelectInternalPublisher), (targetScope.getInstance(SelectInternalDeps::class.java) as SelectInternalDeps))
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

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
