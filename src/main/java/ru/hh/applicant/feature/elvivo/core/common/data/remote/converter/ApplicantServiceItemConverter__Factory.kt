/*
 * Toothpick factory that builds ApplicantServiceItemConverter by fetching its three converter
 * dependencies from the scope it is given. Every has...Annotation check returns false, so no
 * singleton, releasable or scope flag is declared.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import ru.hh.applicant.core.network_model.mapper.RemoteImageNetworkConverter

import toothpick.Factory
import toothpick.Scope

class ApplicantServiceItemConverter__Factory : Factory<ApplicantServiceItemConverter> { 
  /**
   * Returns the passed scope unchanged, so dependencies are looked up in the caller's scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun createInstance(scope: Scope): ApplicantServiceItemConverter {
    val targetScope = getTargetScope(scope)
    // param1 to param3 must follow the constructor parameter order: price, image, order.
    val param1 = targetScope.getInstance(ApplicantServicePriceConverter::class.java) as ApplicantServicePriceConverter
    val param2 = targetScope.getInstance(RemoteImageNetworkConverter::class.java) as RemoteImageNetworkConverter
    val param3 = targetScope.getInstance(ApplicantServiceOrderConverter::class.java) as ApplicantServiceOrderConverter
    return ApplicantServiceItemConverter(param1, param2, param3)
  }
}
