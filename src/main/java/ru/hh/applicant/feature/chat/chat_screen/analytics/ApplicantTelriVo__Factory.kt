/*
 * Builds ApplicantTelriVo for Toothpick from a single scope dependency and reports no scope,
 * singleton or releasable annotations.
 */
package ru.hh.applicant.feature.chat.chat_screen.analytics

import ru.hh.shared.core.chat.chat_screen.analytics.ChatWriteMessageStateAnalyticsConverter

import toothpick.Factory
import toothpick.Scope

class ApplicantTelriVo__Factory : Factory<ApplicantTelriVo> {
    override fun createInstance(scope: Scope): ApplicantTelriVo {
        // The target scope is the given scope itself, so ChatWriteMessageStateAnalyticsConverter
        // must be reachable from it.
        val targetScope = getTargetScope(scope)
        return ApplicantTelriVo(
            targetScope.getInstance(ChatWriteMessageStateAnalyticsConverter::class.java) as ChatWriteMessageStateAnalyticsConverter
        )
    }

    override fun hasReleasableAnnotation(): Boolean =
        false

    override fun hasSingletonAnnotation(): Boolean =
        false

    override fun getTargetScope(scope: Scope): Scope =
        scope

    override fun hasScopeAnnotation(): Boolean =
        false

    override fun hasProvidesSingletonAnnotation(): Boolean =
        false

    override fun hasProvidesReleasableAnnotation(): Boolean =
        false
}
