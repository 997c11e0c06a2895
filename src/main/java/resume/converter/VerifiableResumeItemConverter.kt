/*
 * Declares a section converter like ResumeItemConverter, but its one method also takes skills
 * verification data.
 */
package resume.converter

import resume.screen3.ResumeScreenInfo
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * A section converter that also shows the resume's skills verification.
 */
interface VerifiableResumeItemConverter {

    /**
     * The verification data is non-null, so a caller must have it before asking for the section's
     * cells.
     */
    fun convertWithSkills(
        item: ResumeScreenInfo,
        dalleNorData: DalleNorData,
        listenersModel: DraviBexListenersModel,
    ): List<AdapterItem>
}
