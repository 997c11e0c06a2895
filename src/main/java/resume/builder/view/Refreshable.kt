/*
 * Single-method contract; ResumeBuilderView inherits it to expose refresh().
 */
package resume.builder.view

interface Refreshable {
  fun refresh()
}
