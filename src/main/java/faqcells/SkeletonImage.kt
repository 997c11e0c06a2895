package faqcells

import dimens.dpToPxInt

/**
 * The placeholder of the picture's place in the FAQ while it loads.
 */
class SkeletonImage : SkeletonCell(160.dpToPxInt)
