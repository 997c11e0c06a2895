/*
 * Combines salary collection key providers into boolean checks, passing withPostback to each
 * withPostbackFlag call.
 */
package experiments.resume.salary

import app.postback.withPostbackFlag

fun isSalaryCollectCDEEnabled(withPostback: Boolean = true): Boolean {
  return CollectResumeSalaryC().withPostbackFlag(withPostback) ||
      CollectResumeSalaryD().withPostbackFlag(withPostback) ||
      CollectResumeSalaryE().withPostbackFlag(withPostback)
}

/**
 * B is checked first; C, D and E are queried only if it is false.
 */
fun isSalaryCollectBCDEEnabled(withPostback: Boolean = true): Boolean {
  return CollectResumeSalaryB().withPostbackFlag(withPostback) || isSalaryCollectCDEEnabled(withPostback)
}
