/*
 * Describes a generic button as immutable, parcelable data: a State with its content and
 * behaviour, plus style, mode and size chosen from nested enums. State's secondary constructors
 * decide which content fields go together, so callers can build text, text-with-subcaption or
 * icon-only buttons without passing the unused fields as null.
 */
package ru.hh.shared.core.ui.alrorix.component.button

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.models.ThrottledDuration
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

@Immutable
@Parcelize
data class ButtonSpec(
    val state: State,
    val style: Style = Style.Neutral,
    val mode: Mode = Mode.Primary,
    val size: Size = Size.Large,
) : Parcelable {

    /**
     * The primary constructor accepts any mix of nullable content. Each secondary constructor
     * below sets the fields that do not belong to its layout to null.
     */
    @Immutable
    @Parcelize
    data class State(
        val label: TextRes?,
        val subcaption: TextRes?,
        val icon: IconRes?,
        val postfix: TextRes?,
        val contentDescription: TextRes.NonCustomizableTextRes?,
        val onClickLabel: TextRes.NonCustomizableTextRes?,
        val enabled: Boolean,
        val loading: Boolean,
        val throttledClickDuration: ThrottledDuration,
    ) : Parcelable {

        /**
         * Builds a text button with an optional icon and postfix. Subcaption is always null here,
         * so this path cannot combine a subcaption with an icon.
         */
        constructor(
            label: TextRes,
            icon: IconRes? = null,
            postfix: TextRes? = null,
            contentDescription: TextRes.NonCustomizableTextRes? = null,
            onClickLabel: TextRes.NonCustomizableTextRes? = null,
            enabled: Boolean = true,
            loading: Boolean = false,
            throttledClickDuration: ThrottledDuration = ThrottledDuration.Long,
        ) : this(
            label = label,
            subcaption = null,
            icon = icon,
            postfix = postfix,
            contentDescription = contentDescription,
            onClickLabel = onClickLabel,
            enabled = enabled,
            loading = loading,
            throttledClickDuration = throttledClickDuration
        )

        /**
         * Builds a text button with an optional subcaption. Icon and postfix are forced to null,
         * the reverse of the constructor above.
         */
        constructor(
            label: TextRes,
            subcaption: TextRes? = null,
            contentDescription: TextRes.NonCustomizableTextRes? = null,
            onClickLabel: TextRes.NonCustomizableTextRes? = null,
            enabled: Boolean = true,
            loading: Boolean = false,
            throttledClickDuration: ThrottledDuration = ThrottledDuration.Long
        ) : this(
            label = label,
            subcaption = subcaption,
            icon = null,
            postfix = null,
            contentDescription = contentDescription,
            onClickLabel = onClickLabel,
            enabled = enabled,
            loading = loading,
            throttledClickDuration = throttledClickDuration
        )

        /**
         * Builds an icon-only button, with label and subcaption null. contentDescription is
         * non-null and has no default, so every spec built here carries text that describes the
         * icon.
         */
        constructor(
            icon: IconRes,
            postfix: TextRes? = null,
            contentDescription: TextRes.NonCustomizableTextRes,
            onClickLabel: TextRes.NonCustomizableTextRes? = null,
            loading: Boolean = false,
            enabled: Boolean = true,
            throttledClickDuration: ThrottledDuration = ThrottledDuration.Long
        ) : this(
            label = null,
            subcaption = null,
            icon = icon,
            postfix = postfix,
            contentDescription = contentDescription,
            onClickLabel = onClickLabel,
            enabled = enabled,
            loading = loading,
            throttledClickDuration = throttledClickDuration
        )
    }

    enum class Style {
        Neutral, Accent, Positive, Negative, Contrast
    }

    enum class Mode {
        Primary, Secondary, Tertiary
    }

    /**
     * The declared order is Medium, Large, Small, so ordinal does not follow visual size. Compare
     * these by value, not by position.
     */
    enum class Size {
        Medium, Large, Small
    }
}
