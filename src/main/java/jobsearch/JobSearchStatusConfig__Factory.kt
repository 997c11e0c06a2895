/*
 * Builds JobSearchStatusConfig for Toothpick through its no-argument constructor, reading nothing
 * from the scope. The target scope is the one passed in, and every annotation check answers false,
 * so the factory asks for no singleton, scope or release.
 */
package jobsearch

import toothpick.Factory
import toothpick.Scope

class JobSearchStatusConfig__Factory : Factory<JobSearchStatusConfig> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): JobSearchStatusConfig {
    return JobSearchStatusConfig()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
