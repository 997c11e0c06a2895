/*
 * Builds an AuthAvailabilityService for Toothpick: each constructor argument is fetched from the
 * scope by its class, in the constructor's order, and a new instance is returned.
 */
package authservice

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class AuthAvailabilityService__Factory : Factory<AuthAvailabilityService> {
    override fun createInstance(scope: Scope): AuthAvailabilityService {
        // The scope is used as given, so the arguments are resolved from the scope that asked.
        val targetScope = getTargetScope(scope)
        return AuthAvailabilityService(
            targetScope.getInstance(ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor::class.java),
            targetScope.getInstance(ru.hh.applicant.core.remote_config.ApplicantRemoteConfig::class.java),
            targetScope.getInstance(ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthDeps::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With every flag false, the class carries no scope, singleton or releasable mark.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
