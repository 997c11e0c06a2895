package ru.hh.shared.core.ui.alrorix.component.suggestions.tree_selector

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec

/**
 * Структура для ячейки группы.
 *
 * @property content Контент ячейки.
 * @property leftIcon Иконка в левой части ячейки.
 * @property right Контент в правой части ячейки. Детальную настройку правого контента см. [CellSpec.Right.Detail].
 * @property align Выравнивание контента в ячейке. По умолчанию [CellSpec.Align.Center].
 * @property hasBorderRadius Добавляет скругления ячейке. По умолчанию выключено.
 */
@Immutable
data class TreeSelectorGroupCellSpec(
    val content: CellSpec.Content,
    val leftIcon: IconSpec? = null,
    val right: CellSpec.Right.Detail,
    val align: CellSpec.Align = CellSpec.Align.Center,
    val hasBorderRadius: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Same layout as TreeSelectorDataCellSpec with right inserted after the icon; createFromParcel
     * mirrors this order, so change both together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(content, flags)
            // The 0/1 flag tells the reader whether an inline IconSpec follows.
            if (leftIcon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                leftIcon.writeToParcel(parcel, flags)
            }
            // right is non-null, so it is written inline with no presence flag.
            right.writeToParcel(parcel, flags)
            // Stored by name; valueOf fails on restore if the constant no longer exists.
            writeString(align.name)
            // Boolean as int: 1 for true, and any non-zero value reads back as true.
            writeInt(if (hasBorderRadius) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreeSelectorGroupCellSpec> = TreeSelectorGroupCellSpecCreator()
    }

    class TreeSelectorGroupCellSpecCreator : Parcelable.Creator<TreeSelectorGroupCellSpec> {
        override fun createFromParcel(parcel: Parcel): TreeSelectorGroupCellSpec = with(parcel) {
            TreeSelectorGroupCellSpec(
                content = readParcelable(TreeSelectorGroupCellSpec::class.java.classLoader)!!,
                leftIcon = if (readInt() == 0) {
                    null
                } else {
                    IconSpec.CREATOR.createFromParcel(this)
                },
                right = CellSpec.Right.Detail.CREATOR.createFromParcel(this),
                align = CellSpec.Align.valueOf(readString()!!),
                hasBorderRadius = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TreeSelectorGroupCellSpec?> = arrayOfNulls(size)
    }
}
