package documentscreen

/**
 * What the document screen asks of the app; the app registers its mediator under this type.
 */
interface DocumentScreenDeps
