package poll_model

/**
 * The answer the user left in the "how are you" poll, kept until its action card is shown.
 */
data class KakDelaPollResult(
    val pollId: String,
)
