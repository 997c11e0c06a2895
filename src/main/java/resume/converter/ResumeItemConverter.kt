package resume.converter

import resume.screen3.ResumeScreenInfo
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * Turns one section of a resume screen into its cells, empty when the section shows nothing.
 */
interface ResumeItemConverter {

    fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<AdapterItem>
}
