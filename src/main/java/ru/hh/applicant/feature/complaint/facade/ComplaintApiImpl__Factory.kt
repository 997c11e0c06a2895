/*
 * Builds ComplaintApiImpl for Toothpick with the ComplaintRepository from the asking scope. Every
 * flag is false, so sharing one instance, and with it one map of sheet subscriptions, depends on
 * ComplaintFacade's singleton binding.
 */
package ru.hh.applicant.feature.complaint.facade

import ru.hh.applicant.feature.complaint.data.ComplaintRepository
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ComplaintApiImpl__Factory : Factory<ComplaintApiImpl> {
    override fun createInstance(scope: Scope): ComplaintApiImpl =
        ComplaintApiImpl(getTargetScope(scope).getInstance(ComplaintRepository::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
