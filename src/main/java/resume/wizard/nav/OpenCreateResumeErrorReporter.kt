package resume.wizard.nav

import com.github.terrakok.modo.Screen
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

/**
 * What the resume open/create flow asks of the app (its facade's dependencies): where a new resume
 * is created, from one resume or none, and the profile editor it opens.
 */
interface OpenCreateResumeErrorReporter {

    fun openCreateSingleResume(singleResumeId: String?)

    fun createScreen(singleResumeId: String?): Screen

    fun openProfileEdit(publishSuccessRequestCode: Int?, source: SyneVoOrigin)
}
