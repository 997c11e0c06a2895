/*
 * Entry point other modules use to reach the advanced menu. It hands out the fragment class and
 * new screen and dialog navigation targets, and turns open and details events into wishes for the
 * injected AdvancedMenuFeature.
 */
package ru.hh.applicant.feature.advanced_menu.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature
import ru.hh.applicant.feature.advanced_menu.presentation.AdvancedMenuDialog
import ru.hh.applicant.feature.advanced_menu.presentation.AdvancedMenuFragment
import ru.hh.applicant.feature.advanced_menu.presentation.AdvancedMenuScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor
import analytics.AnalyticsContext
import kotlin.reflect.KClass

@InjectConstructor
class AdvancedMenuApi(
    private val feature: AdvancedMenuFeature,
) {
    /**
     * The caller chooses T and nothing checks it, but the returned class is always
     * AdvancedMenuFragment.
     */
    fun <T : Fragment> fragmentClass(): KClass<T> {
        @Suppress("UNCHECKED_CAST")
        return AdvancedMenuFragment::class as KClass<T>
    }

    /**
     * Each call creates a new screen object, and dialogNavigation does the same.
     */
    fun screenNavigation(): Screen2 {
        return AdvancedMenuScreen()
    }

    fun dialogNavigation(): Screen2 {
        return AdvancedMenuDialog()
    }

    fun sendOpenEvent() {
        feature.accept(AdvancedMenuFeature.AdvancedMenuWish.OpenMenu)
    }

    fun sendDetailsEvent() {
        // The label is read from AnalyticsContext at call time, so it names whichever screen is
        // current at that moment.
        feature.accept(AdvancedMenuFeature.AdvancedMenuWish.SendDetails(AnalyticsContext.currentLabel))
    }
}
