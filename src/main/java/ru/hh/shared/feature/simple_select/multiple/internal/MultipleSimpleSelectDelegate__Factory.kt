/*
 * Toothpick factory for MultipleSimpleSelectDelegate, taking its SelectParams and
 * SelectInternalPublisher from the asking scope.
 */
package ru.hh.shared.feature.simple_select.multiple.internal

import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import toothpick.Factory
import toothpick.Scope

internal class MultipleSimpleSelectDelegate__Factory : Factory<MultipleSimpleSelectDelegate> {
  /**
   * Both values come from the scope passed in, since getTargetScope returns it unchanged;
   * SelectParams has no fallback, so that scope or a parent must bind it.
   */
  override fun createInstance(scope: Scope): MultipleSimpleSelectDelegate {
    val targetScope = getTargetScope(scope)
    return MultipleSimpleSelectDelegate(
      targetScope.getInstance(SelectParams::class.java),
      targetScope.getInstance(SelectInternalPublisher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
