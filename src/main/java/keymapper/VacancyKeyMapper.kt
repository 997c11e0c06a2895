package keymapper

/**
 * The key a paged list tells its items apart by: the one [keySelector] gives, so that an item found
 * again on a later page is shown once.
 */
class VacancyKeyMapper<Item>(private val keySelector: (Item) -> Any) : (Item) -> Any {

    override fun invoke(item: Item): Any = keySelector(item)
}
