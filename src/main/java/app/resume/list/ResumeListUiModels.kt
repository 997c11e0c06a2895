/*
 * Groups the cell lists for each extra section of the resume list, each typed as CellItems of
 * CellModel.
 */
package app.resume.list

import cells.CellModel
import cells.CellItems

data class ResumeListUiModels(
    val skillsVerificationsUiComposeModel: CellItems<CellModel>,
    val careerUiComposeModel: CellItems<CellModel>,
    val careerEntryPointUiComposeModel: CellItems<CellModel>,
    val evaluationEmployersCells: CellItems<CellModel>,
    val veldeRaCell: CellItems<CellModel>,
)
