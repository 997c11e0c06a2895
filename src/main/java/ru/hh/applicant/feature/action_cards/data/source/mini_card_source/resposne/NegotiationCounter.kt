package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resposne

/**
 * The user's responses for the response cards, from the responses streak: how many the streak asks
 * for ([total]) and how many of them the user sent ([new]).
 */
data class NegotiationCounter(
    val total: Int,
    val new: Int,
)

/**
 * A count below zero means none; new responses are some of all responses, so never more.
 */
fun NegotiationCounter.toValidNegotiationCounter(): NegotiationCounter {
    val validTotal = total.coerceAtLeast(0)
    return NegotiationCounter(total = validTotal, new = new.coerceIn(0, validTotal))
}
