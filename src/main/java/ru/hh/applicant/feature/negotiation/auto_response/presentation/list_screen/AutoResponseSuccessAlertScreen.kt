/*
 * Describes an alert reporting auto response success, shown in the auto response navigation stack.
 * It supplies the alert's title, message, positive icon and single accent button, tags analytics
 * with the auto response context and id, and wires the primary button to
 * AutoResponseSuccessAlertCallbacks. The screen is Parcelable so it can be saved and restored,
 * which means writeToParcel and CREATOR must handle screenKey and autoResponseId in the same
 * order.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.StackNavContainer
import extradata.ExtraData
import resources.Strings
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertScreenV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import toothpick.Scope

/**
 * screenKey defaults to a freshly generated key, so each new screen gets its own identity unless
 * one is restored from a parcel.
 */
class AutoResponseSuccessAlertScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
    private val autoResponseId: String
) : AlrorixAlertScreenV1(screenKey) {

    /**
     * Analytics from this alert carry the auto response alert context plus the id under the key
     * autoResponseId.
     */
    override val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams(
        customHhtmContext = HhtmContext.AUTO_RESPONSE_ON_ALERT,
        commonExtraData = ExtraData.of("autoResponseId" to autoResponseId)
    )

    /**
     * Callbacks are built by hand from the DI scope rather than through the injector; the named
     * lookup matches the one AutoResponseSuccessAlertCallbacks__Factory uses.
     */
    override fun createCallbacks(diScope: Scope): AlertEnvListener =
        AutoResponseSuccessAlertCallbacks(
            navigation = diScope.getInstance(StackNavContainer::class.java, "auto_response_stack_nav_container")
        )

    @Composable
    override fun provideAlertSpec(): AlertSpec = rememberAlertSpec(
        title = TextRes.fromRes(Strings.autoResponseSuccessTitle),
        message = TextRes.fromRes(Strings.autoResponseSuccessDescription),
        icon = AlertSpec.AlertIcon(AlrorixTheme.icons.positive.id, AlertSpec.AlertIcon.AlertIconStyle.POSITIVE),
        primaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(TextRes.fromRes(Strings.autoResponseSuccessButton)),
            ButtonSpec.Style.Accent
        ),
    )

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(screenKey, flags)
        out.writeString(autoResponseId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoResponseSuccessAlertScreen> = object : Parcelable.Creator<AutoResponseSuccessAlertScreen> {
            // Reads fields in the order writeToParcel wrote them; the !! makes a parcel missing
            // either value throw instead of producing a screen with nulls.
            override fun createFromParcel(parcel: Parcel): AutoResponseSuccessAlertScreen =
                AutoResponseSuccessAlertScreen(
                    screenKey = parcel.readParcelable<ScreenKey>(
                        AutoResponseSuccessAlertScreen::class.java.classLoader
                    )!!,
                    autoResponseId = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<AutoResponseSuccessAlertScreen?> = arrayOfNulls(size)
        }
    }
}
