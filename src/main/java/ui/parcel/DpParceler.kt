package ui.parcel

import android.os.Parcel
import androidx.compose.ui.unit.Dp

data object DpParceler {
    /**
     * Reads must mirror write: exactly one float per Dp, in the same position.
     */
    fun read(parcel: Parcel): Dp {
        return Dp(parcel.readFloat())
    }

    fun Dp.write(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
    }
}
