/*
 * Builds a ComplaintRepository for Toothpick from the NetworkApiBuilder and SchedulersProvider in
 * the asking scope, passed in constructor order. No flag is set, so createInstance makes a new
 * repository on each call. ComplaintFacade's singleton binding is what keeps one repository per
 * feature scope.
 */
package ru.hh.applicant.feature.complaint.data

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ComplaintRepository__Factory : Factory<ComplaintRepository> {
    override fun createInstance(scope: Scope): ComplaintRepository {
        val targetScope = getTargetScope(scope)
        return ComplaintRepository(
            targetScope.getInstance(NetworkApiBuilder::class.java),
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
