/*
 * Supplies a list of BelnoTiaState values through its single provide method.
 */
package app.belnotia

interface FeedbackStatesProvider {
    fun provide(): List<BelnoTiaState>
}
