/*
 * Eight public static int ids kept in mutable fields. Each value set here holds until some code
 * reassigns it, and readers see whatever value is current.
 */
package ru.hh.shared.core.utils.android;

public final class AndroidUtilsResourceIds {

  public static int androidStringA = 2131886721;
  public static int androidStringB = 2131888548;
  public static int androidStringC = 2131888549;
  public static int androidStringD = 2131888554;
  public static int androidStringE = 2131888555;
  public static int androidStringF = 2131888557;
  public static int androidStringG = 2131888558;
  public static int androidStringH = 2131889204;
}
