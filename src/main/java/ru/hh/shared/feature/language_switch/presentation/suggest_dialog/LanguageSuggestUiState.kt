package ru.hh.shared.feature.language_switch.presentation.suggest_dialog

import ru.hh.shared.feature.language_switch.domain.AppLanguage

/**
 * The suggestion dialog: the language offered and the one the app runs in now.
 */
data class LanguageSuggestUiState(
    val suggestedLanguage: AppLanguage,
    val currentLanguage: AppLanguage,
)
