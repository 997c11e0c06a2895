/*
 * Supplies a fixed experiment key through ExperimentKeyProvider. The title and team stay private,
 * so only the key leaves this class.
 */
package app.experiments

import experiments.facade.ExperimentKeyProvider
import ru.hh.shared.core.experiments.ExperimentTeam

class ChatAlrorixExperiment : ExperimentKeyProvider {
	override val key: String = "an_appl_alrorix_chat"
	private val title: String = "Магритизация переписки чата"
	private val experimentTeam = ExperimentTeam.COMBINE
}
