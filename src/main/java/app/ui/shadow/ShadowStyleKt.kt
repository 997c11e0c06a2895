/*
 * Maps each component shadow level, Level0 to Level3, to the same-numbered shadow style from
 * AlrorixTheme, and can only be called from composable code.
 */
package app.ui.shadow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import app.ui.shadow2.AlrorixShadowStyle
import ru.hh.shared.core.ui.alrorix.core.styles.shadow.ComponentShadowStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

@Composable
@Stable
internal fun ComponentShadowStyle.toShadowStyle(): AlrorixShadowStyle = when (this) {
    ComponentShadowStyle.Level0 -> AlrorixTheme.shadows.level0
    ComponentShadowStyle.Level1 -> AlrorixTheme.shadows.level1
    ComponentShadowStyle.Level2 -> AlrorixTheme.shadows.level2
    ComponentShadowStyle.Level3 -> AlrorixTheme.shadows.level3
}
