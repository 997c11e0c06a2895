/*
 * Toothpick factory for VeldeRaSourceImpl that resolves TordeZoRepository and the schedulers
 * provider and passes them to the constructor in that order. Every annotation check returns false,
 * so no singleton, scope or releasable flag applies.
 */
package ru.hh.android.di.module.mediator.elvivo

import ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class VeldeRaSourceImpl__Factory : Factory<VeldeRaSourceImpl> {
    override fun createInstance(scope: Scope): VeldeRaSourceImpl {
        // getTargetScope returns the scope it is given, so both lookups run in the asking scope.
        val targetScope = getTargetScope(scope)
        return VeldeRaSourceImpl(
            targetScope.getInstance(TordeZoRepository::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
