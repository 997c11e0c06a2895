package ru.hh.applicant.resume.native_create

import androidx.fragment.app.DialogFragment
import com.github.terrakok.modo.Screen
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.resume.native_create.create_options.ResumeCreateOptionsParams
import ru.hh.applicant.resume.native_create.create_options.presentation.ResumeCreateOptionsAlertScreen
import ru.hh.applicant.resume.native_create.create_options.presentation.ResumeCreateOptionsDialog
import toothpick.InjectConstructor

/**
 * Offers a new resume or a copy: of the user's one resume when there is one, else of a resume
 * picked from the user's list.
 */
@InjectConstructor
class ResumeNativeCreateApiImpl : ResumeNativeCreateApi {

    override fun createSingleResumeDialog(singleResumeId: String?, source: SyneVoOrigin): DialogFragment =
        ResumeCreateOptionsDialog.newInstance(ResumeCreateOptionsParams(singleResumeId, source))

    override fun createResumeDialog(source: SyneVoOrigin): DialogFragment =
        ResumeCreateOptionsDialog.newInstance(ResumeCreateOptionsParams(null, source))

    override fun createResumeScreen(singleResumeId: String?, source: SyneVoOrigin): Screen =
        ResumeCreateOptionsAlertScreen(ResumeCreateOptionsParams(singleResumeId, source))
}
