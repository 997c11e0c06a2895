/*
 * Toothpick factory that builds a ResumeHeaderViewDataConverter, resolving its ResourceSource and
 * RefactorUpdate. Every annotation check answers false, so each createInstance call makes a new
 * converter.
 */
package ru.hh.applicant.feature.resume.list.old.custom_view.resume_header.model.mapping

import ru.hh.applicant.core.model.resume.RefactorUpdate
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ResumeHeaderViewDataConverter__Factory : Factory<ResumeHeaderViewDataConverter> {
    /**
     * The target scope is the caller's own scope, so both dependencies must be resolvable there.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeHeaderViewDataConverter {
        val targetScope = getTargetScope(scope)
        return ResumeHeaderViewDataConverter(
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(RefactorUpdate::class.java),
        )
    }
}
