/*
 * Lets Toothpick build ResumeNativeCreateApiImpl, which needs nothing from the scope. No
 * annotation flag is set, so Toothpick makes a new instance on each request.
 */
package ru.hh.applicant.resume.native_create

import toothpick.Factory
import toothpick.Scope

class ResumeNativeCreateApiImpl__Factory : Factory<ResumeNativeCreateApiImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ResumeNativeCreateApiImpl = ResumeNativeCreateApiImpl()

    override fun getTargetScope(scope: Scope) = scope
}
