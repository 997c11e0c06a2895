package ui.parcel

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parceler

data object ColorParceler : Parceler<Color> {
    override fun create(parcel: Parcel): Color {
        val value = parcel.readLong()
        return Color(value.toULong())
    }

    /**
     * Long and ULong share the same bits, so create's toULong restores the exact Color.
     */
    override fun Color.write(parcel: Parcel, flags: Int) {
        parcel.writeLong(value.toLong())
    }
}
