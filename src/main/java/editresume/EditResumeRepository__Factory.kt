/*
 * Lets Toothpick build EditResumeRepository; every annotation flag is false, so each injection
 * gets a new, unscoped instance.
 */
package editresume

import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import toothpick.Factory
import toothpick.Scope

class EditResumeRepository__Factory : Factory<EditResumeRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    /**
     * The api is taken from the scope that asks, because getTargetScope returns that scope
     * unchanged.
     */
    override fun createInstance(scope: Scope): EditResumeRepository =
        EditResumeRepository(getTargetScope(scope).getInstance(ResumeNetworkApi::class.java))
}
