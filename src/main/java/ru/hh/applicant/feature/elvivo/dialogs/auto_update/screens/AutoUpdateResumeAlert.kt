/*
 * Defines a parcelable Modo alert screen about resume auto-update, built on the deprecated alert
 * base class. Its spec is a title, a message and one accent close button. What the button does
 * comes from a callbacks object fetched from the DI scope, so the screen itself holds no
 * behaviour. Unless a key is passed, each instance gets a freshly generated screen key, which
 * tells alerts in a stack apart.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens

import androidx.compose.runtime.Composable
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import commonres.ErrorStringRes
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.elvivo.dialogs.DialogStringIdentifiers
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertScreenV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import toothpick.Scope

/**
 * The auto-update dialog when neither HH Pro nor the paid services are on offer: it tells what
 * auto-update is, and its one button closes it and leaves the dialog's flow.
 */
@Parcelize
internal class AutoUpdateResumeAlert(
    override val screenKey: ScreenKey = generateScreenKey()
) : AlrorixAlertScreenV1(screenKey = screenKey) {

    /**
     * Left out of the parcel, so after a restore it is rebuilt with default params.
     */
    @IgnoredOnParcel
    override val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams()

    /**
     * Looked up by class with a null name, so the unnamed binding of the callbacks class in that
     * scope is the one used.
     */
    override fun createCallbacks(diScope: Scope): AlertEnvListener =
        diScope.getInstance(AutoUpdateResumeAlrorixAlertCallbacks::class.java, null)

    /**
     * Only a primary button is passed, and its text is the shared close string.
     */
    @Composable
    override fun provideAlertSpec(): AlertSpec = rememberAlertSpec(
        title = TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_TITLE),
        message = TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_DESCRIPTION),
        primaryButton = AlertSpec.AlertButtonSpec(
            state = ButtonSpec.State(TextRes.fromRes(ErrorStringRes.CLOSE)),
            style = ButtonSpec.Style.Accent,
        ),
    )
}
