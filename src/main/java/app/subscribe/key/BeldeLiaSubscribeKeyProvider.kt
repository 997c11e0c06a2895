/*
 * Supplies a fixed experiment key string to the experiments facade.
 */
package app.subscribe.key

import experiments.facade.ExperimentKeyProvider

class BeldeLiaSubscribeKeyProvider : ExperimentKeyProvider {
    override val key: String = "beldelia_subscribe_1"
}
