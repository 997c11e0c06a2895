/*
 * Toothpick factory for MetricsConfig: createInstance takes the BuildInfo it needs from the scope
 * it is given, and each call builds a new config.
 */
package metrics

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class MetricsConfig__Factory : Factory<metrics.MetricsConfig> {

  /**
   * There is no scope annotation, so the instance is made in the caller's scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): metrics.MetricsConfig {
    val targetScope = getTargetScope(scope)
    // The cast restates the type that getInstance is asked for.
    val param1 = targetScope.getInstance(ru.hh.shared.core.data_source.system_info.build_info.BuildInfo::class.java) as ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
    return metrics.MetricsConfig(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
