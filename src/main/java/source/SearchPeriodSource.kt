package source

/**
 * A search field's names as the search's info converter reads them; SearchStateMediator serves it.
 */
interface SearchPeriodSource
