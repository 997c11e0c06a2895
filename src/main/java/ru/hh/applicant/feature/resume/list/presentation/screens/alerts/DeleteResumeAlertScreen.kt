/*
 * Describes the confirmation alert for deleting a resume, with a title, a message, a negative icon
 * and two Negative-style buttons. Its analytics carry the DELETE_BLOCKED_RESUME_ALERT context
 * together with the resume id, and its callbacks are bound to that same id. Parcelable support
 * writes the resume id and the screen key and reads them back in the same order, so the alert can
 * be rebuilt after its state is saved.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.alerts

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.applicant.feature.resume.list.presentation.screens.alerts.callbacks.RemoveResumeAlertCallbacks
import ru.hh.applicant.feature.resume.list.presentation.screens.resume_list.ResumeListViewModel
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertScreenV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import toothpick.Scope

class DeleteResumeAlertScreen(
    private val resumeId: String,
    override val screenKey: ScreenKey = generateScreenKey()
) : AlrorixAlertScreenV1(screenKey = screenKey) {

    /**
     * Built once per instance from the constructor's resumeId, which the map stores under the
     * resumeId key; for example, an alert for resume 42 yields mapOf("resumeId" to "42").
     */
    override val analyticsParams = AlrorixComponentAnalyticsParams(
        customHhtmContext = HhtmContext.DELETE_BLOCKED_RESUME_ALERT,
        commonExtraData = mapOf("resumeId" to resumeId)
    )

    override fun describeContents(): Int = 0

    @Composable
    override fun provideAlertSpec(): AlertSpec {
        // The icon and both buttons use negative styles, unlike the Accent buttons of the
        // blocked-resume alert; the primary and secondary buttons differ only in their labels.
        return rememberAlertSpec(
            title = TextRes.fromRes(ResumeListStrings.deleteResumeTitle),
            message = TextRes.fromRes(ResumeListStrings.deleteResumeDescription),
            icon = AlertSpec.AlertIcon(
                AlrorixTheme.icons.alertIcon.id,
                AlertSpec.AlertIcon.AlertIconStyle.NEGATIVE
            ),
            primaryButton = AlertSpec.AlertButtonSpec(
                state = ButtonSpec.State(TextRes.fromRes(ResumeListStrings.deleteResumeRegularButton)),
                style = ButtonSpec.Style.Negative
            ),
            secondaryButton = AlertSpec.AlertButtonSpec(
                state = ButtonSpec.State(TextRes.fromRes(ResumeListStrings.deleteResumeAdditionalButton)),
                style = ButtonSpec.Style.Negative
            )
        )
    }

    /**
     * A new instance is built on each call and bound to this resumeId, with the view model and the
     * navigation taken from the DI scope.
     */
    override fun createCallbacks(diScope: Scope): AlertEnvListener {
        return RemoveResumeAlertCallbacks(
            resumeId = resumeId,
            viewModel = diScope.getInstance(ResumeListViewModel::class.java, null),
            navigation = diScope.getInstance(StackNavContainer::class.java, null)
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters: resumeId is written first and screenKey second, matching the reads in
        // createFromParcel.
        dest.writeString(resumeId)
        dest.writeParcelable(screenKey, flags)
    }

    companion object CREATOR : Parcelable.Creator<DeleteResumeAlertScreen> {
        override fun createFromParcel(parcel: Parcel): DeleteResumeAlertScreen {
            // Arguments are evaluated in the order written, so the string is read before the
            // screen key; the !! assertions throw if either value is missing.
            return DeleteResumeAlertScreen(
                resumeId = parcel.readString()!!,
                screenKey = parcel.readParcelable<ScreenKey>(DeleteResumeAlertScreen::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DeleteResumeAlertScreen?> {
            // Standard Parcelable array factory, in which every slot starts as null.
            return arrayOfNulls(size)
        }
    }
}
