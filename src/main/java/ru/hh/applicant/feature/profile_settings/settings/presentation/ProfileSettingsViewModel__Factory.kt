/*
 * Toothpick factory that builds ProfileSettingsViewModel from four objects it looks up in the
 * scope it is handed. getTargetScope returns that scope unchanged and every annotation flag is
 * false, so the factory keeps nothing and each createInstance call yields a new view model.
 */
package ru.hh.applicant.feature.profile_settings.settings.presentation

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ProfileSettingsViewModel__Factory : Factory<ProfileSettingsViewModel> {
    override fun createInstance(scope: Scope): ProfileSettingsViewModel {
        val targetScope = getTargetScope(scope)
        // The arguments are passed by position, so the lookups must stay in the order of the
        // constructor's parameters.
        return ProfileSettingsViewModel(
            targetScope.getInstance(ru.hh.applicant.feature.profile_settings.settings.facade.ProfileSettingsDeps::class.java),
            targetScope.getInstance(profilesettings.ProfileSettingsCommonDeps::class.java),
            targetScope.getInstance(ru.hh.shared.core.auth.domain.interactor.AuthInteractor::class.java),
            targetScope.getInstance(ru.hh.android.feature.root.RootSmartRouter::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
