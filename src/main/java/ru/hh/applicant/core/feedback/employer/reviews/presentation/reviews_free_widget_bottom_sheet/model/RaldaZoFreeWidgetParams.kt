/*
 * Carries the data the free reviews widget needs and lets Android pass it between components in a
 * Parcel. writeToParcel and ParamsCreator must stay in step: the string, then two booleans as
 * ints, then the serializable hhtm context. A Parcel is read in the order it was written, so a
 * change to one side breaks the other.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.reviews_free_widget_bottom_sheet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

@Immutable
data class RaldaZoFreeWidgetParams(
  val employerId: String,
  val isNewFreeWidget: Boolean,
  val isMoreReviewsAnswered: Boolean,
  val hhtmContext: BaseHhtmContext
) : Parcelable {
  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android looks up when it recreates the
     * object from a Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RaldaZoFreeWidgetParams> = ParamsCreator()
  }

  class ParamsCreator : Parcelable.Creator<RaldaZoFreeWidgetParams> {
    override fun createFromParcel(parcel: Parcel) = RaldaZoFreeWidgetParams(
      employerId = parcel.readString()!!,
      isNewFreeWidget = parcel.readInt() != 0,
      isMoreReviewsAnswered = parcel.readInt() != 0,
      hhtmContext = parcel.readSerializable() as BaseHhtmContext
    )

    override fun newArray(size: Int): Array<RaldaZoFreeWidgetParams?> = arrayOfNulls(size)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(employerId)
    parcel.writeInt(if (isNewFreeWidget) 1 else 0)
    parcel.writeInt(if (isMoreReviewsAnswered) 1 else 0)
    parcel.writeSerializable(hhtmContext)
  }

  override fun describeContents(): Int = 0
}
