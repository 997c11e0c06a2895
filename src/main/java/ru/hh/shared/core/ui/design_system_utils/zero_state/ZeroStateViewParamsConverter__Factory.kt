/*
 * Toothpick's factory for ZeroStateViewParamsConverter. createInstance looks up ResourceSource in
 * the scope it was asked in and passes it to the constructor.
 */
package ru.hh.shared.core.ui.design_system_utils.zero_state

import toothpick.Factory
import toothpick.Scope

/**
 * The suppressions only silence warnings about the explicit public modifier and deprecated use.
 * They do nothing at run time.
 */
@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ZeroStateViewParamsConverter__Factory : Factory<ru.hh.shared.core.ui.design_system_utils.zero_state.ZeroStateViewParamsConverter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.core.ui.design_system_utils.zero_state.ZeroStateViewParamsConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java) as ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
    return ru.hh.shared.core.ui.design_system_utils.zero_state.ZeroStateViewParamsConverter(param1)
  }

  /**
   * Like the other flags, this is false. The converter belongs to no scope and is not kept as a
   * singleton or marked releasable.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
