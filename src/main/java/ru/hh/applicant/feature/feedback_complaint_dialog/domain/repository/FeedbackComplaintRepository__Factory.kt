/*
 * Builds `FeedbackComplaintRepository` for Toothpick with the `NetworkApiBuilder` found in the
 * requesting scope. No scope or singleton annotation is reported, so each request yields a new
 * repository with its own API.
 */
package ru.hh.applicant.feature.feedback_complaint_dialog.domain.repository

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class FeedbackComplaintRepository__Factory : Factory<FeedbackComplaintRepository> {
    override fun createInstance(scope: Scope): FeedbackComplaintRepository {
        val targetScope = getTargetScope(scope)
        // The builder is only stored here; the API object is made on the repository's first call.
        return FeedbackComplaintRepository(
            targetScope.getInstance(NetworkApiBuilder::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
