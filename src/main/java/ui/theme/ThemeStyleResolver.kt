/*
 * Maps an AppTheme to a style resource ID. Each call looks up ThemeConfigProvider in the Toothpick
 * scope named AppScope and takes its light or dark style.
 */
package ui.theme

import androidx.annotation.StyleRes
import ru.hh.shared.core.ui.design_system.theme_storage.model.AppTheme
import themeconfig.ThemeConfigProvider
import toothpick.Toothpick

object ThemeStyleResolver {

    @StyleRes
    fun resolveThemeStyle(appTheme: AppTheme): Int {
        val themeResourcesProvider = Toothpick
            .openScope("AppScope")
            .getInstance(ThemeConfigProvider::class.java, null)
            .themeConfig()
            .styles()
        // This when is an expression, so it must cover every AppTheme value to compile.
        return when (appTheme) {
            AppTheme.LIGHT -> themeResourcesProvider.lightStyle()
            AppTheme.DARK -> themeResourcesProvider.darkStyle()
        }
    }
}
