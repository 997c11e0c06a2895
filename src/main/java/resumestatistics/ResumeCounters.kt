package resumestatistics

/**
 * The numbers a resume's statistics block shows: shows in search, views and invitations, with the new ones,
 * and the ids of the resume's fields hidden from employers.
 */
data class ResumeCounters(
    val searchShowsCount: Int,
    val viewsCount: Int,
    val viewsCountNew: Int,
    val invitationsCount: Int,
    val invitationsCountNew: Int,
    val hiddenFieldIds: List<String> = emptyList(),
) {
    companion object {
        /** No numbers to show. */
        fun empty() = ResumeCounters(0, 0, 0, 0, 0)
    }
}
