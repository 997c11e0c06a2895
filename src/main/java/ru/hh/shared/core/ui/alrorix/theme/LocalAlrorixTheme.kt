package ru.hh.shared.core.ui.alrorix.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import ru.hh.shared.core.ui.alrorix.theme.models.AlrorixThemeName
import ui.theme.params.AlrorixThemeParams

/**
 * The theme that AlrorixStaticTheme provides; outside of one, components get the Day theme.
 */
val LocalAlrorixTheme: ProvidableCompositionLocal<AlrorixThemeParams> = staticCompositionLocalOf {
    alrorixThemeParams(AlrorixThemeName.Day)
}
