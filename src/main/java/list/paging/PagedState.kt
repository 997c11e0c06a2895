/*
 * Sealed root of the paging states; covariant parameters let a state with a narrower Merger or
 * Entity pass as a wider one.
 */
package list.paging

import merger.ListMerger

sealed class PagedState<out Merger: ListMerger<Entity>, out Entity> {
}
