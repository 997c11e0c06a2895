package sources

import ru.hh.applicant.core.user.domain.model.UserStatuses

/**
 * The signed-in user's statuses as the app last stored them (null when it holds none).
 */
interface LocalUserSource {
    fun getUserStatuses(): UserStatuses?
}
