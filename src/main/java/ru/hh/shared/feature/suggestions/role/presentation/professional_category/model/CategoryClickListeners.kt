/*
 * Groups the three click handlers that the category UI converter attaches to cells. One is for
 * category rows and delivers a ProfessionalCategory; the other two are for role rows and deliver a
 * ProfessionalRole, one for the single-choice cell part and one for the multi-choice cell part.
 */
package ru.hh.shared.feature.suggestions.role.presentation.professional_category.model

import cellmodels.CategoryItemModel
import cellmodels.RoleCheckCellModel
import cellparts.CategoryCellPart
import cellparts.MultiRoleCellPart
import cellparts.SingleRoleCellPart
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalCategory
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener

interface CategoryClickListeners {

    fun categoryClickListener(): CompoundCellClickListener<CategoryCellPart, CategoryItemModel, ProfessionalCategory>

    fun singleRoleClickListener(): CompoundCellClickListener<SingleRoleCellPart, RoleCheckCellModel, ProfessionalRole>

    fun multiRoleClickListener(): CompoundCellClickListener<MultiRoleCellPart, RoleCheckCellModel, ProfessionalRole>
}
