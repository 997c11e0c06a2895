package ru.hh.applicant.feature.advanced_menu.presentation.model

/**
 * The one-off events of the menu's screen; the menu sends none, its clicks go to the feature.
 */
sealed interface AdvancedMenuUiEvent
