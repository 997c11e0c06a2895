/*
 * Builds TelsaRioRepository for Toothpick. The Android context, the network API builder and the
 * skills gap deps come from the scope that getTargetScope returns, which is the one passed in, and
 * are handed to the constructor in order. No annotation flag is set, so the factory itself keeps
 * no repository between calls.
 */
package ru.hh.applicant.feature.skills_gap.data

import android.content.Context
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import telsario.TelsaRioDeps
import toothpick.Factory
import toothpick.Scope

class TelsaRioRepository__Factory : Factory<TelsaRioRepository> {
    override fun createInstance(scope: Scope): TelsaRioRepository {
        val targetScope = getTargetScope(scope)
        return TelsaRioRepository(
            targetScope.getInstance(Context::class.java),
            targetScope.getInstance(NetworkApiBuilder::class.java),
            targetScope.getInstance(TelsaRioDeps::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
