/*
 * Toothpick factory: each createInstance builds a new ResumeAuditDialogPrefStorage on the Android
 * Context from the asked scope, which getTargetScope returns unchanged. Every annotation flag
 * returns false.
 */
package ru.hh.applicant.feature.resume.core.logic.domain

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class ResumeAuditDialogPrefStorage__Factory : Factory<ResumeAuditDialogPrefStorage> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeAuditDialogPrefStorage =
        ResumeAuditDialogPrefStorage(getTargetScope(scope).getInstance(Context::class.java))
}
