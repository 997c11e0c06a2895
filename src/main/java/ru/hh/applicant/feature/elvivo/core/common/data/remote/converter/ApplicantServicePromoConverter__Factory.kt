/*
 * Toothpick factory that creates ApplicantServicePromoConverter from the image and info converters
 * found in the supplied scope, declaring no scope, singleton or releasable annotation.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import ru.hh.applicant.core.network_model.mapper.RemoteImageNetworkConverter

import toothpick.Factory
import toothpick.Scope

class ApplicantServicePromoConverter__Factory : Factory<ApplicantServicePromoConverter> { 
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
  override fun createInstance(scope: Scope): ApplicantServicePromoConverter {
    // The target scope is the given scope, so both converters must be resolvable there.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(RemoteImageNetworkConverter::class.java) as RemoteImageNetworkConverter
    val param2 = targetScope.getInstance(ApplicantServiceInfoConverter::class.java) as ApplicantServiceInfoConverter
    // Arguments follow the constructor order: the image converter first, then the info converter.
    return ApplicantServicePromoConverter(param1, param2)
  }
}
