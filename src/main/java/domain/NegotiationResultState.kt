package domain

import cells.CellModel
import streak.Bounds

/**
 * What the result sheet shows below its header: the responses streak and the applicant's activity cell.
 */
data class NegotiationResultState(
    val responsesStreak: Bounds,
    val userActivity: CellModel?,
)
