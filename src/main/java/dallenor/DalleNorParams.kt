package dallenor

/**
 * Which screen asks for the skills verification data; each asker gets its own copy of it.
 */
sealed class DalleNorParams {

    /** The applicant's profile. */
    data object Profile : DalleNorParams()
}
