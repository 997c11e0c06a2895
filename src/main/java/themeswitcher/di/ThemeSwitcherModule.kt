/*
 * Extension that lets any Toothpick module bind ThemeSwitcherDeps to the ThemeSwitcherDepsImpl
 * class.
 */
package themeswitcher.di

import ru.hh.android._mediator.theme_switcher.ThemeSwitcherDepsImpl
import ru.hh.applicant.feature.profile_settings.theme_switcher.facade.ThemeSwitcherDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindThemeSwitcherDeps() {
    bind<ThemeSwitcherDeps>().to<ThemeSwitcherDepsImpl>()
}
