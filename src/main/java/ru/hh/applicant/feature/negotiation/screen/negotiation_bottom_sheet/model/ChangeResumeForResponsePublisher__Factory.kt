/*
 * Tells Toothpick how to build ChangeResumeForResponsePublisher, which needs nothing from the
 * scope. With every flag false, the class asks for no scope, singleton or releasable handling.
 */
package ru.hh.applicant.feature.negotiation.screen.negotiation_bottom_sheet.model

import toothpick.Factory
import toothpick.Scope

class ChangeResumeForResponsePublisher__Factory : Factory<ChangeResumeForResponsePublisher> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ChangeResumeForResponsePublisher = ChangeResumeForResponsePublisher()

    override fun getTargetScope(scope: Scope) = scope
}
