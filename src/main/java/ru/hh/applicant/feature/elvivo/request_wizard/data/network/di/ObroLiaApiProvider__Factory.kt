/*
 * Toothpick factory for the API provider. createInstance fetches the network builder from the
 * scope and wraps it in a new provider. Every annotation flag is false, and the target scope is
 * the given one.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.data.network.di

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class ObroLiaApiProvider__Factory : Factory<ObroLiaApiProvider> {
    override fun createInstance(scope: Scope): ObroLiaApiProvider =
        ObroLiaApiProvider(getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
