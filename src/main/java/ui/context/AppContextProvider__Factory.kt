/*
 * Toothpick factory that builds AppContextProvider from the Context that the given scope provides,
 * and marks the result neither singleton, scoped nor releasable.
 */
package ui.context

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AppContextProvider__Factory : Factory<AppContextProvider> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	/**
	 * Resolves in the caller's own scope, since no scope annotation names another.
	 */
	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): AppContextProvider {
		val targetScope = getTargetScope(scope)
		return AppContextProvider(targetScope.getInstance(Context::class.java) as Context)
	}
}
