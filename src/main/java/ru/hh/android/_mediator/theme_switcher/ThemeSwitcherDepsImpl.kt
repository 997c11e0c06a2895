/*
 * Implements ThemeSwitcherDeps with an empty body and a constructor that takes no arguments.
 */
package ru.hh.android._mediator.theme_switcher

import ru.hh.applicant.feature.profile_settings.theme_switcher.facade.ThemeSwitcherDeps
import toothpick.InjectConstructor

@InjectConstructor
class ThemeSwitcherDepsImpl : ThemeSwitcherDeps
