/*
 * Exposes a feature's enabled flag synchronously and its status string as a Single.
 */
package search.contracts

import io.reactivex.Single

interface FeatureStatus {
    val isEnabled: Boolean
    val status: Single<String>
}
