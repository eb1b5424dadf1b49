/*
 * Adapts a list of related products to cells, skipping the first start entries. Positions are
 * shifted by start: with 5 items and start 1, getCount is 4 and position 0 shows the item at index
 * 1. Each cell reuses the category cell layout and shows the product's name and logo.
 */
package com.weldelio.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldelio.aqwl62.R;
import com.weldelio.image.SmartImageView;
import com.weldelio.image.UrlImageSource;

import java.util.List;

/**
 * Shows each related product's logo and name, starting at position paramInt of the list.
 */
public final class RelatedItemsAdapter extends BaseAdapter
{
  private final Context context;
  private final List<ProductInfo> items;
  private final int start;

  public RelatedItemsAdapter(Context paramContext, List<ProductInfo> paramList, int paramInt)
  {
    this.context = paramContext;
    this.items = paramList;
    this.start = paramInt;
  }

  @Override
  public int getCount()
  {
    // start must not exceed the list size, or the count goes negative.
    return this.items.size() - this.start;
  }

  @Override
  public Object getItem(int paramInt)
  {
    return this.items.get(this.start + paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    // The id is the shifted position, not the index in the list.
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null)
      paramView = View.inflate(this.context, R.layout.categoryproduct_item, null);
    ProductInfo item = (ProductInfo)getItem(paramInt);
    ((TextView)paramView.findViewById(R.id.name)).setText(item.name);
    ((SmartImageView)paramView.findViewById(R.id.logo)).setImage(new UrlImageSource(item.logoUrl), R.drawable.def_icon);
    return paramView;
  }
}
