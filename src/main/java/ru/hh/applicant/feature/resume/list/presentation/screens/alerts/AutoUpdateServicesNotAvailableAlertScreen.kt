/*
 * Describes a warning alert shown when auto-update services are not available, with a title, a
 * warning icon and a single accent button. Its callbacks come ready-made from the DI scope rather
 * than being built per screen. Parcelable support stores only the screen key, so the screen can be
 * rebuilt after its state is saved.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.alerts

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.applicant.feature.resume.list.presentation.screens.alerts.callbacks.CommonResumeListAlertCallbacks
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertScreenV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import toothpick.Scope

class AutoUpdateServicesNotAvailableAlertScreen(
    override val screenKey: ScreenKey = generateScreenKey()
) : AlrorixAlertScreenV1(screenKey = screenKey) {

    /**
     * Default analytics params, so this alert sets no custom context and no extra data, unlike the
     * delete alert.
     */
    override val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams()

    override fun describeContents(): Int = 0

    /**
     * Returns the CommonResumeListAlertCallbacks instance from the scope instead of building one,
     * as this alert holds no resume id or other data to bind.
     */
    override fun createCallbacks(diScope: Scope): AlertEnvListener {
        return diScope.getInstance(CommonResumeListAlertCallbacks::class.java, null)
    }

    @Composable
    override fun provideAlertSpec(): AlertSpec {
        return rememberAlertSpec(
            title = TextRes.fromRes(ResumeListStrings.autoUpdateServicesNotAvailableTitle),
            icon = AlertSpec.AlertIcon(AlrorixTheme.icons.alertIcon.id, AlertSpec.AlertIcon.AlertIconStyle.WARNING),
            primaryButton = AlertSpec.AlertButtonSpec(
                state = ButtonSpec.State(TextRes.fromRes(ResumeListStrings.autoUpdateServicesNotAvailableButton)),
                style = ButtonSpec.Style.Accent
            )
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The screen key is the only saved state, so createFromParcel must read back exactly this
        // one value.
        dest.writeParcelable(screenKey, flags)
    }

    companion object CREATOR : Parcelable.Creator<AutoUpdateServicesNotAvailableAlertScreen> {
        override fun createFromParcel(parcel: Parcel): AutoUpdateServicesNotAvailableAlertScreen {
            return AutoUpdateServicesNotAvailableAlertScreen(
                parcel.readParcelable<ScreenKey>(AutoUpdateServicesNotAvailableAlertScreen::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<AutoUpdateServicesNotAvailableAlertScreen?> {
            return arrayOfNulls(size)
        }
    }
}
