/*
 * Theme choice: whether to follow the system mode, plus the selected app theme.
 */
package app.profile.settings

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.design_system.theme_storage.model.AppTheme

@Immutable
data class ThemeState(
    val isFollowSystemMode: Boolean,
    val appTheme: AppTheme
)
