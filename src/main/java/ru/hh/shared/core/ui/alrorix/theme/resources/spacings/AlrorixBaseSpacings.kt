/*
 * Names the spacing steps and makes them Parcelable by hand. writeToParcel stores only the
 * constant's name, and CREATOR reads it back with valueOf. Renaming or removing a constant
 * therefore breaks reading any parcel that holds the old name.
 */
package ru.hh.shared.core.ui.alrorix.theme.resources.spacings

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacings of the design system: SpaceNX is N steps of 4 dp. Parcelled by name.
 */
enum class AlrorixBaseSpacings(val value: Dp) : Parcelable {
    Space0X(0.dp),
    Space1X(4.dp),
    Space2X(8.dp),
    Space3X(12.dp),
    Space4X(16.dp),
    Space5X(20.dp),
    Space6X(24.dp),
    Space8X(32.dp),
    Space16X(64.dp),
    Space20X(80.dp);

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlrorixBaseSpacings> = object : Parcelable.Creator<AlrorixBaseSpacings> {
            // This throws on a null string or on a name that no constant has, so the parcel must
            // hold exactly what writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): AlrorixBaseSpacings = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<AlrorixBaseSpacings?> = arrayOfNulls(size)
        }
    }
}
