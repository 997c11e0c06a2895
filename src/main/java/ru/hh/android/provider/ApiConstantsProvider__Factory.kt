/*
 * Builds an ApiConstantsProvider for Toothpick: createInstance resolves the AppFeatureConfig from
 * the scope it is given and passes it to the constructor. All five annotation flags return false,
 * so nothing marks the instance as scoped, singleton or releasable.
 */
package ru.hh.android.provider

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ApiConstantsProvider__Factory : Factory<ru.hh.android.provider.ApiConstantsProvider> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android.provider.ApiConstantsProvider {
    val targetScope = getTargetScope(scope)
    // The cast only restates the type, since getInstance already returns the class it is asked
    // for.
    val param1 = targetScope.getInstance(appconfig.AppFeatureConfig::class.java) as appconfig.AppFeatureConfig
    return ru.hh.android.provider.ApiConstantsProvider(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
