/*
 * Groups the artifact routing operations under a navigator type that adds no members of its own.
 */
package app.artifacts

interface ArtifactsNavigator : ArtifactsRouter
