/*
 * Bundles five TextStyle values for an input and returns each through a plain getter, with no
 * state or selection logic. Its equals, hashCode and toString cover all five fields.
 */
package ru.hh.shared.core.ui.alrorix.component.input.internal

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * The fields are private vals and never change. Together with field-wise equality, this lets
 * Compose treat a new bundle built from equal styles as unchanged.
 */
@Immutable
internal class InputTextStyles(
    private val value: TextStyle,
    private val emptyValuePlaceholder: TextStyle,
    private val labelStart: TextStyle,
    private val labelEnd: TextStyle,
    private val hint: TextStyle,
) {

    fun getValue(): TextStyle = value
    fun getEmptyValuePlaceholder(): TextStyle = emptyValuePlaceholder
    fun getLabelStart(): TextStyle = labelStart
    fun getLabelEnd(): TextStyle = labelEnd
    fun getHint(): TextStyle = hint

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputTextStyles) return false

        if (value != other.value) return false
        if (emptyValuePlaceholder != other.emptyValuePlaceholder) return false
        if (labelStart != other.labelStart) return false
        if (labelEnd != other.labelEnd) return false
        if (hint != other.hint) return false

        return true
    }

    /**
     * Combines the same five styles, in the same order as equals, with the multiply-by-31 scheme.
     * Any new style must be added here, in equals and in toString.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + emptyValuePlaceholder.hashCode()
        result = 31 * result + labelStart.hashCode()
        result = 31 * result + labelEnd.hashCode()
        result = 31 * result + hint.hashCode()

        return result
    }

    override fun toString(): String = "InputTextStyles(" +
        "value=$value, " +
        "emptyValuePlaceholder=$emptyValuePlaceholder, " +
        "labelStart=$labelStart, " +
        "labelEnd=$labelEnd, " +
        "hint=$hint" +
        ")"
}
