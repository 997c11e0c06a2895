/*
 * Toothpick factory for ResumeProfileHhtmLabelSource: the class has no dependencies, so the scope
 * is never read, and because every has* flag is false a new instance is returned on each request.
 */
package theme

import toothpick.Factory
import toothpick.Scope

class ResumeProfileHhtmLabelSource__Factory : Factory<ResumeProfileHhtmLabelSource> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeProfileHhtmLabelSource = ResumeProfileHhtmLabelSource()
}
