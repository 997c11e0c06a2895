/*
 * Builds ApplicantServiceFAQRepository for Toothpick by resolving its four dependencies from the
 * scope it is given and passing them to the constructor. Every annotation flag returns false and
 * the target scope is the incoming scope, so nothing here marks the repository as singleton,
 * scoped or releasable.
 */
package ru.hh.applicant.feature.elvivo.faq.data

import ru.hh.applicant.feature.elvivo.faq.data.remote.ApplicantServiceFAQApi
import ru.hh.applicant.feature.elvivo.faq.data.remote.converter.ApplicantServiceFAQConverter
import state.check.ConnectionStateCheck as ConnectionSource
import ru.hh.shared.core.data_source.region.CountryHostSource
import toothpick.Factory
import toothpick.Scope

class ApplicantServiceFAQRepository__Factory : Factory<ApplicantServiceFAQRepository> {
  override fun createInstance(scope: Scope): ApplicantServiceFAQRepository {
    // Dependencies are looked up in whatever getTargetScope returns, which is the caller's scope
    // unchanged.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ApplicantServiceFAQApi::class.java) as ApplicantServiceFAQApi
    val param2 = targetScope.getInstance(ApplicantServiceFAQConverter::class.java) as ApplicantServiceFAQConverter
    val param3 = targetScope.getInstance(CountryHostSource::class.java) as CountryHostSource
    // param1 to param4 follow the constructor's parameter order, and the alias ConnectionSource
    // makes ConnectionStateCheck the lookup key for the last one.
    val param4 = targetScope.getInstance(ConnectionSource::class.java) as ConnectionSource
    return ApplicantServiceFAQRepository(
        param1,
        param2,
        param3,
        param4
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
