package ui.cell.models

import titles.TitleModel

/**
 * Implemented by cell models whose title comes from a TitleModel.
 */
interface TitleProvider {
    val title: TitleModel
}
