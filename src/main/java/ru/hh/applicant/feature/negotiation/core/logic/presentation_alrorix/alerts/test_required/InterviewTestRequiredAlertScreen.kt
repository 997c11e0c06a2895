/*
 * Describes the test-required alert as a restorable screen that holds a vacancy id and an optional
 * alternate apply URL. It reports analytics under the test-required context, builds a two-button
 * spec with an accent primary button, and creates its callbacks from the DI scope. The vacancy id,
 * the URL and the screen key are saved to a Parcel and restored from it in one fixed order.
 */
package ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.alerts.test_required

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable

import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.StackNavContainer

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.no_ui_fragment.NegotiationNoUiAlrorixViewModel
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec.AlertButtonSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertScreenV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams

import toothpick.Scope
import ru.hh.android.R as ErrorStringRes
import ru.hh.android.R as NegotiationRes

/**
 * Alert for the test-required case. Restored instances take screenKey from the parcel; the generateScreenKey()
 * default applies only to new ones.
 */
internal class InterviewTestRequiredAlertScreen(
    private val vacancyId: String,
    private val applyAlternateUrl: String?,
    override val screenKey: ScreenKey = generateScreenKey()
) : AlrorixAlertScreenV1(screenKey) {
    /**
     * The vacancy id is attached as common extra data under the key vacancyId.
     */
    override val analyticsParams = AlrorixComponentAnalyticsParams(
        customHhtmContext = HhtmContext.RESPONSE_TEST_REQUIRED,
        commonExtraData = mapOf("vacancyId" to vacancyId)
    )

    /**
     * Dependencies are fetched from the passed scope with no qualifier name, so they are the
     * scope's default bindings of those types.
     */
    override fun createCallbacks(diScope: Scope): AlertEnvListener = InterviewTestRequiredAlertCallbacks(
        applyAlternateUrl = applyAlternateUrl,
        viewModel = diScope.getInstance(NegotiationNoUiAlrorixViewModel::class.java, null),
        navigation = diScope.getInstance(StackNavContainer::class.java, null)
    )

    @Composable
    override fun provideAlertSpec(): AlertSpec = with(TextRes) {
        // Only primary and secondary buttons are given, which matches the two handlers the
        // callbacks override, and the secondary button carries the close label while its handler
        // just navigates back.
        rememberAlertSpec(
            title = NegotiationRes.string.interview_test_required_title.res(),
            message = NegotiationRes.string.interview_test_required_description.res(),
            icon = null,
            primaryButton = AlertButtonSpec(
                state = ButtonSpec.State(
                    label = NegotiationRes.string.interview_test_primary_button.res()
                ),
                style = ButtonSpec.Style.Accent
            ),
            secondaryButton = AlertButtonSpec(
                state = ButtonSpec.State(
                    label = ErrorStringRes.string.alert_close_button.res()
                )
            ),
        )
    }

    /**
     * Zero, because nothing in the parcel is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * This order sets the read order in createFromParcel, and the nullable URL is written as it
     * is.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vacancyId)
        dest.writeString(applyAlternateUrl)
        dest.writeParcelable(screenKey, flags)
    }

    companion object CREATOR : Parcelable.Creator<InterviewTestRequiredAlertScreen> {
        /**
         * vacancyId uses !! because it was written non-null, and a missing screen key would also
         * throw instead of generating a new one.
         */
        override fun createFromParcel(parcel: Parcel): InterviewTestRequiredAlertScreen = InterviewTestRequiredAlertScreen(
            vacancyId = parcel.readString()!!,
            applyAlternateUrl = parcel.readString(),
            screenKey = parcel.readParcelable<ScreenKey>(
                InterviewTestRequiredAlertScreen::class.java.classLoader,
            )!!
        )

        override fun newArray(size: Int): Array<InterviewTestRequiredAlertScreen?> = arrayOfNulls(size)
    }
}
