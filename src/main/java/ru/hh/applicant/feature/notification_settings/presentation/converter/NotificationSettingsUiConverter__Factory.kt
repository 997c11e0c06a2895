/*
 * Toothpick factory that builds NotificationSettingsUiConverter from the scope it is given, with
 * no scope change. Every has…Annotation method returns false, so the factory asks for no scoped,
 * singleton or releasable handling.
 */
package ru.hh.applicant.feature.notification_settings.presentation.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class NotificationSettingsUiConverter__Factory : Factory<NotificationSettingsUiConverter> {
    override fun createInstance(scope: Scope): NotificationSettingsUiConverter {
        val targetScope = getTargetScope(scope)
        // A new converter is built on each call. Both dependencies must be bound in that scope,
        // and they are passed in constructor order.
        return NotificationSettingsUiConverter(targetScope.getInstance(ResourceSource::class.java) as ResourceSource, targetScope.getInstance(NotificationUiItemConverter::class.java) as NotificationUiItemConverter)
    }
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
    
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
    
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
    
    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
    
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
    
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
    
}
