/*
 * Supplies a fixed experiment key through the ExperimentKeyProvider interface.
 */
package app.experiments

import experiments.facade.ExperimentKeyProvider

class ChatBottomSheetPartsExperiment : ExperimentKeyProvider {
	override val key: String = "an_chat_bs_parts_alrorix_appl"
}
