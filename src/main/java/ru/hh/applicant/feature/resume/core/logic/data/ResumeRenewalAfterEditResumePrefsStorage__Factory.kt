/*
 * Toothpick factory: each createInstance builds a new ResumeRenewalAfterEditResumePrefsStorage on
 * the Android Context taken from the target scope, which is the caller's own scope. Every
 * annotation flag returns false.
 */
package ru.hh.applicant.feature.resume.core.logic.data

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class ResumeRenewalAfterEditResumePrefsStorage__Factory : Factory<ResumeRenewalAfterEditResumePrefsStorage> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeRenewalAfterEditResumePrefsStorage =
        ResumeRenewalAfterEditResumePrefsStorage(getTargetScope(scope).getInstance(Context::class.java))
}
