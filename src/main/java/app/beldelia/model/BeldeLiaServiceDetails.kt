/*
 * Bundles a service type, title, description and remote image theme together.
 */
package app.beldelia.model

import remote.image.theme.RemoteImageTheme

data class BeldeLiaServiceDetails(
    val serviceType: String,
    val title: String,
    val description: String,
    val image: RemoteImageTheme,
)
