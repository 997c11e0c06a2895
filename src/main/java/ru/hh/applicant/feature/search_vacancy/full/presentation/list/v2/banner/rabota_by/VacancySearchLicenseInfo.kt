/*
 * Pairs a link url with its display text and parcels the two by hand, writing url first and then
 * text.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.rabota_by

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
data class VacancySearchLicenseInfo(
    val url: String,
    val text: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(url)
            writeString(text)
        }
    }

    companion object CREATOR : Parcelable.Creator<VacancySearchLicenseInfo> {
        /**
         * Reads must follow the write order, url first; the !! makes a null string in the parcel
         * throw here.
         */
        override fun createFromParcel(parcel: Parcel) = VacancySearchLicenseInfo(
            url = parcel.readString()!!,
            text = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<VacancySearchLicenseInfo?>(size)
    }
}
