package notifications

/**
 * How a notification's text is laid out: [DEFAULT] shows the whole text when expanded.
 */
enum class NotificationStyle {
    DEFAULT,
}
