/*
 * Defines a two-button alert about merging resumes and makes it Parcelable through its screen key
 * alone. Its analytics are tagged with MERGE_RESUME_ALERT. Rather than resolving a ready-made
 * listener, it builds its own MergeResumesAlertCallbacks, wiring in the stack navigation container
 * and the ResumeListViewModel from the DI scope. Serialization writes only the screen key, and
 * CREATOR reads it back in the same order.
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
import ru.hh.applicant.feature.resume.list.presentation.screens.alerts.callbacks.MergeResumesAlertCallbacks
import ru.hh.applicant.feature.resume.list.presentation.screens.resume_list.ResumeListViewModel
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertScreenV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams

import toothpick.Scope

class MergeResumesAlertScreen(
    override val screenKey: ScreenKey = generateScreenKey()
) : AlrorixAlertScreenV1(screenKey) {

    /**
     * This sets the hhtm context to MERGE_RESUME_ALERT, so events from this alert are reported
     * under that context and not with default-constructed params.
     */
    override val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams(
        customHhtmContext = HhtmContext.MERGE_RESUME_ALERT
    )

    /**
     * The spec has a title but no message. Both buttons use the Accent style, so only their text
     * tells them apart.
     */
    @Composable
    override fun provideAlertSpec(): AlertSpec = rememberAlertSpec(
        title = TextRes.fromRes(ResumeListStrings.mergeResumesAlertTitle),
        icon = AlertSpec.AlertIcon(AlrorixTheme.icons.info.id, AlertSpec.AlertIcon.AlertIconStyle.NEUTRAL),
        primaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(TextRes.fromRes(ResumeListStrings.mergeResumesAlertPrimaryButton)),
            ButtonSpec.Style.Accent
        ),
        secondaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(TextRes.fromRes(ResumeListStrings.mergeResumesAlertSecondaryButton)),
            ButtonSpec.Style.Accent
        )
    )

    /**
     * A new callbacks object is constructed on each call. The scope must hold unnamed bindings for
     * both StackNavContainer and ResumeListViewModel, because the callbacks receive the navigation
     * container and the view model directly.
     */
    override fun createCallbacks(diScope: Scope): AlertEnvListener = MergeResumesAlertCallbacks(
        navigation = diScope.getInstance(StackNavContainer::class.java, null),
        viewModel = diScope.getInstance(ResumeListViewModel::class.java, null),
    )

    /**
     * The screen key is the only persisted field, and createFromParcel reads it back.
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
        val CREATOR: Parcelable.Creator<MergeResumesAlertScreen> = object : Parcelable.Creator<MergeResumesAlertScreen> {
            // It reuses the saved key so the restored screen matches the one that was written. A
            // null key makes the cast throw.
            override fun createFromParcel(parcel: Parcel): MergeResumesAlertScreen {
                return MergeResumesAlertScreen(
                    parcel.readParcelable<ScreenKey>(MergeResumesAlertScreen::class.java.classLoader) as ScreenKey
                )
            }

            // Parcelable.Creator requires this method for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<MergeResumesAlertScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
