package ru.hh.android._mediator.language_switch

import appconfig.AppFeatureConfig
import com.github.terrakok.modo.Screen
import ru.hh.shared.core.ui.framework.navigation.NavScreen
import ru.hh.shared.feature.language_switch.facade.LanguageSwitchDeps
import toothpick.InjectConstructor

/**
 * Connects the language switch to the app: the package's config tells whether it is on, and its
 * screens open in a fragment of their own.
 */
@InjectConstructor
class LanguageSwitchDepsImpl(
    private val appFeatureConfig: AppFeatureConfig
) : LanguageSwitchDeps {

    override fun isFeatureEnabled(): Boolean = appFeatureConfig.isLanguageSwitchEnabled()

    override fun wrapScreen(screen: Screen): NavScreen = NavScreen.fromFragment { LanguageSwitchScreenFragment.newInstance(screen) }
}
