package ru.hh.applicant.feature.profile_settings.theme_switcher.facade

/**
 * What the theme switcher asks of the app; the app registers its mediator under this type.
 */
interface ThemeSwitcherDeps
