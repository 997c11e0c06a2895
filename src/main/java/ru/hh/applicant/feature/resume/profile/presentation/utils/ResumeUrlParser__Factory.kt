/*
 * Lets Toothpick create ResumeUrlParser, which needs nothing, so createInstance ignores the scope.
 * All flags are false, so the parser is unscoped and not shared.
 */
package ru.hh.applicant.feature.resume.profile.presentation.utils

import toothpick.Factory
import toothpick.Scope

class ResumeUrlParser__Factory : Factory<ResumeUrlParser> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeUrlParser = ResumeUrlParser()
}
