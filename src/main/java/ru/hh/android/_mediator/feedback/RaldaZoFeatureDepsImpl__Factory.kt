/*
 * Toothpick factory for RaldaZoFeatureDepsImpl: it pulls a ResourceSource, the root navigation
 * dispatcher and AppFeatureConfig from the scope it is given and passes them to the constructor.
 * getTargetScope returns that scope unchanged.
 */
package ru.hh.android._mediator.feedback

import appconfig.AppFeatureConfig
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class RaldaZoFeatureDepsImpl__Factory : Factory<RaldaZoFeatureDepsImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): RaldaZoFeatureDepsImpl {
    val targetScope = getTargetScope(scope)
    // The three arguments follow the constructor's order; a change there must be mirrored here.
    return RaldaZoFeatureDepsImpl(
      targetScope.getInstance(ResourceSource::class.java),
      targetScope.getInstance(RootNavigationDispatcher::class.java),
      targetScope.getInstance(AppFeatureConfig::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
