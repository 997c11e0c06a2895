package entity

/**
 * What is known of a vacancy by its [name] (the vacancy id): how many responses, views and
 * invitations it has had, each -1 when unknown.
 */
interface VacancyStatus {
    val name: String
    val responseCount: Int
    val viewCount: Int
    val inviteCount: Int
}
