package ru.hh.shared.core.conditions;

/**
 * Идентификаторы строковых ресурсов модуля conditions.
 */
public final class ConditionResourceIds {

  // R.string
  public static int conditionTextA = 2131887174;
  /**
   * These are non-final static ints, so they are not compile-time constants, and readers pick up
   * whatever value the field holds when it is read.
   */
  public static int conditionTextB = 2131887224;
  public static int conditionTextC = 2131887225;
  public static int conditionTextD = 2131887226;
  public static int conditionTextE = 2131887227;
  public static int conditionTextF = 2131887228;
  public static int conditionTextG = 2131887229;
  public static int conditionTextH = 2131887230;
  public static int conditionTextI = 2131887231;
  public static int conditionTextJ = 2131887232;
  public static int conditionTextK = 2131887233;
  public static int conditionTextL = 2131887234;
  public static int conditionTextM = 2131887235;
  public static int conditionTextN = 2131887236;
  public static int conditionTextO = 2131887237;
  public static int conditionTextP = 2131887238;
  public static int conditionTextQ = 2131887239;
  /**
   * The ids are not contiguous (...239 is followed by ...242), so never derive one id from another
   * by offset.
   */
  public static int conditionTextR = 2131887242;
  /** The message of a condition that a form has no text of its own for. */
  public static int defaultError = ru.hh.android.R.string.field_condition_broken;
  /** The message of a saving that found no connection. */
  public static int noInternetError = ru.hh.android.R.string.no_internet_error;
  /** The message of a saving that failed for another reason. */
  public static int unknownError = ru.hh.android.R.string.builder_unknown_error;
}
