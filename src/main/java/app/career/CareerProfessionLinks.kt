/*
 * Optional profession links, where every field defaults to null when it is not supplied.
 */
package app.career

data class CareerProfessionLinks(
    val professionName: String? = null,
    val calcUrl: String? = null,
    val analyticsUrl: String? = null,
    val careerTrackUrl: String? = null,
    val coursesUrl: String? = null
)
