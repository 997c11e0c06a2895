package analyticsfilter

/**
 * The element_shown events that are sent: those of the elements in [allowedElements] (by their elementName), or
 * every one while no list is given.
 */
class AnalyticsFilterSettings(private val allowedElements: Set<String>? = null) {

    fun isAllowed(data: Map<String, Any>): Boolean =
        allowedElements == null || data[ELEMENT_NAME]?.toString() in allowedElements

    private companion object {
        const val ELEMENT_NAME = "elementName"
    }
}
