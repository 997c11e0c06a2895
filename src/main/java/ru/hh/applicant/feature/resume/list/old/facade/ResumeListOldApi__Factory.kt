/*
 * Toothpick factory for the old list's API. It needs nothing from the scope and returns a new
 * ResumeListOldApi on each request, since every annotation flag is false.
 */
package ru.hh.applicant.feature.resume.list.old.facade

import toothpick.Factory
import toothpick.Scope

class ResumeListOldApi__Factory : Factory<ResumeListOldApi> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeListOldApi = ResumeListOldApi()
}
