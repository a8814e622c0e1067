/*
 * Shows brands in a RecyclerView with one row highlighted. The adapter keeps the selected index
 * itself; a tap moves it, rebinds all rows so only the new row is highlighted, then passes the
 * brand and index to the listener. The list is stored by reference, so later changes to it appear
 * only after the adapter is notified.
 */
package com.galvonex.merchant.business.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.ProductBrandListBean;

import java.util.List;

public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.ViewHolder> {

    private Context context;
    private List<ProductBrandListBean> brandList;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectedPosition = 0;
    private OnItemClickListener onItemClickListener;

    public BrandListAdapter(Context context, List<ProductBrandListBean> brandList) {
        this.context = context;
        this.brandList = brandList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductBrandListBean brand = brandList.get(position);
        holder.tvBrandName.setText(brand.getBrandName());

        // Both branches set the background and the text color, so a recycled view that was once
        // selected is fully reset.
        if (position == selectedPosition) {
            holder.tvBrandName.setBackgroundResource(R.drawable.bg_yellew_bt);
            holder.tvBrandName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvBrandName.setBackgroundResource(R.drawable.bg_gray_bt);
            holder.tvBrandName.setTextColor(context.getResources().getColor(R.color.color333));
        }

        // With no listener set, a tap does nothing, not even move the selection. Example: with row
        // 0 selected, tapping row 3 sets selectedPosition to 3, and notifyDataSetChanged rebinds
        // every row so row 0 turns gray and row 3 is highlighted. Then the listener receives that
        // brand and 3.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                selectedPosition = position;
                notifyDataSetChanged();
                onItemClickListener.onItemClick(brand, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return brandList != null ? brandList.size() : 0;
    }

    /**
     * Moves the highlight without calling the listener.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBrandName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvBrandName = itemView.findViewById(R.id.tvBrandName);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ProductBrandListBean brand, int position);
    }
}
