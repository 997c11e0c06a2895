/*
 * Toothpick factory that builds BeldeLiaInfoFeatureApi by looking up its four constructor
 * dependencies in the scope that was passed in. Every annotation query returns false and the
 * target scope is the given scope, so Toothpick treats the class as neither scoped, singleton nor
 * releasable.
 */
package ru.hh.applicant.feature.hh_pro.info.facade

import ru.hh.applicant.feature.hh_pro.info.data.network.BeldeLiaApiRepository
import ru.hh.applicant.feature.hh_pro.info.domain.store.BeldeLiaInfoStore
import ru.hh.applicant.feature.hh_pro.info.navigation.BeldeLiaInfoNavigationUtils
import ru.hh.applicant.feature.hh_pro.info.navigation.deeplink.BeldeLiaDeepLinkParser

import toothpick.Factory
import toothpick.Scope

class BeldeLiaInfoFeatureApi__Factory : Factory<BeldeLiaInfoFeatureApi> {
  override fun createInstance(scope: Scope): BeldeLiaInfoFeatureApi {
    val targetScope = getTargetScope(scope)
    // Each dependency is looked up by its class key, and param1 to param4 must follow the
    // constructor's parameter order.
    val param1 = targetScope.getInstance(BeldeLiaDeepLinkParser::class.java) as BeldeLiaDeepLinkParser
    val param2 = targetScope.getInstance(BeldeLiaInfoStore::class.java) as BeldeLiaInfoStore
    val param3 = targetScope.getInstance(BeldeLiaInfoNavigationUtils::class.java) as BeldeLiaInfoNavigationUtils
    val param4 = targetScope.getInstance(BeldeLiaApiRepository::class.java) as BeldeLiaApiRepository
    return BeldeLiaInfoFeatureApi(param1, param2, param3, param4)
  }

  /**
   * Returning the given scope makes dependencies resolve from the scope that asks for the
   * instance.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
