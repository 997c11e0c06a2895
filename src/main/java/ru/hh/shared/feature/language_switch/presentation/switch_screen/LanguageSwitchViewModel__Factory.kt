/*
 * Builds the language switch view model for a Toothpick scope from the feature, the language
 * repository and the context source bound there.
 */
package ru.hh.shared.feature.language_switch.presentation.switch_screen

import ru.hh.shared.core.ui.design_system_theme.xml.context.ContextSource
import ru.hh.shared.feature.language_switch.data.LanguageRepository
import ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature
import toothpick.Factory
import toothpick.Scope

class LanguageSwitchViewModel__Factory : Factory<LanguageSwitchViewModel> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): LanguageSwitchViewModel {
		// All three come from the scope passed in and are passed by name; each call builds a new
		// view model, which reads the supported languages from the repository at once.
		val targetScope = getTargetScope(scope)
		return LanguageSwitchViewModel(
			feature = targetScope.getInstance(LanguageSwitchFeature::class.java) as LanguageSwitchFeature,
			repository = targetScope.getInstance(LanguageRepository::class.java) as LanguageRepository,
			contextSource = targetScope.getInstance(ContextSource::class.java) as ContextSource
		)
	}
}
