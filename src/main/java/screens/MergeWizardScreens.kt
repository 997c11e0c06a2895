package screens

/**
 * Keys of the merge wizard's screens.
 */
object MergeWizardScreens {

    /** The key the wizard's follow-up navigation commands are kept under. */
    object Navigation
}
