/*
 * Creates the dialog api for Toothpick with no dependencies and without consulting the scope. All
 * five annotation checks return false, so the binding is neither scoped, singleton nor releasable.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog

import toothpick.Factory
import toothpick.Scope

class ResumePublishSuccessDialogApi__Factory : Factory<ResumePublishSuccessDialogApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ResumePublishSuccessDialogApi = ResumePublishSuccessDialogApi()

    override fun getTargetScope(scope: Scope) = scope
}
