package sources

/**
 * The job search status feature as the resume screens read it: the title shown while the user has
 * no status stored.
 */
interface JobStatusFeatureSource {
    fun getDefaultStatusTitle(): String
}
