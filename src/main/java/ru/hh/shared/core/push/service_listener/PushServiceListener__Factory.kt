/*
 * Builds a PushServiceListener for Toothpick by resolving four dependencies from the given scope
 * and passing them to the constructor in a fixed order. Nothing is cached here, so each
 * createInstance call yields a new listener.
 */
package ru.hh.shared.core.push.service_listener

import pushhandler.PushHandler
import app.eltetec.ElteTecDao
import ru.hh.shared.core.push.token.PushTokenManager
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class PushServiceListener__Factory : Factory<PushServiceListener> {

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun createInstance(scope: Scope): PushServiceListener {
		val targetScope = getTargetScope(scope)
		// The lookups run in the scope passed in, since getTargetScope returns it unchanged, and
		// their order must match PushServiceListener's constructor parameters.
		val parentImpl0 = targetScope.getInstance(PushTokenManager::class.java) as PushTokenManager
		val parentImpl1 = targetScope.getInstance(PushHandler::class.java) as PushHandler
		val parentImpl2 = targetScope.getInstance(ElteTecDao::class.java) as ElteTecDao
		val parentImpl3 = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
		return PushServiceListener(parentImpl0, parentImpl1, parentImpl2, parentImpl3)
	}

	/**
	 * All five flags return false, so Toothpick neither keeps nor releases the listener.
	 */
	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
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

}
