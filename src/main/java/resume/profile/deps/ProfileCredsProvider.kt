package resume.profile.deps

/**
 * Whether the applicant recorded a video about themselves.
 */
interface ProfileCredsProvider {

    fun hasUserVideo(): Boolean
}
