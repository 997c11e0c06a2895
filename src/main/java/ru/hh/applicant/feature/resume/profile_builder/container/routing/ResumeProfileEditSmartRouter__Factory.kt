/*
 * Builds the resume builder's router for the Toothpick dependency injector: each call makes a new
 * router from the wizard parameters and navigation dispatcher the given scope holds, with no
 * scope, singleton or releasable marking.
 */
package ru.hh.applicant.feature.resume.profile_builder.container.routing

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.resume.profile_builder.wizard.SyneVoParams
import toothpick.Factory
import toothpick.Scope

class ResumeProfileEditSmartRouter__Factory : Factory<ResumeProfileEditSmartRouter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Each call yields a fresh router, so the results one router keeps pending are never shared
     * with another.
     */
    override fun createInstance(scope: Scope): ResumeProfileEditSmartRouter {
        val targetScope = getTargetScope(scope)
        return ResumeProfileEditSmartRouter(
            targetScope.getInstance(SyneVoParams::class.java),
            targetScope.getInstance(RootNavigationDispatcher::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
