/*
 * Says whether a new resume can be created, with a nullable maximum count.
 */
package resume.creation

data class ResumeCreationAvailability(
    val isAvailable: Boolean,
    val maxCount: Int?
)
