/*
 * Describes a tree selector data cell and flattens it into a Parcel field by field, and the nested
 * creator reads the fields back in exactly the same order: content, icon presence flag and icon,
 * alignment name, border flag. A change on one side must be mirrored on the other, or later fields
 * are read from the wrong positions.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.tree_selector

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec

/**
 * Структура для ячейки данных.
 *
 * @property content Контент ячейки.
 * @property leftIcon Иконка в левой части ячейки.
 * @property align Выравнивание контента в ячейке. По умолчанию [CellSpec.Align.Center].
 * @property hasBorderRadius Добавляет скругления ячейке. По умолчанию выключено.
 */
@Immutable
data class TreeSelectorDataCellSpec(
    val content: CellSpec.Content,
    val leftIcon: IconSpec? = null,
    val align: CellSpec.Align = CellSpec.Align.Center,
    val hasBorderRadius: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(content, flags)
            // The icon is written inline without a class header, so a 0/1 marker before it tells
            // the reader whether IconSpec.CREATOR should consume the bytes that follow.
            if (leftIcon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                leftIcon.writeToParcel(parcel, flags)
            }
            // Alignment is stored by enum constant name and restored with valueOf, which throws
            // IllegalArgumentException for a name that no longer matches a constant.
            writeString(align.name)
            writeInt(if (hasBorderRadius) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreeSelectorDataCellSpec> = TreeSelectorDataCellSpecCreator()
    }

    class TreeSelectorDataCellSpecCreator : Parcelable.Creator<TreeSelectorDataCellSpec> {
        override fun createFromParcel(parcel: Parcel): TreeSelectorDataCellSpec = with(parcel) {
            TreeSelectorDataCellSpec(
                content = readParcelable(TreeSelectorDataCellSpec::class.java.classLoader)!!,
                leftIcon = if (readInt() == 0) {
                    null
                } else {
                    IconSpec.CREATOR.createFromParcel(this)
                },
                align = CellSpec.Align.valueOf(readString()!!),
                hasBorderRadius = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TreeSelectorDataCellSpec?> = arrayOfNulls(size)
    }
}
