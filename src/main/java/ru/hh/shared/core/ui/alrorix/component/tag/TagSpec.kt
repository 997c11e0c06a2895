package ru.hh.shared.core.ui.alrorix.component.tag

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * A tag: its text, an optional icon before it, its size and its colour style.
 */
@Immutable
@Parcelize
data class TagSpec(
    val text: TextRes,
    val icon: IconRes? = null,
    val size: Size = Size.Medium,
    val style: Style = Style.Neutral,
) : Parcelable {

    enum class Size { Small, Medium }

    enum class Style { Neutral, Positive, Negative, Warning }
}
