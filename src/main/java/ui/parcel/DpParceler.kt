package ui.parcel

import android.os.Parcel
import androidx.compose.ui.unit.Dp
import kotlinx.parcelize.Parceler

data object DpParceler : Parceler<Dp> {
    /**
     * create must mirror write: exactly one float per Dp, in the same position.
     */
    override fun create(parcel: Parcel): Dp {
        return Dp(parcel.readFloat())
    }

    override fun Dp.write(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
    }
}
