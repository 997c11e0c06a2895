package ui.theme2.sheets

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The theme's text styles by size (AlrorixTheme.typographySheet.text2.regular), the same in every theme.
 */
@Immutable
object AlrorixTypographySheet {

    val text2: Text = Text(regular = AlrorixTextTypography.LabelRegular2.toTextStyle())

    @Immutable
    class Text(val regular: TextStyle)
}
