package ru.hh.shared.core.ui.alrorix.component.icon

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * Defaults give a Normal tint and no description, which leaves the icon without a spoken label for
 * accessibility.
 */
@Immutable
@Parcelize
data class IconSpec(
    val iconRes: IconRes,
    val tint: ComponentIconStyle = ComponentIconStyle.Normal,
    val contentDescription: TextRes.NonCustomizableTextRes? = null
) : Parcelable
