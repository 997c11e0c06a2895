/*
 * An auto-response tied to a resume, parcelled by hand; its nested filters are written inline
 * after a presence flag rather than through writeParcelable.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AutoResponseModel(
    val id: String,
    val resumeId: String,
    val isEnabled: Boolean,
    val filtersSearchString: String,
    val filters: AutoResponseFiltersModel?
) : Parcelable {
    /**
     * Reads the Int flag written by writeToParcel: 0 gives null filters, and anything else parses
     * the filters fields directly from the same parcel, so the field order must match exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!=0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else AutoResponseFiltersModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(resumeId)
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(filtersSearchString)
        // Example: null filters write just 0; otherwise 1 is followed by the six filters fields.
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filters.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class ModelCreator : Parcelable.Creator<AutoResponseModel> {
        override fun createFromParcel(parcel: Parcel): AutoResponseModel {
            return AutoResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<AutoResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoResponseModel> = ModelCreator()
    }
}
