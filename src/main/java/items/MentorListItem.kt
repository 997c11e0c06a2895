package items

import androidx.compose.runtime.Immutable

/**
 * An entry of the mentor list: a mentor's card, or one of the banners placed among them.
 */
@Immutable
sealed interface MentorListItem {

    /** A mentor as the card shows them; [rating] and [price] only when known. */
    @Immutable
    data class Card(
        val id: String,
        val name: String,
        val position: String,
        val description: String,
        val photoUrl: String?,
        val rating: String?,
        val tags: List<String>,
        val price: String?,
    ) : MentorListItem

    data object PreSaleBanner : MentorListItem

    data object BlackFriday : MentorListItem

    data object NewYear : MentorListItem
}
