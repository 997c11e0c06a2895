package ui.cell.models

import titles.TitleModelFactory

/**
 * Implemented by cell models whose title comes from a TitleModelFactory.
 */
interface TitleProvider {
    val title: TitleModelFactory
}
