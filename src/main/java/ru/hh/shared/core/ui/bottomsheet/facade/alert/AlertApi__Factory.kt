/*
 * Builds AlertApi for Toothpick by resolving ResultRouter and AlertResultPublisher from the scope
 * passed to createInstance.
 */
package ru.hh.shared.core.ui.bottomsheet.facade.alert

import androidx.compose.runtime.internal.StabilityInferred
import outer.ResultRouter
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResultPublisher
import toothpick.Factory
import toothpick.Scope

@Suppress("unused")
@StabilityInferred(parameters = 1)
class AlertApi__Factory : Factory<AlertApi> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): AlertApi {
    val targetScope = getTargetScope(scope)
    // Both dependencies come from the same scope, since getTargetScope returns it unchanged;
    // AlertFacade installs AlertResultModule into that scope.
    return AlertApi(
      deps = targetScope.getInstance(ResultRouter::class.java),
      resultPublisher = targetScope.getInstance(AlertResultPublisher::class.java)
    )
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * All five annotation flags return false, so Toothpick does not cache the result and each lookup
   * through this factory builds a new AlertApi.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
