/*
 * Creates PushTokenManagerImpl for the Toothpick injector. It looks up each of the six
 * dependencies in the given scope by class and passes them to the constructor in order.
 */
package ru.hh.shared.core.push.token

import ru.hh.shared.core.platform_services.common.push.PushPlatformService
import ru.hh.shared.core.platform_services.common.push.PushTokenSourcesProvider
import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import ru.hh.shared.core.push.token.repository.subscription.PushSubscriptionRepository
import ru.hh.shared.core.push.token.repository.token.PushTokenRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class PushTokenManagerImpl__Factory : Factory<PushTokenManagerImpl> {
    override fun createInstance(scope: Scope): PushTokenManagerImpl {
        // The target scope is the passed-in scope unchanged, so every lookup resolves from the
        // scope the request came from.
        val targetScope = getTargetScope(scope)
        val name = PushSubscriptionRepository::class.java
        // Each lookup uses the class itself as the key, and the cast assumes the bound instance
        // has that type.
        val param1 = targetScope.getInstance(name) as PushSubscriptionRepository
        val name1 = PushTokenRepository::class.java
        val param2 = targetScope.getInstance(name1) as PushTokenRepository
        val name2 = NotificationUiManager::class.java
        val param3 = targetScope.getInstance(name2) as NotificationUiManager
        val name3 = PushTokenSourcesProvider::class.java
        val param4 = targetScope.getInstance(name3) as PushTokenSourcesProvider
        val name4 = PushPlatformService::class.java
        val param5 = targetScope.getInstance(name4) as PushPlatformService
        val name5 = SchedulersProvider::class.java
        val param6 = targetScope.getInstance(name5) as SchedulersProvider
        // A new manager is built on every call; the factory caches nothing itself.
        return PushTokenManagerImpl(param1, param2, param3, param4, param5, param6)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * All flag methods return false, telling the injector the class has no releasable, scope or
     * singleton annotation to act on.
     */
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
}
