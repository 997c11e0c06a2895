/*
 * Holds a statistics cell's state and flattens it into a Parcel: flags as ints, the two items, the
 * analytics model and, when it can be serialized, the onShown callback. ParcelCreator must read
 * values in exactly the order writeToParcel writes them, so a new field goes at the same position
 * in both.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.statistics

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable

@Immutable
data class VacancyStatisticsUiState<AnalyticsDataModel : Parcelable>(
    val isHorizontal: Boolean,
    val responsesItem: VacancyStatisticsItem<*>,
    val viewingItem: VacancyStatisticsItem<*>?,
    val oldDesignStyle: Boolean,
    val analyticsDataModel: AnalyticsDataModel?,
    val onShown: ((AnalyticsDataModel) -> Unit)? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isHorizontal) 1 else 0)
        responsesItem.writeToParcel(parcel, flags)
        // A presence flag precedes the optional viewing item
        if (viewingItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            viewingItem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (oldDesignStyle) 1 else 0)
        // A null model is allowed, and readParcelable returns null for it on restore.
        parcel.writeParcelable(analyticsDataModel, flags)
        // A callback that cannot be serialized is written as null and is not restored.
        parcel.writeSerializable(serializableOrNull(onShown))
    }

    class ParcelCreator : Parcelable.Creator<VacancyStatisticsUiState<*>> {

        /**
         * Arguments are evaluated left to right, so their order is the read order. The callback
         * cast is unchecked and restores it typed for Parcelable.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): VacancyStatisticsUiState<*> = VacancyStatisticsUiState<Parcelable>(
            parcel.readInt() != 0,
            VacancyStatisticsItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VacancyStatisticsItem.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readParcelable(VacancyStatisticsUiState::class.java.classLoader),
            parcel.readSerializable() as ((Parcelable) -> Unit)?
        )

        override fun newArray(size: Int): Array<VacancyStatisticsUiState<*>?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VacancyStatisticsUiState<*>> = ParcelCreator()
    }
}

/**
 * The value if it serializes, else null: e.g. a callback that captures a view model or screen.
 */
internal fun serializableOrNull(value: Any?): Serializable? {
    // Any value that is not Serializable, null included, returns null without a serialization
    // attempt.
    val serializable = value as? Serializable ?: return null
    return try {
        // Writes the whole object graph into a discarded buffer. A captured reference that cannot
        // be serialized throws NotSerializableException, an IOException, which yields null.
        ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(serializable) }
        serializable
    } catch (e: IOException) {
        null
    }
}
