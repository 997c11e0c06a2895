package bannerstyle

/**
 * The look of a plain banner of the design system.
 */
enum class BannerStyle {
    Neutral;

    companion object {
        fun neutral(): BannerStyle = Neutral
    }
}
