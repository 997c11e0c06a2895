/*
 * Carries the order code for the payment check and lets Android save and restore it through a
 * Parcel, with the single string as the only field written.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
internal data class BeldeLiaPaymentCheckParams(val orderCode: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BeldeLiaPaymentCheckParams> {
            // Reads back the one string that writeToParcel wrote; the !! throws if the parcel
            // holds null there.
            override fun createFromParcel(parcel: Parcel): BeldeLiaPaymentCheckParams = BeldeLiaPaymentCheckParams(parcel.readString()!!)

            override fun newArray(size: Int): Array<BeldeLiaPaymentCheckParams?> = arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderCode)
    }
}
