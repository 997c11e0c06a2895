/*
 * Builds BeldeLiaInfoStore for Toothpick by resolving the schedulers provider, API repository,
 * bootstrapper and feature dependencies from the requesting scope and passing them in constructor
 * order. Since every annotation flag is false, the binding is unscoped, so each request creates a
 * new store together with its own bootstrapper.
 */
package ru.hh.applicant.feature.hh_pro.info.domain.store

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
@StabilityInferred(parameters = 1)
public class BeldeLiaInfoStore__Factory : Factory<BeldeLiaInfoStore> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): BeldeLiaInfoStore {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java)
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.data.network.BeldeLiaApiRepository::class.java)
    // The bootstrapper is itself resolved through Toothpick, so its own factory supplies its
    // dependencies from this same scope.
    val param3 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.domain.store.BeldeLiaInfoStore.BootstrapperImpl::class.java)
    val param4 = targetScope.getInstance(ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies::class.java)
    return BeldeLiaInfoStore(param1, param2, param3, param4)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
