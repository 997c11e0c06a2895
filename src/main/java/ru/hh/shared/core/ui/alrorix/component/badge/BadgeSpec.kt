package ru.hh.shared.core.ui.alrorix.component.badge

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A counter or short label shown over a component, in two sizes.
 */
@Immutable
sealed interface BadgeSpec : BadgeSpecBase, Parcelable {

    @Parcelize
    data class Small(
        override val text: TextRes,
        override val enabled: Boolean = true,
        override val style: Style = Style.Neutral,
    ) : BadgeSpec

    @Parcelize
    data class Medium(
        override val text: TextRes,
        override val enabled: Boolean = true,
        override val style: Style = Style.Neutral,
    ) : BadgeSpec

    /** A badge over a bottom tab's icon. */
    @Parcelize
    data class TabBar(
        override val text: TextRes,
        override val enabled: Boolean = true,
        override val style: Style = Style.Attention,
    ) : BadgeSpec

    /** The badge's colours (see BadgeStyles.getColors). */
    enum class Style {
        Accent,
        Neutral,
        Contrast,
        Attention,
    }
}
