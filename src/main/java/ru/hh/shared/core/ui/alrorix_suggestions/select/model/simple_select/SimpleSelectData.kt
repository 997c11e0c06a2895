package ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

/**
 * Compose treats instances as stable, so equal items can skip recomposition.
 *
 * Parcelled by hand, so that params which write it inline can read it back through [CREATOR].
 */
@Immutable
data class SimpleSelectData(
    override val id: String,
    override val value: String
) : SelectItemData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleSelectData> = object : Parcelable.Creator<SimpleSelectData> {
            override fun createFromParcel(parcel: Parcel): SimpleSelectData =
                SimpleSelectData(id = parcel.readString()!!, value = parcel.readString()!!)

            override fun newArray(size: Int): Array<SimpleSelectData?> = arrayOfNulls(size)
        }
    }
}
