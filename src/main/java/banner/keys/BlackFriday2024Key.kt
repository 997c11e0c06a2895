/*
 * Supplies a fixed experiment key string through the ExperimentKeyProvider contract.
 */
package banner.keys

import experiments.facade.ExperimentKeyProvider

class BlackFriday2024Key : ExperimentKeyProvider {
    override val key: String = "tech_black_friday_2024"
}
