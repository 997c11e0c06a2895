package app.experiments

import experiments.facade.ExperimentKeyProvider
import ru.hh.shared.core.experiments.ExperimentTeam

/**
 * Supplies a fixed experiment key through ExperimentKeyProvider. The title and team stay private,
 * so only the key leaves this class.
 */
class ChatListAlrorixExperiment : ExperimentKeyProvider {
	override val key: String = "an_appl_alrorix_chat_list"
	private val title: String = "Магритизация списка чата"
	private val experimentTeam = ExperimentTeam.COMBINE
}
