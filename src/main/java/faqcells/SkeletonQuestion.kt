package faqcells

import dimens.dpToPxInt

/**
 * The placeholder of a question's place in the FAQ while it loads.
 */
class SkeletonQuestion : SkeletonCell(48.dpToPxInt)
