package com.weldelio.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldelio.aqwl62.R;
import com.weldelio.image.SmartImageView;
import com.weldelio.image.UrlImageSource;
import com.weldelio.model.ProductInfo;

/**
 * Feeds ProductsListActivity's list from its products list, using the holder pattern. A new row is
 * inflated only when no recycled view is offered. Each row shows the product's name, its HTML
 * description as styled text, and its logo, which loads from a URL with def_icon as the
 * placeholder.
 */
final class ProductsListAdapter extends BaseAdapter
{
  final ProductsListActivity activity;

  ProductsListAdapter(ProductsListActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public final int getCount()
  {
    // An empty list gives a count of 0, so getView is never called on an empty list.
    return !this.activity.products.isEmpty() ? this.activity.products.size() : 0;
  }

  @Override
  public final Object getItem(int paramInt)
  {
    // Returns null for an empty list rather than indexing into it.
    return !this.activity.products.isEmpty() ? this.activity.products.get(paramInt) : null;
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // Positions double as ids, so ids are not stable when the list changes.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ProductViewHolder localViewHolder;
    // A null paramView means no row is available to recycle, so a layout is inflated and its views
    // are cached in a holder stored as the row's tag.
    if (paramView == null)
    {
      localViewHolder = new ProductViewHolder(this);
      paramView = View.inflate(this.activity, R.layout.categoryproduct_item, null);
      localViewHolder.name = ((TextView)paramView.findViewById(R.id.name));
      localViewHolder.price = ((TextView)paramView.findViewById(R.id.price));
      localViewHolder.stand = ((TextView)paramView.findViewById(R.id.stand));
      localViewHolder.image = ((SmartImageView)paramView.findViewById(R.id.logo));
      paramView.setTag(localViewHolder);
    }
    else
    {
      // A recycled row carries its holder in the tag, so the views are reused without further
      // lookups.
      localViewHolder = (ProductViewHolder)paramView.getTag();
    }
    ProductInfo localProductInfo = this.activity.products.get(paramInt);
    localViewHolder.name.setText(localProductInfo.name);
    // Html.fromHtml renders the description's markup as styled text rather than showing raw tags.
    localViewHolder.stand.setText(Html.fromHtml(localProductInfo.description));
    // The logo loads asynchronously from logoUrl, and def_icon shows until it arrives.
    localViewHolder.image.setImage(new UrlImageSource(localProductInfo.logoUrl), R.drawable.def_icon);
    return paramView;
  }
}
