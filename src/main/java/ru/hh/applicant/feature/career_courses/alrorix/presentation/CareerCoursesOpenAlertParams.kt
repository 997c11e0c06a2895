package ru.hh.applicant.feature.career_courses.alrorix.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * What the career course's open alert is shown for: the course's page [url], and whether the course's
 * discount is a one-time promo of its first opening rather than a promo code.
 */
internal class CareerCoursesOpenAlertParams(
    val url: String,
    val isOneTimePromo: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(if (isOneTimePromo) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CareerCoursesOpenAlertParams> {
            override fun createFromParcel(source: Parcel): CareerCoursesOpenAlertParams =
                CareerCoursesOpenAlertParams(source.readString()!!, source.readInt() == 1)

            override fun newArray(size: Int): Array<CareerCoursesOpenAlertParams?> = arrayOfNulls(size)
        }
    }
}
