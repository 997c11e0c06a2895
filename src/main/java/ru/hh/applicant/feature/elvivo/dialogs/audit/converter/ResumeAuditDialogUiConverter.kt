/*
 * Builds the text pieces of the resume audit dialog from its statistics. These are an action text,
 * a title with the rounded search show count, a plural phrase for resume views and the text that
 * follows it, all packed into ResumeAuditCustomTextRes.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit.converter

import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.feature.elvivo.dialogs.DialogIdentifiers
import ru.hh.applicant.feature.elvivo.dialogs.DialogStringIdentifiers
import ru.hh.applicant.feature.elvivo.dialogs.audit.presentation.ResumeAuditCustomTextRes
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeAuditDialogUiConverter(
    private val resourceSource: ResourceSource,
) {
    fun toTextRes(auditData: ResumeAuditDialogData): TextRes = ResumeAuditCustomTextRes(
        textAction = resourceSource.getString(DialogStringIdentifiers.servicesDialogsResumeAuditBlockedSearchesTitle),
        // Search shows are rounded down to whole hundreds
        textTitle = resourceSource.getString(
            DialogStringIdentifiers.servicesDialogsResumeAuditBlockedSearchesDescription,
            (auditData.statistics.searchShowsCount / 100) * 100,
        ),
        plural = resourceSource.getQuantityString(
            DialogIdentifiers.servicesDialogsResumeAuditPlurals,
            auditData.statistics.viewsCount,
            auditData.statistics.viewsCount,
        ),
        textAfterPlural = resourceSource.getString(DialogStringIdentifiers.servicesDialogsResumeAuditViewsOnResume),
    )

    private companion object
}
