package faqcells

/**
 * A placeholder block of the FAQ while it loads, [heightPx] high.
 */
class SkeletonSpacer(heightPx: Int) : SkeletonCell(heightPx)
