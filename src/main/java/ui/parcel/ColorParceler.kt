package ui.parcel

import android.os.Parcel
import androidx.compose.ui.graphics.Color

data object ColorParceler {
    fun read(parcel: Parcel): Color {
        val value = parcel.readLong()
        return Color(value.toULong())
    }

    /**
     * Long and ULong share the same bits, so read's toULong restores the exact Color.
     */
    fun Color.write(parcel: Parcel, flags: Int) {
        parcel.writeLong(value.toLong())
    }
}
