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
    ) : BadgeSpec

    @Parcelize
    data class Medium(
        override val text: TextRes,
        override val enabled: Boolean = true,
    ) : BadgeSpec
}
