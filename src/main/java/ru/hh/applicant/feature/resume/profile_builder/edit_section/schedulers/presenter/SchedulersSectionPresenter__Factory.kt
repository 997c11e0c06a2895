/*
 * Builds SchedulersSectionPresenter for Toothpick. It resolves the six constructor arguments,
 * including the dictionary interactor and the schedulers provider, from the scope passed to
 * createInstance. getTargetScope hands that scope back unchanged, so every lookup happens there.
 * All annotation flags return false, so the presenter is unscoped.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.schedulers.presenter

import resume.builder.view.ResumeNavigationView
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class SchedulersSectionPresenter__Factory : Factory<SchedulersSectionPresenter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    /**
     * The getInstance calls follow the order of the constructor's parameters, so a new parameter
     * has to be added here in the same position.
     */
    override fun createInstance(scope: Scope): SchedulersSectionPresenter {
        val targetScope = getTargetScope(scope)
        return SchedulersSectionPresenter(
            targetScope.getInstance(ResumeNavigationView::class.java),
            targetScope.getInstance(ResumeConditions::class.java),
            targetScope.getInstance(DraftEditResumeInteractor::class.java),
            targetScope.getInstance(FieldErrorDefaultUiConverter::class.java),
            targetScope.getInstance(DictionaryInteractor::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
        )
    }
}
