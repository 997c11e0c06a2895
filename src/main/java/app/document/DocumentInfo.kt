/*
 * Immutable holder pairing a document's title with its body text.
 */
package app.document

data class DocumentInfo(
    val title: String,
    val body: String
)
