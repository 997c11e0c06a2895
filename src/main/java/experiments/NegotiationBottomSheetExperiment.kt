package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * The response opens as a bottom sheet over the screen, instead of a screen of its own.
 */
class NegotiationBottomSheetExperiment : ExperimentKeyProvider {
    override val key: String = "android_negotiation_bottom_sheet"
}
