package ru.hh.shared.core.ui.cells_framework.cells.diffing

/** The cells' diffing strategy under the framework's package name. */
typealias CellDiffingStrategy = cellsframework.CellDiffingStrategy
