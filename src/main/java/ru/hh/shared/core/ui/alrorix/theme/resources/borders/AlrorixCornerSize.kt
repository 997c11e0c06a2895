package ru.hh.shared.core.ui.alrorix.theme.resources.borders

/**
 * Варианты скруглений для элементов. Помимо значений [AlrorixBaseBorderRadius]
 * добавляется поддержка неопределенного круглого значения [AlrorixCornerSizeValue.Circle], которое дает закругление в 50%
 *
 * @see AlrorixBaseBorderRadius
 */
public enum class AlrorixCornerSize(public val value: AlrorixCornerSizeValue) {

  /**
   * Constants are parcelled by name in AlrorixBorderRadius. Renaming one makes state saved
   * earlier fail to restore, while adding or reordering entries does not.
   */
  Static0(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.Static0)),
  Static50(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.Static50)),
  Static100(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.Static100)),
  Static200(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.Static200)),
  Static300(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.Static300)),
  Static400(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.Static400)),
  Static450(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.Static450)),
  Static600(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.Static600)),
  Static700(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.Static700)),
  Static800(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.Static800)),
  Static1000(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.Static1000)),
  SemanticModal(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.SemanticModal)),
  SemanticForm(AlrorixCornerSizeValue.Static(AlrorixBaseBorderRadius.SemanticForm)),
  /**
   * Circle carries no dp value. toCornerSize turns it into 50 percent, which fully rounds the
   * shorter side of the shape.
   */
  Circle(AlrorixCornerSizeValue.Circle);

}
