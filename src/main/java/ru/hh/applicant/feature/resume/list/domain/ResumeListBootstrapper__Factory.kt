/*
 * Toothpick factory that builds ResumeListBootstrapper. It looks up each of its six constructor
 * dependencies in the target scope and passes them in constructor order.
 */
package ru.hh.applicant.feature.resume.list.domain

import deps.ResumeListProfileDeps
import deps.ResumeListResultRouterSource
import deps.ResumeListResumeDeps
import deps.ResumeListUserDeps
import country.CountryDataInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("unused", "ClassName")
class ResumeListBootstrapper__Factory : Factory<ResumeListBootstrapper> {
  override fun createInstance(scope: Scope): ResumeListBootstrapper {
    // Every lookup uses the scope from getTargetScope, which here is the caller's own scope.
    val scopeImpl = getTargetScope(scope)
    val userDeps: ResumeListUserDeps = scopeImpl.getInstance(ResumeListUserDeps::class.java)
    val profileDeps: ResumeListProfileDeps = scopeImpl.getInstance(ResumeListProfileDeps::class.java)
    val resumeDeps: ResumeListResumeDeps = scopeImpl.getInstance(ResumeListResumeDeps::class.java)
    val resultRouterSource: ResumeListResultRouterSource =
        scopeImpl.getInstance(ResumeListResultRouterSource::class.java)
    val countryDataInteractor: CountryDataInteractor =
        scopeImpl.getInstance(CountryDataInteractor::class.java)
    val schedulers: SchedulersProvider = scopeImpl.getInstance(SchedulersProvider::class.java)
    return ResumeListBootstrapper(userDeps, profileDeps, resumeDeps, resultRouterSource,
        countryDataInteractor, schedulers)
  }

  /**
   * No annotation picks a different scope, so the given scope is returned unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * These five flags are all false: the class has no singleton, releasable or scope annotation, so
   * the factory asks the container for no caching or release handling.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
