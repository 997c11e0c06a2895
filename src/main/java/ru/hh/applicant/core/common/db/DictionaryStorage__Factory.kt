/*
 * Builds the DictionaryStorage for Toothpick in the root scope and marks it as scoped and
 * singleton. A single storage, with its cached currencies and countries, therefore serves every
 * child scope.
 */
package ru.hh.applicant.core.common.db

import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class DictionaryStorage__Factory : Factory<DictionaryStorage> {
    override fun getTargetScope(scope: Scope): Scope {
        // Resolution goes to the root scope whatever scope asks, so the NetworkApiBuilder and
        // CountryCodeSource must be bound there.
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): DictionaryStorage {
        val targetScope = getTargetScope(scope)
        return DictionaryStorage(
            targetScope.getInstance(NetworkApiBuilder::class.java) as NetworkApiBuilder,
            targetScope.getInstance(CountryCodeSource::class.java) as CountryCodeSource,
        )
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    /**
     * Together with the singleton flag below, this tells Toothpick to keep the instance it built
     * in the target scope instead of making a new one.
     */
    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
