package avatar

/**
 * Where a profile's avatar comes from: a photo's URL, or the plain placeholder.
 */
sealed interface AvatarSource {

    data class AvatarUrl(val url: String) : AvatarSource

    data object AvatarPlaceholderSource : AvatarSource
}
