/*
 * Holds the layout options for one cell in a select list and carries them through a Parcel. The
 * options are content, an optional icon or avatar, alignment, paddings, and the divider and corner
 * flags. The parcel layout mixes three encodings: nested parcelables for content and avatar, a
 * presence flag followed by the icon's own fields for leftIcon, and enum names for align and
 * paddings. createFromParcel must read these in the same order that writeToParcel writes them.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.avatar.BaseAvatarSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec

@Immutable
class SelectCellSpec(
    val content: CellSpec.Content,
    val leftIcon: IconSpec? = null,
    val avatar: BaseAvatarSpec? = null,
    val align: CellSpec.Align = CellSpec.Align.Center,
    val paddings: CellSpec.Paddings = CellSpec.Paddings.None,
    val isShowDivider: Boolean = false,
    val hasBorderRadius: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(content, flags)
            // leftIcon is written inline with no class name, so a 0/1 int marks whether icon
            // fields follow. The reader checks this int before it calls IconSpec.CREATOR.
            if (leftIcon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                leftIcon.writeToParcel(this, flags)
            }
            writeParcelable(avatar, flags)
            // Enums are stored as their constant names, so Align.Center becomes the string
            // "Center". If a constant is renamed between writing and reading, valueOf throws an
            // IllegalArgumentException.
            writeString(align.name)
            writeString(paddings.name)
            writeInt(if (isShowDivider) 1 else 0)
            writeInt(if (hasBorderRadius) 1 else 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectCellSpec) return false
        if (content != other.content) return false
        if (leftIcon != other.leftIcon) return false
        if (avatar != other.avatar) return false
        if (align != other.align) return false
        if (paddings != other.paddings) return false
        if (isShowDivider != other.isShowDivider) return false
        return hasBorderRadius == other.hasBorderRadius
    }

    /**
     * Combines the same seven properties that equals checks, in the same order. A null icon or
     * avatar adds 0.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + align.hashCode()
        result = 31 * result + paddings.hashCode()
        result = 31 * result + isShowDivider.hashCode()
        result = 31 * result + hasBorderRadius.hashCode()
        return result
    }

    override fun toString(): String =
        "SelectCellSpec(content=$content, leftIcon=$leftIcon, avatar=$avatar, align=$align," +
            " paddings=$paddings, showDivider=$isShowDivider, hasBorderRadius=$hasBorderRadius)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectCellSpec> {
            override fun createFromParcel(parcel: Parcel): SelectCellSpec {
                val content = parcel.readParcelable<CellSpec.Content>(SelectCellSpec::class.java.classLoader)!!
                // Reads the presence flag. When it is 1, the icon's fields are parsed straight
                // from the current parcel position, so the avatar read that follows starts exactly
                // where the icon ended.
                val leftIcon = if (parcel.readInt() == 0) {
                    null
                } else {
                    IconSpec.CREATOR.createFromParcel(parcel)
                }
                val avatar = parcel.readParcelable<BaseAvatarSpec>(SelectCellSpec::class.java.classLoader)
                // The !! assumes writeToParcel stored a name here. A null string at this point
                // means the reads are out of step with the writes.
                val align = CellSpec.Align.valueOf(parcel.readString()!!)
                val paddings = CellSpec.Paddings.valueOf(parcel.readString()!!)
                val isShowDivider = parcel.readInt() != 0
                val hasBorderRadius = parcel.readInt() != 0

                return SelectCellSpec(
                    content = content,
                    leftIcon = leftIcon,
                    avatar = avatar,
                    align = align,
                    paddings = paddings,
                    isShowDivider = isShowDivider,
                    hasBorderRadius = hasBorderRadius,
                )
            }

            override fun newArray(size: Int): Array<SelectCellSpec?> = arrayOfNulls(size)
        }
    }
}
