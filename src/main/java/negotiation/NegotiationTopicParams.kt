package negotiation

/**
 * Which response a list or menu event is about: the vacancy and the negotiation topic (the response) on it.
 */
data class NegotiationTopicParams(
    val vacancyId: String,
    val negotiationTopicId: String,
)
