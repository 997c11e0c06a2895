package ru.hh.shared.core.ui.design_system_theme.xml.resources

import androidx.annotation.AttrRes
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import android.text.style.TextAppearanceSpan

/**
 * The app's resources for code that has no Context of its own.
 */
interface ResourceSource {

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String

    /** The string with [formatArgs] put in its placeholders; the same as [getString] with arguments. */
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String = getString(resId, *formatArgs)

    /** The same as [getFormattedString]. */
    fun format(@StringRes resId: Int, vararg formatArgs: Any): String = getString(resId, *formatArgs)

    fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String

    /**
     * The colour that the app's theme gives the attribute.
     */
    @ColorInt
    fun getColor(@AttrRes colorAttrRes: Int): Int

    fun getDimensionPixelSize(@DimenRes resId: Int): Int

    fun getBoolean(@BoolRes resId: Int): Boolean

    /** A span that sets text in the text appearance style [textAppearance]. */
    fun textAppearanceSpan(@StyleRes textAppearance: Int): TextAppearanceSpan
}
