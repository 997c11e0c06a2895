/*
 * Defines a one-button informational alert whose title and message come from the
 * resume-on-moderation string resources, and makes it Parcelable. provideAlertSpec builds the
 * content, and createCallbacks resolves the shared CommonResumeListAlertCallbacks from the DI
 * scope to handle the button. Only the screen key is written to the Parcel and restored by
 * CREATOR.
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

class ResumeOnModerationAlertScreen(
    override val screenKey: ScreenKey = generateScreenKey()
) : AlrorixAlertScreenV1(screenKey) {

    /**
     * These are default-constructed params, so no custom hhtm context is attached to this alert's
     * analytics.
     */
    override val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams()

    /**
     * It must run inside composition. The spec has a neutral info icon and a single Accent button
     * that reuses the common confirm string.
     */
    @Composable
    override fun provideAlertSpec(): AlertSpec = rememberAlertSpec(
        title = TextRes.fromRes(ResumeListStrings.resumeOnModerationAlertTitle),
        message = TextRes.fromRes(ResumeListStrings.resumeOnModerationAlertMessage),
        icon = AlertSpec.AlertIcon(AlrorixTheme.icons.info.id, AlertSpec.AlertIcon.AlertIconStyle.NEUTRAL),
        primaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(TextRes.fromRes(ResumeListStrings.resumeAlertConfirmButton)),
            ButtonSpec.Style.Accent
        ),
    )

    /**
     * The unnamed CommonResumeListAlertCallbacks binding is looked up in the given scope, so this
     * alert's button behaves however that shared instance handles it.
     */
    override fun createCallbacks(diScope: Scope): AlertEnvListener = diScope.getInstance(CommonResumeListAlertCallbacks::class.java, null)

    /**
     * The screen key is the only state written, and CREATOR reads it back as its single value.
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
        val CREATOR: Parcelable.Creator<ResumeOnModerationAlertScreen> = object : Parcelable.Creator<ResumeOnModerationAlertScreen> {
            // It rebuilds the screen with the stored key rather than a fresh one, so it keeps its
            // identity. A null key makes the cast throw.
            override fun createFromParcel(parcel: Parcel): ResumeOnModerationAlertScreen {
                return ResumeOnModerationAlertScreen(
                    parcel.readParcelable<ScreenKey>(ResumeOnModerationAlertScreen::class.java.classLoader) as ScreenKey
                )
            }

            // Parcelable.Creator requires this method for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<ResumeOnModerationAlertScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
