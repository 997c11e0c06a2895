package authmodel

/**
 * The texts of the offer to sign in another way.
 */
data class EnterAnotherWayTexts(
    val title: String,
    val serviceDescription: String,
    val normalDescription: String,
)
