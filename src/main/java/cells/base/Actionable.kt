package cells.base

import cellsframework.CellDiffingStrategy

/**
 * Делет Ячейку операбельной(действуемой), то есть, сообщать наружу, что
 * с ней могут действовать, как именно в нашей реализации, ничего не знаем
 */
interface Actionable {

    /**
     * How the cell compares itself with the cell that takes its place in a list.
     */
    val diffingStrategy: CellDiffingStrategy

    /**
     * Проверка ячейки на действие
     */
    fun getActions(): CellDiffingStrategy = diffingStrategy
}
