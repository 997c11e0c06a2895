/*
 * Builds AutoResponseFeature for Toothpick by resolving its five collaborators from the requesting
 * scope and passing them to the constructor.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
internal class AutoResponseFeature__Factory : Factory<AutoResponseFeature> {
  override fun createInstance(scope: Scope): AutoResponseFeature {
    // getTargetScope returns the scope unchanged, so every dependency is looked up in the scope
    // the request came from.
    val targetScope = getTargetScope(scope)
    // Each lookup is cast to the requested class. A binding of another type in the scope would
    // fail here with a ClassCastException.
    val bootstrapper = targetScope.getInstance(AutoResponseBootstrapper::class.java) as AutoResponseBootstrapper
    val actor = targetScope.getInstance(AutoResponseActor::class.java) as AutoResponseActor
    val postProcessor = targetScope.getInstance(AutoResponsePostProcessor::class.java) as AutoResponsePostProcessor
    val reducer = targetScope.getInstance(AutoResponseReducer::class.java) as AutoResponseReducer
    val newsPublisher = targetScope.getInstance(AutoResponseNewsPublisher::class.java) as AutoResponseNewsPublisher
    return AutoResponseFeature(bootstrapper, actor, postProcessor, reducer, newsPublisher)
  }

  override fun getTargetScope(scope: Scope) = scope

  /**
   * Every flag is false: the class reports no singleton, releasable or scope annotation, so it is
   * bound to no particular scope.
   */
  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false
}
