/*
 * Parcelable bundle of a resume id and optional subrole data, written by hand. Strings go through
 * writeString and the Serializable models go through writeSerializable.
 */
package ru.hh.applicant.core.model.subroles_prediction

import android.os.Parcel
import android.os.Parcelable

data class SubrolePredictionParams(
  private val resumeId: String,
  private val professionMatch: Subrole? = null,
  private val subrolePrediction: SubrolePrediction? = null,
  private val resumeTitle: String? = null,
) : Parcelable {

  override fun describeContents(): Int = 0
  /**
   * This write order is the parcel layout, and createFromParcel must read the fields in the same
   * order or it will misread them.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(resumeId)
    out.writeSerializable(professionMatch)
    out.writeSerializable(subrolePrediction)
    out.writeString(resumeTitle)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SubrolePredictionParams> = object : Parcelable.Creator<SubrolePredictionParams> {
      override fun createFromParcel(parcel: Parcel): SubrolePredictionParams {
        // resumeId is non-null, so a null string fails at !!, while the nullable casts let the
        // optional fields come back as null.
        return SubrolePredictionParams(
          parcel.readString()!!,
          parcel.readSerializable() as Subrole?,
          parcel.readSerializable() as SubrolePrediction?,
          parcel.readString(),
        )
      }

      override fun newArray(size: Int): Array<SubrolePredictionParams?> {
        return arrayOfNulls(size)
      }
    }
  }
}
