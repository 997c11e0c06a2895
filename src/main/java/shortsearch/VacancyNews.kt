package shortsearch

import ru.hh.shared.core.model.chat.ChatInfo

/**
 * One-off events of a short vacancy list for its screen.
 */
sealed interface VacancyNews

/** Changing the favorite status failed; [isFavorite] is the status the vacancy had. */
data class FavoriteRemoveFailedNews(val isFavorite: Boolean, val error: Throwable?) : VacancyNews

/** The action needs a signed-in applicant: the sign-in form is to be opened. */
data object OpenFormNews : VacancyNews

/** The list is to be loaded again. */
data object RefreshNews : VacancyNews

data class ShowChatsNews(val chats: List<ChatInfo>) : VacancyNews
