package suggest

/**
 * An item a suggest list offers: what it shows is its text.
 */
interface SuggestDataItem {
    val text: String
}
