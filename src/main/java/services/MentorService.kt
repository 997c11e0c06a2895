package services

/**
 * One of a mentor's services: its name and price as shown, and the price before a discount.
 */
data class MentorService(
    val id: String,
    val name: String,
    val price: String,
    val oldPrice: String?,
)
