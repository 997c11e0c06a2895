/*
 * Builds a VersionStatusSource for Toothpick from three instances it resolves in the given scope:
 * the Android Context, the AppSettingsSource and the ResourceSource. All the annotation flags
 * return false, so nothing marks the instance as scoped, singleton or releasable.
 */
package ru.hh.android.startup_dialogs

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class VersionStatusSource__Factory : Factory<VersionStatusSource> {
    override fun createInstance(scope: Scope): VersionStatusSource {
        val targetScope = getTargetScope(scope)
        // The arguments are positional and follow the constructor's order: Context, then
        // AppSettingsSource, then ResourceSource.
        return VersionStatusSource(
            targetScope.getInstance(android.content.Context::class.java),
            targetScope.getInstance(ru.hh.shared.core.remote_config.AppSettingsSource::class.java),
            targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
