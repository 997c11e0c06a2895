/*
 * Toothpick factory that creates a new ResumeProfileBuilderApi on each request and needs nothing
 * from the scope.
 */
package unnamed

import toothpick.Factory
import toothpick.Scope

class ResumeProfileBuilderApi__Factory : Factory<ResumeProfileBuilderApi> {
  override fun createInstance(scope: Scope): ResumeProfileBuilderApi {
    return ResumeProfileBuilderApi()
  }

  /**
   * Returns the scope it was given, so the instance is not tied to a particular scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * This check and the four below all return false, so Toothpick treats the instance as unscoped,
   * non-singleton and non-releasable.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
