/*
 * Toothpick factory that builds UserActivityFeature. It resolves the api, the schedulers and the
 * deps in the constructor's order from the scope it is given. Every annotation flag is false, so
 * the feature is unscoped and each lookup creates a new one.
 */
package ru.hh.applicant.feature.user_activity.domain

import ru.hh.applicant.feature.user_activity.data.network.UserActivityNetworkApi
import ru.hh.applicant.feature.user_activity.facade.UserActivityDependencies
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class UserActivityFeature__Factory : Factory<UserActivityFeature> {
    override fun createInstance(scope: Scope): UserActivityFeature {
        val targetScope = getTargetScope(scope)
        return UserActivityFeature(
            targetScope.getInstance(UserActivityNetworkApi::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(UserActivityDependencies::class.java),
        )
    }

    /**
     * Returns the scope it was given, so the three dependencies come from that scope or its
     * parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
