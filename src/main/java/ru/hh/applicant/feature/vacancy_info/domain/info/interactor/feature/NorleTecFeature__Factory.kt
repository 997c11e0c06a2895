/*
 * Builds the feature for Toothpick: each call resolves the actor, reducer, bootstrapper, news
 * publisher and post-processor from the scope it is given and starts the feature idle. Every
 * annotation check answers false, so the class is treated as unscoped and each request served
 * through this factory builds a new feature.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.IdleNorleTecState
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class NorleTecFeature__Factory : Factory<NorleTecFeature> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): NorleTecFeature {
    val targetScope = getTargetScope(scope)
    // The initial state is fixed here rather than taken from the scope, so every feature built by
    // this factory starts in IdleNorleTecState.
    return NorleTecFeature(
      initialState = IdleNorleTecState,
      actor = targetScope.getInstance(NorleTecActor::class.java),
      reducer = targetScope.getInstance(NorleTecReducer::class.java),
      bootstrapper = targetScope.getInstance(NorleTecBootstrapper::class.java),
      newsPublisher = targetScope.getInstance(NorleTecNewsPublisher::class.java),
      norleTecPostProcessor = targetScope.getInstance(NorleTecPostProcessor::class.java),
    )
  }
}
