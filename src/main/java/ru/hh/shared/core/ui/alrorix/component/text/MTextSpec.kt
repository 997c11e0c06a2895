package ru.hh.shared.core.ui.alrorix.component.text

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * A text with its size (typography) and colour (style); singleLine keeps it to one line.
 */
@Immutable
@Parcelize
data class MTextSpec(
    val text: TextRes,
    val typography: AlrorixTextTypography,
    val style: Style = Style.Primary,
    val singleLine: Boolean = false,
) : Parcelable {

    constructor(text: String, typography: AlrorixTextTypography, style: Style = Style.Primary) :
        this(TextRes.NonCustomizableTextRes.SimpleTextRes(text), typography, style)

    enum class Style {
        Primary, Secondary, Tertiary, Positive, Negative, Warning, Accent
    }
}
