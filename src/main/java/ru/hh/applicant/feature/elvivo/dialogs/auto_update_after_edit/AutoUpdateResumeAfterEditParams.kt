/*
 * Carries the nullable resume id into the after-edit auto-update dialog and writes it to a Parcel
 * by hand, so it survives being saved and restored with the screen.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update_after_edit

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
data class AutoUpdateResumeAfterEditParams(val resumeId: String?) : Parcelable {
  companion object CREATOR : Parcelable.Creator<AutoUpdateResumeAfterEditParams> {
    /**
     * readString gives back null when null was written, so a missing id stays null after a round
     * trip. The single read must mirror the single writeString in writeToParcel.
     */
    override fun createFromParcel(source: Parcel): AutoUpdateResumeAfterEditParams = AutoUpdateResumeAfterEditParams(
      resumeId = source.readString()
    )

    override fun newArray(size: Int): Array<AutoUpdateResumeAfterEditParams?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(resumeId)
  }
}
