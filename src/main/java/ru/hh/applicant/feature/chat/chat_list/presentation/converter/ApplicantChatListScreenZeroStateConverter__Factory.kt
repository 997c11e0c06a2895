/*
 * Lets Toothpick build the converter by calling its constructor, which takes no dependencies.
 * Every annotation flag returns false, so instances are never cached and each lookup creates a new
 * one.
 */
package ru.hh.applicant.feature.chat.chat_list.presentation.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantChatListScreenZeroStateConverter__Factory : Factory<ApplicantChatListScreenZeroStateConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ApplicantChatListScreenZeroStateConverter = ApplicantChatListScreenZeroStateConverter()

    override fun getTargetScope(scope: Scope) = scope
}
