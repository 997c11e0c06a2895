/*
 * Holds one question and its answer as plain strings.
 */
package app.beldelia.model

data class BeldeLiaFaq(
    val question: String,
    val answer: String,
)
