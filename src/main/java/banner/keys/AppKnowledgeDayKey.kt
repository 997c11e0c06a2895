/*
 * Supplies a fixed experiment key string through the ExperimentKeyProvider contract.
 */
package banner.keys

import experiments.facade.ExperimentKeyProvider

class AppKnowledgeDayKey : ExperimentKeyProvider {
    override val key: String = "tech_app_knowledge_day"
}
