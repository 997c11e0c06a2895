/*
 * Shows the resume limit alert as a Modo screen with a neutral info icon, a title, a message
 * formatted with the limit count, and one accent button. Its button and dismissal are handled by
 * the MaxCountResumesAlertCallback taken from the DI scope the screen is given. The screen is
 * Parcelable by hand: it writes the count and then the screen key, and CREATOR reads them back in
 * that same order.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import ru.hh.android.R
import textres.TextResFactory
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
 * The open/create flow's alert that no resume can be created: the applicant has [maxCount], the
 * most allowed.
 */
internal class MaxCountResumesAlertScreen(
    private val maxCount: Int,
    override val screenKey: ScreenKey = generateScreenKey(),
) : AlrorixAlertScreenV1(screenKey) {

    override val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams()

    /**
     * stringResource formats the message during composition with maxCount as its only argument, so
     * a count of 20 fills the string's format placeholder with 20.
     */
    @Composable
    override fun provideAlertSpec(): AlertSpec = rememberAlertSpec(
        title = TextRes.fromRes(R.string.open_create_resume_max_count_title),
        message = TextResFactory.fromString(stringResource(R.string.open_create_resume_max_count_error, maxCount)),
        icon = AlertSpec.AlertIcon(AlrorixTheme.icons.info.id, AlertSpec.AlertIcon.AlertIconStyle.NEUTRAL),
        primaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(TextRes.fromRes(R.string.open_create_resume_max_count_button)),
            ButtonSpec.Style.Accent
        ),
    )

    override fun createCallbacks(diScope: Scope): AlertEnvListener = diScope.getInstance(MaxCountResumesAlertCallback::class.java)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match createFromParcel's read order: the count first, then the key.
        dest.writeInt(maxCount)
        dest.writeParcelable(screenKey, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaxCountResumesAlertScreen> = object : Parcelable.Creator<MaxCountResumesAlertScreen> {
            // The screen's own class loader is passed so the key's class can be found. If the
            // parcel holds a null key, the cast throws.
            override fun createFromParcel(parcel: Parcel): MaxCountResumesAlertScreen = MaxCountResumesAlertScreen(
                parcel.readInt(),
                parcel.readParcelable<ScreenKey>(MaxCountResumesAlertScreen::class.java.classLoader) as ScreenKey
            )

            override fun newArray(size: Int): Array<MaxCountResumesAlertScreen?> = arrayOfNulls(size)
        }
    }
}
