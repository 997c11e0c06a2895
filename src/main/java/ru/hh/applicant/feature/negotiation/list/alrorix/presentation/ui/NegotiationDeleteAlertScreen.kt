/*
 * Defines an alert screen whose content spec, delegate class and analytics context are fixed in
 * the constructor and handed to the base alert screen together with the screen key. Only the key
 * goes through a Parcel, so a restored screen rebuilds everything else through the same
 * constructor.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import android.os.Parcel
import android.os.Parcelable

import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationDeleteAlertDelegate
import ru.hh.shared.core.ui.alrorix_integration.alert.AlrorixAlertScreen
import ru.hh.shared.core.ui.alrorix_integration.alert.analytics.AlertAnalyticsParams

class NegotiationDeleteAlertScreen(
  override val screenKey: ScreenKey = generateScreenKey(),
) : AlrorixAlertScreen(
  NegotiationDeleteAlertSpecFactory.create(),
  NegotiationDeleteAlertDelegate::class.java,
  AlertAnalyticsParams.Default(
    HhtmContext.NEGOTIATION_DELETE_ALERT
  ),
  screenKey
) {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Only the key is written, so any other state on an instance is not restored; createFromParcel
    // must read exactly this one value.
    out.writeParcelable(screenKey, flags)
  }

  class ScreenCreator : Parcelable.Creator<NegotiationDeleteAlertScreen> {
    override fun createFromParcel(parcel: Parcel): NegotiationDeleteAlertScreen {
      return NegotiationDeleteAlertScreen(
        parcel.readParcelable<ScreenKey>(NegotiationDeleteAlertScreen::class.java.classLoader)!!,
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<NegotiationDeleteAlertScreen>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NegotiationDeleteAlertScreen> = ScreenCreator()
  }
}
