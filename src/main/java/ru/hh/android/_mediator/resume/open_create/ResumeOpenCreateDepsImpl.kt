/*
 * Routes resume creation and profile editing requests to the app's navigation layer.
 * openCreateSingleResume and openProfileEdit push screens through the injected
 * RootNavigationDispatcher. createScreen builds a Screen from a new ResumeNativeCreateFacade and
 * returns it without navigating, so the caller decides how to show it. Both creation paths fix the
 * origin to SyneVoOrigin.ResumeList, while profile editing takes its origin from the caller.
 */
package ru.hh.android._mediator.resume.open_create

import com.github.terrakok.modo.Screen
import resume.wizard.nav.OpenCreateResumeErrorReporter
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.profile_builder.model.CreateResumeProfileParams
import ru.hh.applicant.resume.native_create.ResumeNativeCreateFacade
import toothpick.InjectConstructor
import solrobex.ResumeNavigationScreen

@InjectConstructor
class ResumeOpenCreateDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
) : OpenCreateResumeErrorReporter {

    /**
     * A null singleResumeId is passed on unchanged to the create screen.
     */
    override fun openCreateSingleResume(singleResumeId: String?) {
        navigationDispatcher.navigate(
            ResumeNavigationScreen.ResumeCreateSingleScreen(
                singleResumeId,
                SyneVoOrigin.ResumeList
            )
        )
    }

    override fun createScreen(singleResumeId: String?): Screen {
        // A new facade is constructed on every call, and the screen is only returned, never
        // pushed.
        return ResumeNativeCreateFacade().api().createResumeScreen(
            singleResumeId,
            SyneVoOrigin.ResumeList
        )
    }

    /**
     * publishSuccessRequestCode may be null; it and source go into CreateResumeProfileParams
     * unchanged.
     */
    override fun openProfileEdit(publishSuccessRequestCode: Int?, source: SyneVoOrigin) {
        navigationDispatcher.navigate(
            ResumeNavigationScreen.ResumeProfileEditScreen(
                CreateResumeProfileParams(
                    source = source,
                    publishSuccessRequestCode = publishSuccessRequestCode,
                )
            )
        )
    }
}
