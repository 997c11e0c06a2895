/*
 * Toothpick factory that builds CareerFeature by resolving its actor, reducer, bootstrapper, news
 * publisher, prefs storage and CareerDeps from the scope it is given.
 */
package ru.hh.applicant.feature.career.domain.main

import ru.hh.applicant.feature.career.data.prefs.CareerPrefsStorage
import ru.hh.applicant.feature.career.facade.CareerDeps
import toothpick.Factory
import toothpick.Scope

class CareerFeature__Factory : Factory<CareerFeature> {
  override fun createInstance(scope: Scope): CareerFeature {
    val targetScope = getTargetScope(scope)
    // Arguments are resolved in CareerFeature's constructor order, so the two must change
    // together.
    return CareerFeature(targetScope.getInstance(CareerFeature.ActorImpl::class.java), targetScope.getInstance(CareerFeature.ReducerImpl::class.java), targetScope.getInstance(CareerFeature.BootstrapperImpl::class.java), targetScope.getInstance(CareerFeature.NewsPublisherImpl::class.java), targetScope.getInstance(CareerPrefsStorage::class.java), targetScope.getInstance(CareerDeps::class.java))
  }

  /**
   * Dependencies come from the caller's scope as is, since no scope annotation binds the feature
   * elsewhere.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All annotation flags are false, so Toothpick does not cache or release the result, and each
   * request builds a new CareerFeature.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
