package employer.info.ui

/**
 * The callbacks a screen's view hands to its view model.
 */
interface ViewActions
