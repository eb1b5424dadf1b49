/*
 * Turns a click on a category grid cell into a category selection: it passes the owner adapter's
 * activity and the cell position fixed at construction to ProductContentActivity.selectCategory.
 */
package com.weldelio.activity;

import android.view.View;

final class CategoryClickListener
  implements View.OnClickListener
{
  final CategoryGridAdapter owner;
  private final int position;

  /**
   * Each instance is bound to one cell, so the position it forwards is the one captured here, not
   * looked up when the click happens.
   */
  CategoryClickListener(CategoryGridAdapter paramOwner, int paramInt)
  {
    this.owner = paramOwner;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    ProductCategoryForMatrixActivity.selectCategory(this.owner.activity, this.position);
  }
}
