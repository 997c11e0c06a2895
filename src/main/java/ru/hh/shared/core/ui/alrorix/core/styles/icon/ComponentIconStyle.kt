/*
 * Lists the tints an icon can take as a sealed, parcelable set: one data object for each named
 * tint, plus a Custom class that carries its own colours. Every case is @Parcelize, so a style can
 * be put into a Bundle or saved state and read back. The m property returns the receiver unchanged
 * for every case shown here.
 */
package ru.hh.shared.core.ui.alrorix.core.styles.icon

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import ui.parcel.ColorParceler

/**
 * Tint of a component's icon. Normal keeps the drawable's own colours; Custom carries its own.
 */
@Immutable
sealed interface ComponentIconStyle : Parcelable {

    /** This tint for an icon of the M size, the size a placeholder draws its icon at. */
    val m: ComponentIconStyle
        get() = this

    @Parcelize
    data object Normal : ComponentIconStyle

    @Parcelize
    data object Primary : ComponentIconStyle

    @Parcelize
    data object Secondary : ComponentIconStyle

    @Parcelize
    data object Tertiary : ComponentIconStyle

    @Parcelize
    data object Contrast : ComponentIconStyle

    @Parcelize
    data object ContrastSecondary : ComponentIconStyle

    @Parcelize
    data object Accent : ComponentIconStyle

    @Parcelize
    data object AccentSecondary : ComponentIconStyle

    @Parcelize
    data object Positive : ComponentIconStyle

    @Parcelize
    data object PositiveSecondary : ComponentIconStyle

    @Parcelize
    data object Negative : ComponentIconStyle

    @Parcelize
    data object NegativeSecondary : ComponentIconStyle

    @Parcelize
    data object Warning : ComponentIconStyle

    @Parcelize
    data object WarningSecondary : ComponentIconStyle

    @Parcelize
    data object Special : ComponentIconStyle

    @Parcelize
    data object SpecialSecondary : ComponentIconStyle

    /**
     * Parcelize cannot write a Compose Color by itself, so this TypeParceler hands each Color
     * field of Custom to ColorParceler.
     */
    @Parcelize
    @TypeParceler<Color, ColorParceler>
    /**
     * The disabled colour defaults to contentColor and the alpha to 1f, so Custom(c) looks the
     * same whether enabled or disabled unless the caller sets the other two.
     */
    data class Custom(
        val contentColor: Color,
        val disabledContentColor: Color = contentColor,
        val disabledIconAlpha: Float = 1f,
    ) : ComponentIconStyle
}
