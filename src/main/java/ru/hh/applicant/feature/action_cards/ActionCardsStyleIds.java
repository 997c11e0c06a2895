/*
 * Public static int fields, styleA to styleZ and then styleExtraA to styleExtraJ, each given a
 * fixed starting value for other code to read by name. None of them is final, so none is a
 * compile-time constant and every read takes the current value.
 */
package ru.hh.applicant.feature.action_cards;

public final class ActionCardsStyleIds {
  /**
   * Values rise in field order but are not evenly spaced: styleA to styleB steps by two, and so
   * does styleR to styleS. One field therefore cannot be computed from another by adding an
   * offset.
   */
  public static int styleA = 2131886142;

  public static int styleB = 2131886144;

  public static int styleC = 2131886145;

  public static int styleD = 2131886146;

  public static int styleE = 2131886147;

  public static int styleF = 2131886148;

  public static int styleG = 2131886149;

  public static int styleH = 2131886150;

  public static int styleI = 2131886151;

  public static int styleJ = 2131886152;

  public static int styleK = 2131886153;

  public static int styleL = 2131886154;

  public static int styleM = 2131886155;

  public static int styleN = 2131886156;

  public static int styleO = 2131886157;

  public static int styleP = 2131886158;

  public static int styleQ = 2131886159;

  public static int styleR = 2131886160;

  public static int styleS = 2131886162;

  public static int styleT = 2131886163;

  public static int styleU = 2131886164;

  public static int styleV = 2131886165;

  public static int styleW = 2131886166;

  public static int styleX = 2131886167;

  public static int styleY = 2131886168;

  public static int styleZ = 2131886169;

  public static int styleExtraA = 2131886170;

  public static int styleExtraB = 2131886171;

  public static int styleExtraC = 2131886172;

  public static int styleExtraD = 2131886173;

  public static int styleExtraE = 2131886174;

  public static int styleExtraF = 2131886175;

  public static int styleExtraG = 2131886176;

  public static int styleExtraH = 2131886177;

  public static int styleExtraI = 2131886178;

  public static int styleExtraJ = 2131886179;
}
