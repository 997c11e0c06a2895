/*
 * Builds LeaveEmployerFeedbackUiModelConverter for the Toothpick injector. The converter has no
 * dependencies, so createInstance calls its empty constructor and never reads the scope.
 */
package ru.hh.applicant.core.feedback.employer.leave.presentation.converter

import toothpick.Factory
import toothpick.Scope

class LeaveEmployerFeedbackUiModelConverter__Factory : Factory<LeaveEmployerFeedbackUiModelConverter> {
    /**
     * The scope passed in is used as it is, and every annotation flag below is false.
     */
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): LeaveEmployerFeedbackUiModelConverter = LeaveEmployerFeedbackUiModelConverter()
}
