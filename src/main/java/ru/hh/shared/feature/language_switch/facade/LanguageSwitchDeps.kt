/*
 * Callbacks the caller provides: an enabled flag and wrapping a Screen into a NavScreen.
 */
package ru.hh.shared.feature.language_switch.facade

import com.github.terrakok.modo.Screen
import ru.hh.shared.core.ui.framework.navigation.NavScreen

interface LanguageSwitchDeps {
  fun isFeatureEnabled(): Boolean
  fun wrapScreen(screen: Screen): NavScreen
}
