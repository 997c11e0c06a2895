/*
 * Builds EmployersListNetworkApiProvider for Toothpick with the NetworkApiBuilder found in the
 * scope it is asked in.
 */
package ru.hh.applicant.feature.employers_list.data.di

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class EmployersListNetworkApiProvider__Factory : Factory<EmployersListNetworkApiProvider> {
    override fun createInstance(scope: Scope): EmployersListNetworkApiProvider {
        val targetScope = getTargetScope(scope)
        // The target scope is the given scope itself, so the builder must be reachable from there.
        return EmployersListNetworkApiProvider(targetScope.getInstance(NetworkApiBuilder::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With every flag false, this factory ties the provider to no scope and keeps no single
     * instance.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
