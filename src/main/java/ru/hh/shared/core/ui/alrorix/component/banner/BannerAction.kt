/*
 * Draws a banner's close control: an AlrorixAction with the theme cross icon in secondary mode,
 * taking style and accessibility text from the banner's action spec and passing clicks through.
 */
package ru.hh.shared.core.ui.alrorix.component.banner

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.action.AlrorixAction
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

@Composable
fun BannerAction(
    actionSpec: BannerSpec.BannerActionSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The offset comes after the caller's modifier and moves the icon right and up by tinySpacing,
    // since negative y goes up, without changing its measured size.
    AlrorixAction(
        spec = ActionSpec(
            src = AlrorixTheme.icons.cross,
            style = actionSpec.style,
            contentDescription = actionSpec.contentDescription,
            mode = ActionSpec.Mode.Secondary,
            stateDescription = actionSpec.stateDescription,
            onClickLabel = actionSpec.onClickLabel,
        ),
        onClick = onClick,
        modifier = modifier.offset(
            x = BannerDefaults.tinySpacing,
            y = -BannerDefaults.tinySpacing,
        ),
    )
}
