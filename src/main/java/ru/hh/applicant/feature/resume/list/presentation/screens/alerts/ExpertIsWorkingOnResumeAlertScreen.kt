/*
 * Defines a one-button informational alert whose title and message come from the expert-is-working
 * string resources, and makes it Parcelable. provideAlertSpec builds the visible content, and
 * createCallbacks hands button handling to the shared CommonResumeListAlertCallbacks taken from
 * the DI scope. writeToParcel and CREATOR round-trip only the screen key, in matching order.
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

class ExpertIsWorkingOnResumeAlertScreen(
    override val screenKey: ScreenKey = generateScreenKey()
) : AlrorixAlertScreenV1(screenKey) {

    /**
     * These are default-constructed params with no custom hhtm context, so analytics for this
     * alert are not tagged with a screen-specific context.
     */
    override val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams()

    /**
     * It must run inside composition. The spec has a neutral info icon and a single Accent confirm
     * button, with no secondary button.
     */
    @Composable
    override fun provideAlertSpec(): AlertSpec = rememberAlertSpec(
        title = TextRes.fromRes(ResumeListStrings.expertIsWorkingOnResumeAlertTitle),
        message = TextRes.fromRes(ResumeListStrings.expertIsWorkingOnResumeAlertMessage),
        icon = AlertSpec.AlertIcon(AlrorixTheme.icons.info.id, AlertSpec.AlertIcon.AlertIconStyle.NEUTRAL),
        primaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(TextRes.fromRes(ResumeListStrings.resumeAlertConfirmButton)),
            ButtonSpec.Style.Accent
        ),
    )

    /**
     * The listener is not built here; it is resolved as the unnamed CommonResumeListAlertCallbacks
     * binding of the given Toothpick scope, so a button press does whatever that shared instance
     * does.
     */
    override fun createCallbacks(diScope: Scope): AlertEnvListener {
        return diScope.getInstance(CommonResumeListAlertCallbacks::class.java, null)
    }

    /**
     * The screen key is the only state written. CREATOR reads back exactly this one value, so any
     * field added here must be read there in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(screenKey, flags)
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpertIsWorkingOnResumeAlertScreen> = object : Parcelable.Creator<ExpertIsWorkingOnResumeAlertScreen> {
            // It restores the screen with its saved key instead of generating a new one, so the
            // rebuilt screen keeps its identity. The cast throws if the parcel held null.
            override fun createFromParcel(parcel: Parcel): ExpertIsWorkingOnResumeAlertScreen {
                return ExpertIsWorkingOnResumeAlertScreen(
                    parcel.readParcelable<ScreenKey>(ExpertIsWorkingOnResumeAlertScreen::class.java.classLoader) as ScreenKey
                )
            }

            // Parcelable.Creator requires this method for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<ExpertIsWorkingOnResumeAlertScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
