package merger

/**
 * Joins the pages of a paged list into the one list shown, for [list.paging.PageResult].
 */
interface ListMerger<out Entity>
