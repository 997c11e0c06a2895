/*
 * Lets Toothpick build `FeedbackComplaintAnalytics`, whose constructor takes nothing. Every
 * `has*Annotation` answer is false and the target is the scope asked in, so each request creates a
 * new instance.
 */
package ru.hh.applicant.feature.feedback_complaint_dialog.analytics

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class FeedbackComplaintAnalytics__Factory : Factory<FeedbackComplaintAnalytics> {
    override fun createInstance(scope: Scope): FeedbackComplaintAnalytics {
        val targetScope = getTargetScope(scope)
        return FeedbackComplaintAnalytics(
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
