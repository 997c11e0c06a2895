package resume.converter

import resume.screen3.ResumeScreenInfo
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * A section converter that needs nothing but the resume screen's info.
 */
interface ResumeItemConverterBase {

    fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<AdapterItem>
}
