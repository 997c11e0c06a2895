/*
 * Toothpick factory that creates the write-block converter through its no-argument constructor. It
 * binds the converter in whichever scope it is given and reports no scope, singleton or releasable
 * annotations, so Toothpick treats the converter as unscoped.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantChatWriteBlockReasonConverter__Factory : Factory<ApplicantChatWriteBlockReasonConverter> {
    override fun createInstance(scope: Scope): ApplicantChatWriteBlockReasonConverter =
        ApplicantChatWriteBlockReasonConverter()

    override fun getTargetScope(scope: Scope): Scope =
        scope

    override fun hasScopeAnnotation(): Boolean =
        false

    override fun hasSingletonAnnotation(): Boolean =
        false

    override fun hasProvidesSingletonAnnotation(): Boolean =
        false

    override fun hasProvidesReleasableAnnotation(): Boolean =
        false

    override fun hasReleasableAnnotation(): Boolean =
        false
}
