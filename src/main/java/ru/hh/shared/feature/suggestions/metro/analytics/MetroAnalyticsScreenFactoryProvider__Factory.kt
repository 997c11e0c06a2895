/*
 * Toothpick factory that builds MetroAnalyticsScreenFactoryProvider from a
 * ChooseMetroAndLineParams instance. Those params must be resolvable from the scope passed in.
 * Every annotation flag is false, so nothing is scoped or cached by this factory.
 */
package ru.hh.shared.feature.suggestions.metro.analytics

import ru.hh.shared.feature.suggestions.metro.facade.model.ChooseMetroAndLineParams
import toothpick.Factory
import toothpick.Scope

class MetroAnalyticsScreenFactoryProvider__Factory : Factory<MetroAnalyticsScreenFactoryProvider> {
  override fun createInstance(scope: Scope): MetroAnalyticsScreenFactoryProvider {
    val targetScope = getTargetScope(scope)
    // The params are the only constructor argument and are resolved from the target scope, which
    // is the given scope itself.
    return MetroAnalyticsScreenFactoryProvider(targetScope.getInstance(ChooseMetroAndLineParams::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
