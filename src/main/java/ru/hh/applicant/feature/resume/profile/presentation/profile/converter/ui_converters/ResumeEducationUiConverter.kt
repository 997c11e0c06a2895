/*
 * Hands the education section of the user's own resume to EducationInfoUiConverter, passing the
 * full resume data and the screen conditions.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import resume.converter.ResumeItemConverter
import javax.inject.Inject
import resume.screen3.ResumeScreenInfo
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.EducationInfoUiConverter
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

class ResumeEducationUiConverter @Inject constructor(
    private val educationInfoUiConverter: EducationInfoUiConverter,
) : ResumeItemConverter {

    /**
     * isMine is always true and fallbackIsLoadingValue always false here, and the listeners model
     * is passed through as given.
     */
    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<AdapterItem> = educationInfoUiConverter
        .buildEducationItems(
            resumeData = item.fullResumeInfo,
            conditions = item.conditions,
            isMine = true,
            fallbackIsLoadingValue = false,
            listenersModel = listenersModel
        )
}
