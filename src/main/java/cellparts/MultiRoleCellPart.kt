package cellparts

/**
 * The part of the cells a click listener takes clicks from: a role's row of a multiple choice.
 */
interface MultiRoleCellPart
