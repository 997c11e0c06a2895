/*
 * Toothpick factory: each createInstance builds a new ResumeUrlBuilder around the LinkBuilder that
 * the target scope provides. getTargetScope returns the asked scope, and every annotation flag is
 * false.
 */
package ru.hh.applicant.feature.resume.core.logic.presentation

import resume.screen2.LinkBuilder
import toothpick.Factory
import toothpick.Scope

class ResumeUrlBuilder__Factory : Factory<ResumeUrlBuilder> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeUrlBuilder =
        ResumeUrlBuilder(getTargetScope(scope).getInstance(LinkBuilder::class.java))
}
