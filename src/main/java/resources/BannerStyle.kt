package resources

/**
 * The look of the responses streak banner: on the way to the goal, or with the goal reached.
 */
enum class BannerStyle {
    PROGRESS,
    COMPLETED,
}
