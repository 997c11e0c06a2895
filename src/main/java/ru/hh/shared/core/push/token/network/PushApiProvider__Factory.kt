/*
 * Toothpick factory for the PushApi provider. It fetches NetworkApiBuilder from the scope that
 * getTargetScope returns, which is the one given, and leaves every caching flag off.
 */
package ru.hh.shared.core.push.token.network

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class PushApiProvider__Factory : Factory<PushApiProvider> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): PushApiProvider =
        PushApiProvider(apiBuilder = getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
