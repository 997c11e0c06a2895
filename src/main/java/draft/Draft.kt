package draft

/**
 * A review kept before it is sent: the employer it is about.
 */
interface Draft {
    val employerId: String
    val employerName: String
}
