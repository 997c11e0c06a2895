/*
 * Declares the decline confirmation alert as a navigation screen. The AlertSpec gives a title, a
 * negative decline button as primary and a neutral cancel button as secondary. The delegate class
 * names what reacts to those buttons, and analytics are tagged with the negotiation list context.
 * The screen is Parcelable, but only its screen key goes into the parcel: the spec, delegate and
 * analytics are rebuilt by the constructor when it is restored.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import android.os.Parcel
import android.os.Parcelable
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationDeclineAlertDelegate
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.alert.AlrorixAlertScreen
import ru.hh.shared.core.ui.alrorix_integration.alert.analytics.AlertAnalyticsParams

/**
 * Asks whether to withdraw the chosen negotiation; [NegotiationDeclineAlertDelegate] does it.
 */
class NegotiationDeclineAlertScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : AlrorixAlertScreen(
    AlertSpec(
        title = TextRes.fromRes(NegotiationListRes.Strings.declineAlertTitle),
        primaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(TextRes.fromRes(NegotiationListRes.Strings.decline)),
            ButtonSpec.Style.Negative,
        ),
        secondaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(TextRes.fromRes(NegotiationListRes.Strings.cancel)),
            ButtonSpec.Style.Neutral,
        ),
    ),
    NegotiationDeclineAlertDelegate::class.java,
    AlertAnalyticsParams.Default(HhtmContext.NEGOTIATION_LIST),
    screenKey
) {
    /**
     * The parcel carries no file descriptors, so this returns 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Only screenKey is written, and createFromParcel reads back exactly that one value, so any
     * added field needs a matching write here and a read there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(screenKey, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NegotiationDeclineAlertScreen> = object : Parcelable.Creator<NegotiationDeclineAlertScreen> {
            // The non-null assertion throws if the parcel holds no ScreenKey; this class's loader
            // is used to resolve the key's class.
            override fun createFromParcel(parcel: Parcel) = NegotiationDeclineAlertScreen(
                parcel.readParcelable<ScreenKey>(NegotiationDeclineAlertScreen::class.java.classLoader)!!,
            )

            // Required by Parcelable.Creator; the array's entries start as null.
            override fun newArray(size: Int) = arrayOfNulls<NegotiationDeclineAlertScreen>(size)
        }
    }
}
