package faqcells

import dimens.dpToPxInt

/**
 * The placeholder of the title's place in the FAQ while it loads.
 */
class SkeletonTitle : SkeletonCell(24.dpToPxInt)
