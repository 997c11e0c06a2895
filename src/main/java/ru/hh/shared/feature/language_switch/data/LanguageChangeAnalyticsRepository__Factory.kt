/*
 * Creates LanguageChangeAnalyticsRepository objects for the Toothpick injector. createInstance
 * resolves the scope through getTargetScope, which hands back the same scope. It then looks up a
 * Context and a SchedulersProvider there and passes them to the constructor by name.
 */
package ru.hh.shared.feature.language_switch.data

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class LanguageChangeAnalyticsRepository__Factory : Factory<LanguageChangeAnalyticsRepository> {
	/**
	 * Every annotation flag here reports false, so the injector is told this type carries no
	 * scope, singleton or releasable marking of its own.
	 */
	override fun hasReleasableAnnotation(): kotlin.Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): kotlin.Boolean {
		return false
	}

	override fun hasScopeAnnotation(): kotlin.Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): kotlin.Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): kotlin.Boolean {
		return false
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun createInstance(scope: Scope): LanguageChangeAnalyticsRepository {
		val targetScope = getTargetScope(scope)
		return ru.hh.shared.feature.language_switch.data.LanguageChangeAnalyticsRepository(
			context = targetScope.getInstance(Context::class.java) as Context,
			schedulers = targetScope.getInstance(
				ru.hh.shared.core.rx.SchedulersProvider::class.java
			) as ru.hh.shared.core.rx.SchedulersProvider
		)
	}
}
