/*
 * Shows the create-or-copy choice as a stack alert with two buttons. When its callbacks are made,
 * it opens a child scope of the resume creation scope just for this screen, installs the params
 * there and takes the view model from it. Each button and the dismiss run the same exit: close the
 * alert, step back in the stack, close that scope, then carry out the choice. The params and the
 * screen key survive in a parcel, so a restored alert rebuilds its scope from the same data.
 */
package ru.hh.applicant.resume.native_create.create_options.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.resume.create.ResumeCreateOptionsModule
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import ru.hh.android.R
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.resume.native_create.ResumeNativeCreateFacade
import ru.hh.applicant.resume.native_create.create_options.ResumeCreateOptionsParams
import ru.hh.applicant.resume.native_create.duplication.ResumeDuplicationDialog
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertScreenV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import toothpick.Scope
import toothpick.Toothpick

/**
 * The creation options as a stack alert: a new resume, or a copy; the alert leaves its stack
 * once one is picked or it is dismissed.
 */
class ResumeCreateOptionsAlertScreen(
    private val params: ResumeCreateOptionsParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : AlrorixAlertScreenV1(screenKey) {

    /**
     * The analytics parameters are left at their defaults.
     */
    override val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams()

    /**
     * The primary button is "new" and the secondary is "copy"; Callbacks maps them to
     * onCreateNewClick and onCopyClick in that order, so swapping them here also means swapping
     * them there.
     */
    @Composable
    override fun provideAlertSpec(): AlertSpec = rememberAlertSpec(
        title = TextRes.fromRes(R.string.resume_create_options_title),
        primaryButton = AlertSpec.AlertButtonSpec(ButtonSpec.State(TextRes.fromRes(R.string.resume_create_options_new))),
        secondaryButton = AlertSpec.AlertButtonSpec(ButtonSpec.State(TextRes.fromRes(R.string.resume_create_options_copy))),
    )

    /**
     * The child scope is named after the screen key, e.g. "ResumeCreateOptionsAlert:" plus the
     * key's value, so two alerts never share a view model. The stack comes from the caller's
     * diScope, while the view model and the root dispatcher come from the new scope, which holds
     * the params module.
     */
    override fun createCallbacks(diScope: Scope): AlertEnvListener {
        val scope = Toothpick.openScopes(ResumeNativeCreateFacade().getScope().name, "$SCOPE_PREFIX${screenKey.value}")
        scope.installModules(ResumeCreateOptionsModule(params))
        return Callbacks(
            scope = scope,
            navigation = diScope.getInstance(StackNavContainer::class.java),
            viewModel = scope.getInstance(ResumeCreateOptionsViewModel::class.java),
            rootNavigationDispatcher = scope.getInstance(RootNavigationDispatcher::class.java),
        )
    }

    /**
     * The params are written first and the key second; CREATOR reads them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(params)
        dest.writeParcelable(screenKey, flags)
    }

    /**
     * The parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Holds the screen's scope so that leaving can close it. The view model and dispatcher are
     * taken up front, so the actions still have them after the scope is closed.
     */
    private class Callbacks(
        private val scope: Scope,
        private val navigation: StackNavContainer,
        private val viewModel: ResumeCreateOptionsViewModel,
        private val rootNavigationDispatcher: RootNavigationDispatcher,
    ) : AlertEnvListener {

        override fun onAlertPrimaryButtonClick(env: AlertEnvV1) = leave(env) { viewModel.onCreateNewClick() }

        /**
         * With no single resume to copy, onCopyClick gives false, and the list of the user's
         * resumes opens through the root dispatcher for the same source.
         */
        override fun onAlertSecondaryButtonClick(env: AlertEnvV1) = leave(env) {
            if (!viewModel.onCopyClick()) rootNavigationDispatcher.navigate(ResumeDuplicationDialog.newInstance(viewModel.source))
        }

        /**
         * Dismissing only leaves: no wizard opens.
         */
        override fun onDismiss(env: AlertEnvV1) = leave(env) {}

        /**
         * Inside the block given to env.close, the screen steps back, its scope is closed, and
         * only then does the action run. The action uses only the instances Callbacks already
         * holds, not the closed scope.
         */
        private fun leave(env: AlertEnvV1, then: () -> Unit) = env.close {
            navigation.back()
            Toothpick.closeScope(scope.name)
            then()
        }
    }

    companion object {
        /**
         * Keeps this screen's scope names apart from those of the dialog forms, which use their
         * own prefixes.
         */
        private const val SCOPE_PREFIX = "ResumeCreateOptionsAlert:"

        /**
         * Android's lookup for rebuilding the screen from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResumeCreateOptionsAlertScreen> = object : Parcelable.Creator<ResumeCreateOptionsAlertScreen> {
            // Reads in writeToParcel's order. ScreenKey is loaded with this class's loader.
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): ResumeCreateOptionsAlertScreen = ResumeCreateOptionsAlertScreen(
                parcel.readSerializable() as ResumeCreateOptionsParams,
                parcel.readParcelable<ScreenKey>(ResumeCreateOptionsAlertScreen::class.java.classLoader) as ScreenKey,
            )

            override fun newArray(size: Int): Array<ResumeCreateOptionsAlertScreen?> = arrayOfNulls(size)
        }
    }
}
