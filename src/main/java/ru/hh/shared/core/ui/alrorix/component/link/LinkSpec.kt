/*
 * Describes a text link that can be saved with the screen state, with a small regular label type,
 * the accent style and no icon by default.
 */
package ru.hh.shared.core.ui.alrorix.component.link

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * A text link: its text, size, colour style and an optional icon after the text.
 */
@Immutable
@Parcelize
data class LinkSpec(
    val text: TextRes,
    val typography: AlrorixTextTypography = AlrorixTextTypography.LabelRegular2,
    val style: Style = Style.Accent,
    val icon: IconRes? = null,
    val isEnabled: Boolean = true,
) : Parcelable {

    /**
     * Picks which colour set LinkStyles gives the link; the same style supplies its text, icon and
     * focus border colours.
     */
    enum class Style {
        Neutral,
        Accent,
        Positive,
        Warning,
        Negative,
        Contrast,
    }
}
