/*
 * Creates WebUrlLocalization objects for the Toothpick injector. It looks up a LanguageRepository
 * in the scope returned by getTargetScope, which is the scope passed in.
 */
package ru.hh.shared.feature.language_switch.domain

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.shared.feature.language_switch.data.LanguageRepository
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class WebUrlLocalization__Factory : Factory<WebUrlLocalization> {
	/**
	 * All five annotation flags are false, so this factory declares no scope, singleton or
	 * releasable behaviour for the type.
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

	override fun createInstance(scope: Scope): WebUrlLocalization {
		val targetScope = getTargetScope(scope)
		return ru.hh.shared.feature.language_switch.domain.WebUrlLocalization(
			languageRepository = targetScope.getInstance(
				ru.hh.shared.feature.language_switch.data.LanguageRepository::class.java
			) as ru.hh.shared.feature.language_switch.data.LanguageRepository
		)
	}
}
