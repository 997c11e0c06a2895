/*
 * Toothpick factory for UserActivityNetworkApiProvider. It resolves the NetworkApiBuilder from the
 * scope it is asked from and passes it in. With every annotation flag false, the factory binds the
 * provider to no scope and leaves reuse to the scope's binding.
 */
package ru.hh.applicant.feature.user_activity.data.network.di

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class UserActivityNetworkApiProvider__Factory : Factory<UserActivityNetworkApiProvider> {
    override fun createInstance(scope: Scope): UserActivityNetworkApiProvider {
        val targetScope = getTargetScope(scope)
        return UserActivityNetworkApiProvider(targetScope.getInstance(NetworkApiBuilder::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
