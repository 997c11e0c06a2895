/*
 * Pairs a title string with a subtitle string, compared by value.
 */
package app.beldelia.model

data class BeldeLiaProfit(
    val title: String,
    val subtitle: String,
)
