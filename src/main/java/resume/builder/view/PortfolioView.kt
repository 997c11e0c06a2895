package resume.builder.view

import io.reactivex.Observable
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.resume.portfolio.PortfolioItem

/**
 * Three separate photo streams: newly uploaded photos, gallery photos, and the photo picked for
 * full screen viewing. The two other methods remove a gallery item or hide the gallery.
 */
interface PortfolioView {
  /**
   * Gets observable of [PhotoInfo]
   */
  fun observeUploadedPhotos(): Observable<PhotoInfo>

  /**
   * Get observable of portfolio gallery photos
   */
  fun observePortfolioPhotos(): Observable<PhotoInfo>

  /**
   * Gets selected photo for full screen viewer at gallery.
   */
  fun observeSelectedPhoto(): Observable<PhotoInfo>

  /**
   * Remove portfolio item from gallery.
   */
  fun removePortfolioItem(portfolioItem: PortfolioItem)

  /**
   * Hides portfolio gallery view.
   */
  fun hidePortfolio()
}
