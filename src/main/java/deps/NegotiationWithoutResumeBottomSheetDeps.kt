package deps

/**
 * What the result sheet of a response without a resume opens.
 */
interface NegotiationWithoutResumeBottomSheetDeps {
    fun openResumeCreation()
}
