package outer

import ru.hh.applicant.core.user.domain.model.UserStatuses

/**
 * The signed-in user's statuses as the app holds them.
 */
interface UserSource {
    fun getUserStatuses(): UserStatuses?

    fun updateUserStatuses(userStatuses: UserStatuses)
}
