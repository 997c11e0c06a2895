/*
 * Describes the subroles relation alert as a parcelable navigation screen. It supplies the alert's
 * title, message, accent confirm button and info icon, and it takes its button callbacks and
 * analytics from the DI scope. Its only state is the app name shown in the message and the screen
 * key, and both are written to a parcel and read back in the same order when the screen is
 * restored.
 */
package ru.hh.subroles_prediction.presentation.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertScreenV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.subroles_prediction.analytics.SubrolesRelationAlertAnalytics
import toothpick.Scope
import toothpick.ktp.extension.getInstance
import strings.EmployersListStrings
import strings.SubrolesRelationStrings

class SubrolesRelationAlertScreen(
    private val appName: String,
    override val screenKey: ScreenKey = generateScreenKey(),
) : AlrorixAlertScreenV1(screenKey = screenKey) {
    override val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams(false)

    /**
     * Because the callbacks come from the scope, the primary button's close-and-go-back behaviour
     * lives in SubrolesRelationAlertCallbacks, not here.
     */
    override fun createCallbacks(diScope: Scope): AlertEnvListener {
        return diScope.getInstance<SubrolesRelationAlertCallbacks>()
    }

    @Composable
    override fun provideAlertSpec(): AlertSpec {
        return rememberAlertSpec(
            title = TextRes.fromRes(SubrolesRelationStrings.alertTitle),
            message = TextRes.fromRes(SubrolesRelationStrings.alertMessage, appName),
            primaryButton = AlertSpec.AlertButtonSpec(ButtonSpec.State(TextRes.fromRes(EmployersListStrings.got_it)), ButtonSpec.Style.Accent),
            icon = AlertSpec.AlertIcon(AlrorixTheme.icons.info.id, AlertSpec.AlertIcon.AlertIconStyle.NEUTRAL),
        )
    }

    fun createAnalytics(diScope: Scope): ScreenAnalytics {
        return diScope.getInstance<SubrolesRelationAlertAnalytics>()
    }

    class SubrolesRelationAlertScreenCreator : Parcelable.Creator<SubrolesRelationAlertScreen> {
        override fun createFromParcel(parcel: Parcel): SubrolesRelationAlertScreen {
            return SubrolesRelationAlertScreen(
                appName = checkNotNull(parcel.readString()),
                screenKey = parcel.readParcelable<ScreenKey>(SubrolesRelationAlertScreen::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SubrolesRelationAlertScreen>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubrolesRelationAlertScreen> = SubrolesRelationAlertScreenCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must mirror createFromParcel: the app name first, then the screen key.
        parcel.writeString(appName)
        parcel.writeParcelable(screenKey, flags)
    }
}
