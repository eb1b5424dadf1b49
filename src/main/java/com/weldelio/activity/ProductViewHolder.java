/*
 * Caches a product row's child views so that ProductsListAdapter can refill a recycled row without
 * looking the views up again.
 */
package com.weldelio.activity;

import android.widget.TextView;

import com.weldelio.image.SmartImageView;

final class ProductViewHolder
{
  /**
   * Each field is filled by findViewById when a row is first inflated.
   */
  public SmartImageView image;
  public TextView name;
  public TextView price;
  public TextView stand;
  final ProductsListAdapter adapter;

  ProductViewHolder(ProductsListAdapter paramAdapter)
  {
    this.adapter = paramAdapter;
  }
}
