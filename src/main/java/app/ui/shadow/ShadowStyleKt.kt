package app.ui.shadow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import app.ui.shadow2.ShadowStyle
import ru.hh.shared.core.ui.alrorix.core.styles.shadow.ComponentShadowStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

@Composable
@Stable
internal fun ComponentShadowStyle.toShadowStyle(): ShadowStyle = when (this) {
    ComponentShadowStyle.Level0 -> AlrorixTheme.shadows.shadow0
    ComponentShadowStyle.Level1 -> AlrorixTheme.shadows.shadow1
    ComponentShadowStyle.Level2 -> AlrorixTheme.shadows.shadow2
    ComponentShadowStyle.Level3 -> AlrorixTheme.shadows.shadow3
}
