package celldiffing

import cells.base.Actionable

/**
 * The name the landing's cells give to a cell that carries its own diffing strategy.
 */
typealias DiffableCell = Actionable
