/*
 * Builds the views row of the status block: convert always returns exactly one CompoundCell,
 * whatever the resume's status. Its subtitle is the total views text, extended with the new views
 * count when there are any. The row is disabled for a blocked resume, and its tap sends
 * SHOW_VIEWS_INFO to titleBadgeChevronCellClickListener.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import resume.converter.ResumeItemConverter
import resume.screen3.ResumeScreenInfo
import ru.hh.android.R
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import titles.TitleModel
import toothpick.InjectConstructor

/**
 * The status block's row of the resume's views, with the new ones; a tap opens who viewed it.
 */
@InjectConstructor
class ResumeViewedUiConverter(
    private val resourceSource: ResourceSource,
) : ResumeItemConverter {

    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<AdapterItem> {
        val resume = item.fullResumeInfo
        // Built first because it is either the whole subtitle or an argument of the new-views
        // string. For example, newViews 3 formats that string with this text and 3, while newViews
        // 0 or below leaves this text as the subtitle on its own.
        val views = resourceSource.getString(R.string.resume_profile_views_count, resume.totalViews)
        return listOf(
            CompoundCell(
                id = "resume_views",
                title = TitleModel(resourceSource.getString(R.string.resume_profile_views_title)),
                subtitle = if (resume.newViews > 0) resourceSource.getString(R.string.resume_profile_views_new, views, resume.newViews) else views,
                isDisabled = resume.blocked,
                separatorType = SeparatorType.LR16,
                action = ResumeAction.SHOW_VIEWS_INFO,
                onClick = listenersModel.titleBadgeChevronCellClickListener::onClick,
            )
        )
    }
}
