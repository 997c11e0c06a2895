/*
 * Builds the store's BootstrapperImpl for Toothpick and supplies the schedulers provider, the
 * feature dependencies and the country code source that it watches to trigger reloads. All three
 * come from the requesting scope and are passed in constructor order. With every annotation check
 * false, the bootstrapper is unscoped, so each request for it yields a new instance.
 */
package ru.hh.applicant.feature.hh_pro.info.domain.store

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
@StabilityInferred(parameters = 1)
public class `BeldeLiaInfoStore$BootstrapperImpl__Factory` : Factory<BeldeLiaInfoStore.BootstrapperImpl> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): BeldeLiaInfoStore.BootstrapperImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies::class.java)
    val param3 = targetScope.getInstance(ru.hh.shared.core.data_source.region.CountryCodeSource::class.java)
    return BeldeLiaInfoStore.BootstrapperImpl(param1, param2, param3)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
