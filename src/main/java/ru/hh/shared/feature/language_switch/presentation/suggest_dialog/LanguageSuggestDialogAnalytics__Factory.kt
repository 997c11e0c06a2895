/*
 * Builds the suggestion dialog's analytics for a Toothpick scope from the
 * LanguageChangeAnalyticsRepository bound there.
 */
package ru.hh.shared.feature.language_switch.presentation.suggest_dialog

import ru.hh.shared.feature.language_switch.data.LanguageChangeAnalyticsRepository
import toothpick.Factory
import toothpick.Scope

class LanguageSuggestDialogAnalytics__Factory : Factory<LanguageSuggestDialogAnalytics> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): LanguageSuggestDialogAnalytics {
		// Looks the repository up in the scope passed in or its parents and wraps it in a new
		// analytics object on each call.
		val targetScope = getTargetScope(scope)
		return LanguageSuggestDialogAnalytics(
			targetScope.getInstance(LanguageChangeAnalyticsRepository::class.java) as LanguageChangeAnalyticsRepository
		)
	}
}
