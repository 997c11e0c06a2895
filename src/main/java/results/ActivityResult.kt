package results

import java.io.Serializable

/**
 * What a screen opened for a result hands back to the screen that opened it, under the request
 * code it was opened with.
 */
interface ActivityResult : Serializable
