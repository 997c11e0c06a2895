package presale

/**
 * The marketplace's pre-sale banner: its title (none shows no banner), the place among the
 * mentors it takes, counted from 0, and the page it opens.
 */
data class PreSaleConfig(
    val title: String = "",
    val position: Int = 0,
    val url: String = "",
) {
    fun link(): String = url
}
