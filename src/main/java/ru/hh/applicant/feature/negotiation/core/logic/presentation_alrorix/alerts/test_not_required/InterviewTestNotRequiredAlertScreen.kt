/*
 * Describes the test-not-required alert as a restorable screen that carries a vacancy id and an
 * optional alternate apply URL. It reports analytics under the test-not-required context, builds a
 * three-button spec from string resources, and creates its button callbacks from the DI scope. The
 * two values and the screen key are written to a Parcel and read back from it in one fixed order,
 * so the screen can be recreated from saved state.
 */
package ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.alerts.test_not_required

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

internal class InterviewTestNotRequiredAlertScreen(
    private val vacancyId: String,
    private val applyAlternateUrl: String?,
    override val screenKey: ScreenKey = generateScreenKey()
) : AlrorixAlertScreenV1(screenKey) {
    /**
     * Attaches the vacancy id as common extra data under the key vacancyId.
     */
    override val analyticsParams = AlrorixComponentAnalyticsParams(
        customHhtmContext = HhtmContext.RESPONSE_TEST_NOT_REQUIRED,
        commonExtraData = mapOf("vacancyId" to vacancyId)
    )

    /**
     * Both dependencies are looked up without a qualifier name, so the callbacks use whatever view
     * model and stack container the given scope binds for those types.
     */
    override fun createCallbacks(diScope: Scope): AlertEnvListener = InterviewTestNotRequiredAlertCallbacks(
        applyAlternateUrl = applyAlternateUrl,
        viewModel = diScope.getInstance(NegotiationNoUiAlrorixViewModel::class.java, null),
        navigation = diScope.getInstance(StackNavContainer::class.java, null)
    )

    @Composable
    override fun provideAlertSpec(): AlertSpec = with(TextRes) {
        // Button slots map to callbacks by position: the primary opens the alternate URL, the
        // secondary calls onTestNotRequiredSecondaryClick, and the tertiary only closes.
        rememberAlertSpec(
            title = NegotiationRes.string.interview_test_not_required_title.res(),
            message = NegotiationRes.string.interview_test_not_required_description.res(),
            icon = null,
            primaryButton = AlertButtonSpec(
                state = ButtonSpec.State(
                    label = NegotiationRes.string.interview_test_primary_button.res()
                )
            ),
            secondaryButton = AlertButtonSpec(
                state = ButtonSpec.State(
                    label = ErrorStringRes.string.test_not_required_secondary_button.res()
                )
            ),
            tertiaryButton = AlertButtonSpec(
                state = ButtonSpec.State(
                    label = ErrorStringRes.string.alert_close_button.res()
                )
            ),
        )
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: vacancyId, then applyAlternateUrl (which may be
     * null), then screenKey.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vacancyId)
        dest.writeString(applyAlternateUrl)
        dest.writeParcelable(screenKey, flags)
    }

    companion object CREATOR : Parcelable.Creator<InterviewTestNotRequiredAlertScreen> {
        /**
         * vacancyId is asserted non-null because writeToParcel wrote a non-null String, and
         * reading the fields in another order would assign them to the wrong parameters.
         */
        override fun createFromParcel(parcel: Parcel): InterviewTestNotRequiredAlertScreen = InterviewTestNotRequiredAlertScreen(
            vacancyId = parcel.readString()!!,
            applyAlternateUrl = parcel.readString(),
            screenKey = parcel.readParcelable<ScreenKey>(
                InterviewTestNotRequiredAlertScreen::class.java.classLoader,
            )!!,
        )

        override fun newArray(size: Int): Array<InterviewTestNotRequiredAlertScreen?> = arrayOfNulls(size)
    }
}
