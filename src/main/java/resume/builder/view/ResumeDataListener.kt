package resume.builder.view

import opencreate.ResumeChangeData

/**
 * Mixed into ResumeBuilderView, so the builder screen gets change notifications itself.
 */
interface ResumeDataListener {
  /**
   * Called after something in resume data changed.
   *
   * @param data the [ResumeChangeData] object
   */
  fun onDataChanged(data: ResumeChangeData)
}
