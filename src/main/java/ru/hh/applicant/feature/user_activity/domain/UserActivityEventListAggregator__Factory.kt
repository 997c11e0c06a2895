/*
 * Toothpick factory for UserActivityEventListAggregator. It resolves the activity feature, the
 * network api and the schedulers from the scope it is asked from, in constructor order. It
 * declares no scope, so whether screens share one aggregator, with its event subject and running
 * request, depends on that scope's bindings.
 */
package ru.hh.applicant.feature.user_activity.domain

import ru.hh.applicant.feature.user_activity.data.network.UserActivityNetworkApi
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class UserActivityEventListAggregator__Factory : Factory<UserActivityEventListAggregator> {
    override fun createInstance(scope: Scope): UserActivityEventListAggregator {
        val targetScope = getTargetScope(scope)
        return UserActivityEventListAggregator(
            targetScope.getInstance(UserActivityFeature::class.java),
            targetScope.getInstance(UserActivityNetworkApi::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
