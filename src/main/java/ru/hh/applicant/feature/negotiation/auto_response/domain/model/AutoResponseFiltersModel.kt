/*
 * Filter settings of an auto-response, parcelled by hand: the Parcel constructor must read the six
 * fields in the same order that writeToParcel writes them.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.model

import android.os.Parcel
import android.os.Parcelable
import ru.hh.shared.core.model.resume.Salary

data class AutoResponseFiltersModel(
    val districtIds: List<String>,
    val experience: String,
    val industryIds: List<String>,
    val onlyWithSalary: Boolean,
    val professionalRoleIds: List<String>,
    val salary: Salary?
) : Parcelable {
    /**
     * Each !! throws if a list or experience was read back as null; adding a field means changing
     * both this constructor and writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt()!=0,
        parcel.createStringArrayList()!!,
        parcel.readParcelable(AutoResponseFiltersModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(districtIds)
        parcel.writeString(experience)
        parcel.writeStringList(industryIds)
        // Stored as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if (onlyWithSalary) 1 else 0)
        parcel.writeStringList(professionalRoleIds)
        // A null salary is written as null and read back as null.
        parcel.writeParcelable(salary, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FiltersModelCreator : Parcelable.Creator<AutoResponseFiltersModel> {
        override fun createFromParcel(parcel: Parcel): AutoResponseFiltersModel {
            return AutoResponseFiltersModel(parcel)
        }

        override fun newArray(size: Int): Array<AutoResponseFiltersModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoResponseFiltersModel> = FiltersModelCreator()
    }
}
