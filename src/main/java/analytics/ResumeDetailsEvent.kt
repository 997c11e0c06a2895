package analytics

/**
 * The published resume's details: the applicant's gender, age, city and citizenships, the position
 * with the salary asked, whether it lists skills, and the experience in months.
 */
data class ResumeDetailsEvent(
    val gender: String,
    val age: Int?,
    val area: String?,
    val citizenships: List<String>,
    val jobTitle: String,
    val expectedSalary: String?,
    val skills: Boolean,
    val experience: Int,
) {
    /**
     * The details as the event's params; what the resume doesn't give is left out.
     */
    val params: Map<String, String>
        get() = listOfNotNull(
            "gender" to gender,
            age?.let { "age" to it.toString() },
            area?.let { "area" to it },
            "citizenships" to citizenships.joinToString(separator = ","),
            "jobTitle" to jobTitle,
            expectedSalary?.let { "expectedSalary" to it },
            "skills" to skills.toString(),
            "experience" to experience.toString(),
        ).toMap()
}
