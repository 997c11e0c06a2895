/*
 * Describes one complaint reason: its id, name, descriptions and two flags.
 */
package app.complaint

data class ComplaintReason(
    val id: String,
    val name: String,
    val descriptions: List<String>,
    val commentRequired: Boolean,
    val isForTrusted: Boolean
)
