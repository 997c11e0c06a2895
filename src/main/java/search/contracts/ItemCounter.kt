/*
 * Reports an item count as a plain synchronous integer.
 */
package search.contracts

interface ItemCounter {

    fun getItemCount(): Int
}
