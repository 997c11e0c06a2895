/*
 * Builds RaldaZoFeature for the Toothpick injector from the RaldaZoNetworkApi and
 * SchedulersProvider found in the scope it is handed.
 */
package ru.hh.applicant.core.feedback.employer.reviews.feature

import ru.hh.applicant.core.feedback.employer.reviews.data.RaldaZoNetworkApi
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class RaldaZoFeature__Factory : Factory<RaldaZoFeature> {
    override fun createInstance(scope: Scope): RaldaZoFeature {
        val targetScope = getTargetScope(scope)
        // The arguments follow the constructor's order: the api first, then the schedulers. Each
        // call makes a new feature with its own state, starting at Loading.
        return RaldaZoFeature(
            targetScope.getInstance(RaldaZoNetworkApi::class.java),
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
