package vacancyexperiments

import experiments.facade.ExperimentKeyProvider

/** Chat with the employer before the response, offered on the vacancy screen. */
class ChatBeforeResponseExperiment : ExperimentKeyProvider {
    override val key: String = "an_appl_chat_before_response"
}
