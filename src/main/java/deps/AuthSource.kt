package deps

/**
 * Whether the applicant is signed in, as the employer page asks it: a guest's menu offers only what needs no sign-in.
 */
interface AuthSource {
    fun isAuthorized(): Boolean
}
