package ru.hh.shared.core.ui.alrorix_integration

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.alrorix.theme.AlrorixStaticTheme
import ru.hh.shared.core.ui.alrorix.theme.models.AlrorixThemeName

/**
 * The app's screens are shown under this: the Night theme when the system is in night mode, else Day.
 */
@Composable
fun AlrorixTheme(
    content: @Composable () -> Unit,
) {
    AlrorixStaticTheme(
        alrorixThemeName = if (isSystemInDarkTheme()) AlrorixThemeName.Night else AlrorixThemeName.Day,
        content = content,
    )
}
