/*
 * Moves forbidden positions and a hide-popular-positions flag through an Android Parcel. It writes
 * the list size, then each position as a Serializable, then the flag as an int. ParcelCreator
 * reads the values back in that same order.
 */
package ru.hh.applicant.feature.suggestions.position.data.view

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import ru.hh.applicant.core.model.suggest_params.ForbiddenPosition

class AlrorixPositionExtraData(
    val forbiddenPositions: List<ForbiddenPosition>,
    val hidePopularPositions: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes first so the reader knows how many serialized entries follow. Writer and
        // reader must keep this field order in step.
        out.writeInt(forbiddenPositions.size)
        forbiddenPositions.forEach { serializable ->
            out.writeSerializable(serializable)
        }
        out.writeInt(if (hidePopularPositions) 1 else 0)
    }

    private class ParcelCreator : Parcelable.Creator<AlrorixPositionExtraData> {
        override fun createFromParcel(parcel: Parcel): AlrorixPositionExtraData {
            val length = parcel.readInt()
            val forbiddenPositions = mutableListOf<ForbiddenPosition>().apply {
                repeat(length) { add(parcel.readSerializable() as ForbiddenPosition) }
            }
            // The flag is stored as 1 or 0, and any nonzero int reads back as true.
            val hidePopularPositions = parcel.readInt() != 0
            return AlrorixPositionExtraData(forbiddenPositions, hidePopularPositions)
        }

        override fun newArray(size: Int): Array<out AlrorixPositionExtraData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlrorixPositionExtraData> = ParcelCreator()
    }
}
