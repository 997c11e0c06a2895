/*
 * Outcome of a storage permission request: denied, or granted with the request.
 */
package app.obnotix

internal sealed interface StorageRequestResult {
  class NotGranted : StorageRequestResult

  data class Success(val request: ObnoTixRequest) : StorageRequestResult
}
