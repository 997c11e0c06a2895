/*
 * Defines a warning alert about an incomplete resume, with a primary and a secondary button, and
 * ties it to one resume through its id. Besides the screen key, resumeId is the screen's only
 * state. It is passed to NotCompletedResumeAlertCallbacks along with the stack navigation
 * container and the ResumeRouter resolved from the DI scope. It is also written to the Parcel
 * before the key, and CREATOR must read both values in that same order.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.alerts

import resume.contracts.ResumeRouter

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable

import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.StackNavContainer

import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.applicant.feature.resume.list.presentation.screens.alerts.callbacks.NotCompletedResumeAlertCallbacks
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
 * resumeId has no default, unlike screenKey, so every caller must name the resume the alert refers
 * to.
 */
class NotCompletedResumeAlertScreen(
    private val resumeId: String,
    override val screenKey: ScreenKey = generateScreenKey()
) : AlrorixAlertScreenV1(screenKey) {

    override val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams()

    /**
     * It uses the alert icon with WARNING style instead of the neutral info icon. Both buttons are
     * Accent and differ only in their string resources.
     */
    @Composable
    override fun provideAlertSpec(): AlertSpec = rememberAlertSpec(
        title = TextRes.fromRes(ResumeListStrings.notCompletedResumeAlertTitle),
        message = TextRes.fromRes(ResumeListStrings.notCompletedResumeAlertMessage),
        icon = AlertSpec.AlertIcon(AlrorixTheme.icons.alertIcon.id, AlertSpec.AlertIcon.AlertIconStyle.WARNING),
        primaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(TextRes.fromRes(ResumeListStrings.notCompletedResumeAlertPrimaryButton)),
            ButtonSpec.Style.Accent
        ),
        secondaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(TextRes.fromRes(ResumeListStrings.notCompletedResumeAlertSecondaryButton)),
            ButtonSpec.Style.Accent
        )
    )

    /**
     * resumeId passes straight through to the callbacks. The navigation container and the router
     * come from unnamed bindings, which the given scope must provide.
     */
    override fun createCallbacks(diScope: Scope): AlertEnvListener = NotCompletedResumeAlertCallbacks(
        resumeId = resumeId,
        navigation = diScope.getInstance(StackNavContainer::class.java, null),
        resumeRouterSource = diScope.getInstance(ResumeRouter::class.java, null),
    )

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is fixed: resumeId goes first and screenKey second, because createFromParcel
        // reads the values positionally in this order. Swapping either side alone would misread
        // the data.
        dest.writeString(resumeId)
        dest.writeParcelable(screenKey, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotCompletedResumeAlertScreen> = object : Parcelable.Creator<NotCompletedResumeAlertScreen> {
            // Values are read in write order. readString()!! throws a NullPointerException if the
            // id was written as null, and the cast throws for a null key.
            override fun createFromParcel(parcel: Parcel): NotCompletedResumeAlertScreen {
                return NotCompletedResumeAlertScreen(
                    parcel.readString()!!,
                    parcel.readParcelable<ScreenKey>(NotCompletedResumeAlertScreen::class.java.classLoader) as ScreenKey
                )
            }

            // Parcelable.Creator requires this method for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<NotCompletedResumeAlertScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
