/*
 * Carries a step id and its field options between screens as a Parcelable. The id is written as a
 * string and the options as a Serializable, and CREATOR reads them back in the same order.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions

@StabilityInferred(parameters = 0)
class CommonStepScreenParams(
    val stepId: String,
    val fieldsOptions: FieldOptions,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(stepId)
            // FieldOptions must be Serializable for this call. createFromParcel reads the values
            // in exactly this order, so adding a value means changing both methods.
            writeSerializable(fieldsOptions)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonStepScreenParams> = object : Parcelable.Creator<CommonStepScreenParams> {
            override fun createFromParcel(parcel: Parcel): CommonStepScreenParams {
                // The !! throws if the stored stepId string was null, and the cast fails if the
                // stored object is null or is not a FieldOptions.
                return CommonStepScreenParams(parcel.readString()!!, parcel.readSerializable() as FieldOptions)
            }

            override fun newArray(size: Int): Array<CommonStepScreenParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
