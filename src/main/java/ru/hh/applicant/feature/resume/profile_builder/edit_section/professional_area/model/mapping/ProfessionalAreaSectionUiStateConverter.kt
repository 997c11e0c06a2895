/*
 * Turns a resume's PositionInfo into the adapter rows of the professional area section. The
 * converter keeps no state apart from the injected ResourceSource, which supplies the row title,
 * so the presenter can call convert again on every state change.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.model.mapping

import javax.inject.Inject
import listitems.ListItemFactory
import ru.hh.applicant.core.model.resume.PositionInfo
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderStrings
import ru.hh.applicant.feature.resume.profile_builder.base.adapter.ActionFieldItem
import ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.model.ProfessionalAreaSectionAction
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.kotlin.converter.Converter

/**
 * The professional area section's rows: the resume's roles in one row, erroneous while there are none, then a divider.
 */
class ProfessionalAreaSectionUiStateConverter @Inject constructor(
    private val resourceSource: ResourceSource,
) : Converter<PositionInfo, List<AdapterItem>> {

    /**
     * The roles become one row whose value is their names joined with joinToString's default ", "
     * separator: roles A and B give "A, B". An empty list gives "" and makes the fourth argument
     * true. The separator row always comes last.
     */
    override fun convert(item: PositionInfo): List<AdapterItem> = listOf(
        ActionFieldItem(
            ProfessionalAreaSectionAction.CHOOSE_ROLES,
            resourceSource.getString(ProfileBuilderStrings.professionalRolesTitle),
            item.professionalRoles.joinToString { it.name },
            item.professionalRoles.isEmpty()
        ),
        ListItemFactory.separator()
    )
}
