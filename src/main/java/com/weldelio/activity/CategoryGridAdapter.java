/*
 * Binds the activity's categories list to grid cells, showing each category's name and logo. Each
 * cell gets a CategoryClickListener built from this adapter and the cell's position. The adapter
 * keeps no copy of the data, so the activity must call notifyDataSetChanged after filling the
 * list.
 */
package com.weldelio.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldelio.aqwl62.R;
import com.weldelio.image.SmartImageView;
import com.weldelio.image.UrlImageSource;

/**
 * One grid cell per category: its logo and name, opening the category on a tap.
 */
final class CategoryGridAdapter extends BaseAdapter
{
  final ProductCategoryForMatrixActivity activity;

  CategoryGridAdapter(ProductCategoryForMatrixActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public final int getCount()
  {
    // Reads the activity's list live, so the count stays zero until the reply has been added.
    return this.activity.categories.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.activity.categories.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A recycled cell keeps its inflated views; only its text, image and listener are bound again.
    if (paramView == null)
      paramView = View.inflate(this.activity, R.layout.categoryproduct_item, null);
    ((TextView)paramView.findViewById(R.id.name)).setText(this.activity.categories.get(paramInt).optString("name"));
    ((SmartImageView)paramView.findViewById(R.id.logo)).setImage(new UrlImageSource(this.activity.categories.get(paramInt).optString("logo")), R.drawable.def_icon);
    // A new listener on every bind replaces the one from the cell's earlier position, so a
    // recycled cell opens the category it now shows.
    paramView.setOnClickListener(new CategoryClickListener(this, paramInt));
    return paramView;
  }
}
