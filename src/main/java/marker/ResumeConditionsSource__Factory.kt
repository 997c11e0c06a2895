/*
 * Toothpick factory for ResumeConditionsSource: createInstance takes ResumeNetworkApi and
 * ResumeConditionsConverter from the scope it is given and builds a new source on each call. Since
 * every annotation check returns false, the target scope is the caller's own and no scope keeps
 * the instance.
 */
package marker

import ru.hh.applicant.core.resume_network.network.converter.ResumeConditionsConverter
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import toothpick.Factory
import toothpick.Scope

class ResumeConditionsSource__Factory : Factory<ResumeConditionsSource> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeConditionsSource {
        val targetScope = getTargetScope(scope)
        return ResumeConditionsSource(
            targetScope.getInstance(ResumeNetworkApi::class.java),
            targetScope.getInstance(ResumeConditionsConverter::class.java),
        )
    }
}
