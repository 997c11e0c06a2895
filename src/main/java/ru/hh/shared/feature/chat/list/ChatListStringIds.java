/*
 * Thirty-four public static int ids in two blocks: the Extra-suffixed ones first, then ones
 * lettered A through Z. None is final, so each is read from its field at run time rather than
 * folded into callers as a constant. A reassignment anywhere is therefore seen by every later
 * reader.
 */
package ru.hh.shared.feature.chat.list;

public final class ChatListStringIds {

  /**
   * Extra block: values ascend in declaration order but are not contiguous, so no id can be
   * computed from another by an offset.
   */
  public static int chatListStringExtraA = 2131888096;
  public static int chatListStringExtraB = 2131888098;
  public static int chatListStringExtraC = 2131888099;
  public static int chatListStringExtraD = 2131888100;
  public static int chatListStringExtraE = 2131888101;
  public static int chatListStringExtraF = 2131888102;
  public static int chatListStringExtraG = 2131888103;
  public static int chatListStringExtraH = 2131888154;

  /**
   * Main block, lettered A to Z: values again ascend with gaps, so each field has to be referenced
   * by its own name.
   */
  public static int chatListStringA = 2131886837;
  public static int chatListStringB = 2131886838;
  public static int chatListStringC = 2131887498;
  public static int chatListStringD = 2131887499;
  public static int chatListStringE = 2131887500;
  public static int chatListStringF = 2131887501;
  public static int chatListStringG = 2131887503;
  public static int chatListStringH = 2131887504;
  public static int chatListStringI = 2131887505;
  public static int chatListStringJ = 2131887506;
  public static int chatListStringK = 2131887507;
  public static int chatListStringL = 2131887514;
  public static int chatListStringM = 2131887515;
  public static int chatListStringN = 2131887521;
  public static int chatListStringO = 2131887522;
  public static int chatListStringP = 2131887523;
  public static int chatListStringQ = 2131887524;
  public static int chatListStringR = 2131887525;
  public static int chatListStringS = 2131887526;
  public static int chatListStringT = 2131887527;
  public static int chatListStringU = 2131887528;
  public static int chatListStringV = 2131887530;
  public static int chatListStringW = 2131887531;
  public static int chatListStringX = 2131888092;
  public static int chatListStringY = 2131888093;
  public static int chatListStringZ = 2131888094;
}
