package ru.hh.shared.core.vacancy.alrorix.cell.statistics

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec

/**
 * One card of the vacancy's statistics: its icon and title; a tap hands [dataModel] (what the card counts) to [onClick].
 */
@Immutable
data class VacancyStatisticsItem<DataModel : Parcelable>(
    val icon: IconSpec,
    val title: MTextSpec,
    val dataModel: DataModel,
    val onClick: (DataModel) -> Unit,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        icon.writeToParcel(parcel, flags)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(dataModel, flags)
        // A callback that cannot be serialized is written as null and restored as a no-op.
        parcel.writeSerializable(serializableOrNull(onClick))
    }

    class ParcelCreator : Parcelable.Creator<VacancyStatisticsItem<*>> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): VacancyStatisticsItem<*> = VacancyStatisticsItem<Parcelable>(
            IconSpec.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(MTextSpec::class.java.classLoader)!!,
            parcel.readParcelable(VacancyStatisticsItem::class.java.classLoader)!!,
            parcel.readSerializable() as ((Parcelable) -> Unit)? ?: {},
        )

        override fun newArray(size: Int): Array<VacancyStatisticsItem<*>?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VacancyStatisticsItem<*>> = ParcelCreator()
    }
}
