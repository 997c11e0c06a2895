/*
 * Module-internal provider of one fixed experiment key through ExperimentKeyProvider.
 */
package experiments.resume.salary

import experiments.facade.ExperimentKeyProvider

internal class MarketPlaceBannerB : ExperimentKeyProvider {
  override val key: String = "app_market_place_banner_b"
}
