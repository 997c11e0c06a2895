package testtags

/**
 * Test tags of the action cards row.
 */
object ActionCardTags {
    fun itemTag(index: Int): String = "main_screen_action_cards__item_$index"
}
