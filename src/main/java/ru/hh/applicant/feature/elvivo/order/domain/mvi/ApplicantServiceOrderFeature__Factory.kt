/*
 * Builds ApplicantServiceOrderFeature for Toothpick from the order params, repository and
 * schedulers in the requesting scope, passing them in constructor order. The params must be bound
 * in that scope before the feature is requested, since they name the service and order it loads.
 */
package ru.hh.applicant.feature.elvivo.order.domain.mvi

import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.order.data.ApplicantServiceOrderRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class ApplicantServiceOrderFeature__Factory : Factory<ApplicantServiceOrderFeature> {
    override fun createInstance(scope: Scope): ApplicantServiceOrderFeature {
        val targetScope = getTargetScope(scope)
        return ApplicantServiceOrderFeature(
            targetScope.getInstance(ApplicantServiceOrderParams::class.java),
            targetScope.getInstance(ApplicantServiceOrderRepository::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * All flags are false, so Toothpick neither scopes nor keeps the feature.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
