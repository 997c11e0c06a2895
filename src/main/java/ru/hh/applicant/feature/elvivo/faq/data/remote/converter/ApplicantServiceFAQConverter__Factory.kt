/*
 * Builds ApplicantServiceFAQConverter for Toothpick by resolving the image converter and the two
 * list-item converters from the supplied scope and passing them in constructor order. All
 * annotation flags return false, so the converter is not marked singleton, scoped or releasable.
 */
package ru.hh.applicant.feature.elvivo.faq.data.remote.converter

import ru.hh.applicant.core.network_model.mapper.RemoteImageNetworkConverter
import toothpick.Factory
import toothpick.Scope

class ApplicantServiceFAQConverter__Factory : Factory<ApplicantServiceFAQConverter> {
  override fun createInstance(scope: Scope): ApplicantServiceFAQConverter {
    // Dependencies are looked up in the caller's scope, since getTargetScope returns it unchanged.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(RemoteImageNetworkConverter::class.java) as RemoteImageNetworkConverter
    val param2 = targetScope.getInstance(ApplicantServiceHowItWorksConverter::class.java) as ApplicantServiceHowItWorksConverter
    val param3 = targetScope.getInstance(ApplicantServiceFAQItemConverter::class.java) as ApplicantServiceFAQItemConverter
    return ApplicantServiceFAQConverter(
        param1,
        param2,
        param3
    )
  }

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
}
