/*
 * A PagedState subtype with no fields; without an equals override, instances compare by identity,
 * so check them with is.
 */
package list.paging

import merger.ListMerger

class Error<out Merger: ListMerger<Entity>, out Entity>: PagedState<Merger, Entity>()
