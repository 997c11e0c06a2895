/*
 * Toothpick factory for ApplicantAuthoritySourceImpl, whose constructor takes no arguments, so the
 * scope is never consulted; the flags are all false.
 */
package ru.hh.android._mediator.image_file_utils

import toothpick.Factory
import toothpick.Scope

class ApplicantAuthoritySourceImpl__Factory : Factory<ApplicantAuthoritySourceImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Returns a new instance on every call.
     */
    override fun createInstance(scope: Scope): ApplicantAuthoritySourceImpl = ApplicantAuthoritySourceImpl()

    override fun getTargetScope(scope: Scope) = scope
}
