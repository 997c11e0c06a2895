/*
 * Describes the alert shown for a blocked resume, with a title, a message and two accent buttons.
 * It keeps the resume id so that the callbacks built in createCallbacks can act on that resume
 * through the view model and stack navigation taken from the DI scope. Parcelable support writes
 * the resume id and the screen key and reads them back in the same order, so the alert can be
 * rebuilt after its state is saved.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.alerts

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.applicant.feature.resume.list.presentation.screens.alerts.callbacks.BlockedResumeAlertCallbacks
import ru.hh.applicant.feature.resume.list.presentation.screens.resume_list.ResumeListViewModel
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertScreenV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import toothpick.Scope

class BlockedResumeAlertScreen(
    private val resumeId: String,
    override val screenKey: ScreenKey = generateScreenKey()
) : AlrorixAlertScreenV1(screenKey = screenKey) {

    /**
     * Default analytics params: there is no custom context and, unlike the delete alert, no resume
     * id in the extra data.
     */
    override val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams()

    override fun describeContents(): Int = 0

    override fun createCallbacks(diScope: Scope): AlertEnvListener {
        // The callbacks are built per screen because they need this resumeId. The view model and
        // the navigation come from the DI scope.
        val stackNavContainer = diScope.getInstance(StackNavContainer::class.java, null)
        val resumeListViewModel = diScope.getInstance(ResumeListViewModel::class.java, null)
        return BlockedResumeAlertCallbacks(
            resumeId = resumeId,
            viewModel = resumeListViewModel,
            navigation = stackNavContainer
        )
    }

    @Composable
    override fun provideAlertSpec(): AlertSpec {
        // Both buttons share the Accent style and differ only in label: the primary uses the
        // regular-button string and the secondary uses the additional-button string.
        return rememberAlertSpec(
            title = TextRes.fromRes(ResumeListStrings.blockedResumeTitle),
            message = TextRes.fromRes(ResumeListStrings.blockedResumeDescription),
            primaryButton = AlertSpec.AlertButtonSpec(
                state = ButtonSpec.State(TextRes.fromRes(ResumeListStrings.blockedResumeRegularButton)),
                style = ButtonSpec.Style.Accent
            ),
            secondaryButton = AlertSpec.AlertButtonSpec(
                state = ButtonSpec.State(TextRes.fromRes(ResumeListStrings.blockedResumeAdditionalButton)),
                style = ButtonSpec.Style.Accent
            )
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order (resume id, then screen key) must match the read order in
        // createFromParcel, or each value would be read from the other's slot.
        dest.writeString(resumeId)
        dest.writeParcelable(screenKey, flags)
    }

    companion object CREATOR : Parcelable.Creator<BlockedResumeAlertScreen> {
        override fun createFromParcel(parcel: Parcel): BlockedResumeAlertScreen {
            return BlockedResumeAlertScreen(
                resumeId = parcel.readString()!!,
                screenKey = parcel.readParcelable<ScreenKey>(BlockedResumeAlertScreen::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<BlockedResumeAlertScreen?> {
            return arrayOfNulls(size)
        }
    }
}
