/*
 * Carries the suggested and current app languages to the suggestion dialog, parcelled by hand as
 * two enum names.
 */
package ru.hh.shared.feature.language_switch.presentation.suggest_dialog

import android.os.Parcel
import android.os.Parcelable
import ru.hh.shared.feature.language_switch.domain.AppLanguage

data class LanguageSuggestDialogParams(
  val suggestedLanguage: AppLanguage,
  val currentAppLanguage: AppLanguage
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Written in the same order that createFromParcel reads them back; swapping either side would
    // swap the two languages.
    parcel.writeString(suggestedLanguage.name)
    parcel.writeString(currentAppLanguage.name)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LanguageSuggestDialogParams> = ParamsCreator()
  }

  class ParamsCreator : Parcelable.Creator<LanguageSuggestDialogParams> {
    override fun createFromParcel(parcel: Parcel): LanguageSuggestDialogParams = LanguageSuggestDialogParams(
      AppLanguage.valueOf(parcel.readString()!!),
      AppLanguage.valueOf(parcel.readString()!!)
    )

    override fun newArray(size: Int): Array<LanguageSuggestDialogParams?> = arrayOfNulls(size)
  }
}
