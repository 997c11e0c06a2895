package ru.hh.shared.feature.suggestions.role.presentation.professional_role.model

import cellmodels.RoleCheckCellModel
import cellparts.SingleRoleCellPart
import cells.base.BaseCell
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.SingleChoiceCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import titles.TitleModel
import toothpick.InjectConstructor

/**
 * A role's row of a single choice: selected when it is [selectedRoleId]; a tap hands the role to the
 * listener.
 */
@InjectConstructor
class SuggestProfessionalRoleCellConverter {

    fun convert(
        role: ProfessionalRole,
        listener: CompoundCellClickListener<SingleRoleCellPart, RoleCheckCellModel, ProfessionalRole>,
        selectedRoleId: String?,
    ): BaseCell = SingleChoiceCell(
        id = role.id,
        title = TitleModel.create(role.name),
        isSelected = role.id == selectedRoleId,
        onSelect = { listener.onClick(role) },
    )
}
