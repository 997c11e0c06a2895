/*
 * Toothpick factory for the contacts view model. createInstance gathers six dependencies from the
 * scope in the constructor's order. The feature resolves to the container scope's singleton, so
 * this view model reads and edits the same request as the rest of the wizard. All annotation flags
 * are false.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.contants

import ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi.ObroLiaFeature
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.ObroLiaBaseClickListenerImpl
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.utils.ObroLiaContactsValidator
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.contants.converter.ObroLiaContactsUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class ObroLiaContactsViewModel__Factory : Factory<ObroLiaContactsViewModel> {
    override fun createInstance(scope: Scope): ObroLiaContactsViewModel {
        val targetScope = getTargetScope(scope)
        // The arguments are positional, so a change in the constructor's parameter order needs the
        // same change here.
        return ObroLiaContactsViewModel(
            targetScope.getInstance(ObroLiaBaseClickListenerImpl::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ObroLiaContactsUiConverter::class.java),
            targetScope.getInstance(ObroLiaFeature::class.java),
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(ObroLiaContactsValidator::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
