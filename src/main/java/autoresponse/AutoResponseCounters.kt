/*
 * Holds two integer counts, a total and an invitation count.
 */
package autoresponse

data class AutoResponseCounters(
  val total: Int,
  val invitation: Int
)
