/*
 * Navigation contract for opening the resume editor or the SyneVo flow; it can also build the
 * editor screen without opening it.
 */
package resume.wizard.nav

import com.github.terrakok.modo.Screen
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin

interface SyneVoNavigator {

    fun openResumeEditor(singleResumeId: String?)

    fun createResumeEditorScreen(singleResumeId: String?): Screen

    fun openSyneVo(publishSuccessRequestCode: Int?, source: SyneVoOrigin)
}
