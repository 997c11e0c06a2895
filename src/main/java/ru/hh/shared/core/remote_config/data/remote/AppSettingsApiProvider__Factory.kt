/*
 * Provides the settings API provider, which needs only NetworkApiBuilder from the scope. With
 * every flag false, each injection gets a new provider, and each provider's get calls the builder
 * again.
 */
package ru.hh.shared.core.remote_config.data.remote

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class AppSettingsApiProvider__Factory : Factory<AppSettingsApiProvider> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): AppSettingsApiProvider =
        AppSettingsApiProvider(apiBuilder = getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
