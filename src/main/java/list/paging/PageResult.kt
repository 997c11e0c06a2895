/*
 * Unlike Error, Idle and Loading, this state carries a list merger plus found, per-page,
 * page-count and current-page numbers.
 */
package list.paging

import merger.ListMerger

class PageResult<out Merger: ListMerger<Entity>, out Entity>(
    val listMerger: Merger,
    val found: Int,
    val perPage: Int,
    val pages: Int,
    val currentPage: Int,
): PagedState<Merger, Entity>()
