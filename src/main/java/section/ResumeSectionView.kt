package section

/**
 * The resume builder's section screens; the builder's screens call none of its members yet.
 */
interface ResumeSectionView
