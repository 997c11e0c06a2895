package dallenor

import ru.hh.applicant.core.model.resume.FullResumeInfo

/**
 * Which verifications the skills verification data is asked for, and by whom; each asker gets its
 * own copy of it. Key skills are asked for by the profile, by a resume's screen, and by the key
 * skills editor; languages and the other verifications have their own kinds.
 */
sealed class DalleNorParams {

    /** Key skills verifications. */
    sealed class Skills : DalleNorParams()

    /** The applicant's profile. */
    data object Profile : Skills()

    /** A resume's screen, for the skills of [resume]. */
    data class Init(val resume: FullResumeInfo) : Skills()

    /** The key skills editor, for the current state of the verifications. */
    class Request : Skills() {
        override fun equals(other: Any?): Boolean = other is Request

        override fun hashCode(): Int = Request::class.hashCode()
    }

    /** Language verifications. */
    data object Language : DalleNorParams()

    /** Verifications of any other kind. */
    data object Other : DalleNorParams()
}
