package analytics

/**
 * The free reviews widget tracks its action click as an hhtm event: the same tracker under the name its view model uses.
 */
typealias RaldaZoFreeWidgetActionClick = HhtmEventTracker
