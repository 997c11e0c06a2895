/*
 * Toothpick factory that creates a new ProfileSettingsApi without looking anything up in the
 * scope. It reports no scope, singleton or releasable annotations.
 */
package ru.hh.applicant.feature.profile_settings.settings.facade

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ProfileSettingsApi__Factory : Factory<ProfileSettingsApi> {
    override fun createInstance(scope: Scope): ProfileSettingsApi = ProfileSettingsApi()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
