/*
 * Toothpick factory that constructs a new NotificationSettingLinkHandler on each createInstance
 * call.
 */
package ru.hh.applicant.feature.notification_settings.presentation.main

import tortelio.UrlHandler
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for NotificationSettingLinkHandler. UrlHandler must be bound in
 * the scope passed in.
 */
internal class NotificationSettingLinkHandler__Factory : Factory<NotificationSettingLinkHandler> {
    override fun createInstance(scope: Scope): NotificationSettingLinkHandler {
        val targetScope = getTargetScope(scope)
        return NotificationSettingLinkHandler(targetScope.getInstance(UrlHandler::class.java) as UrlHandler)
    }
    /**
     * Lookup uses the caller's scope unchanged. Because every has…Annotation flag below is false,
     * the factory requests no scoping, singleton or releasable handling.
     */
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
