/*
 * Describes one checkable card and writes it to a Parcel by hand, because the id is generic and
 * the interaction source is not parcelled. writeToParcel and createFromParcel must handle the
 * fields in the same order. A restored spec always has a null interaction source, so the card then
 * remembers its own.
 */
package ru.hh.shared.core.ui.alrorix.component.checkable_card

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius

/**
 * A card that is checked like a checkbox or a radio button; [id] tells the cards of one list apart.
 * The interaction source is not parcelled: a restored spec has none.
 */
@Immutable
data class CheckableCardSpec<Id>(
    val id: Id,
    val mode: Mode,
    val interactionSource: MutableInteractionSource?,
    val checked: Boolean,
    val enabled: Boolean,
    val toneHovered: Boolean,
    val contentPadding: SpacingPaddingValues,
    val borderRadius: AlrorixBorderRadius,
) : Parcelable {

    enum class Mode {
        Checkbox,
        Radio,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        // The mode is stored by its constant name. Renaming Checkbox or Radio makes Mode.valueOf
        // throw on a parcel written earlier.
        parcel.writeString(mode.name)
        // Booleans are written as ints: true writes 1, and reading 1 != 0 gives back true.
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (toneHovered) 1 else 0)
        parcel.writeParcelable(contentPadding, flags)
        parcel.writeParcelable(borderRadius, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CheckableCardSpec<Parcelable>> = object : Parcelable.Creator<CheckableCardSpec<Parcelable>> {
            // Reads the fields in the order they were written: id, mode, the three flags, padding,
            // then radius. The id always comes back typed as Parcelable.
            override fun createFromParcel(parcel: Parcel): CheckableCardSpec<Parcelable> {
                val loader = CheckableCardSpec::class.java.classLoader
                return CheckableCardSpec(
                    id = parcel.readValue(loader) as Parcelable,
                    mode = Mode.valueOf(parcel.readString()!!),
                    interactionSource = null,
                    checked = parcel.readInt() != 0,
                    enabled = parcel.readInt() != 0,
                    toneHovered = parcel.readInt() != 0,
                    contentPadding = parcel.readParcelable(loader)!!,
                    borderRadius = parcel.readParcelable(loader)!!,
                )
            }

            override fun newArray(size: Int): Array<CheckableCardSpec<Parcelable>?> = arrayOfNulls(size)
        }
    }
}
