/*
 * Shows POI search results as rows with the place name, its snippet and the whole-metre distance
 * from LocationPOIFragment.currentLatLonPoint. A tap is reported to the registered listener with
 * the item at that position. The adapter reads the list it was given, so its owner must refill
 * that list and call notifyDataSetChanged.
 */
package com.galvonex.merchant.business.address;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.galvonex.merchant.R;

import java.util.List;

/**
 * POI搜索 RecyclerView 适配器
 */
public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.ViewHolder> {

    /**
     * The caller's list is stored by reference, so changes made by the search callback show after
     * a notify.
     */
    private List<PoiItem> poiList;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PoiItem item);
    }

    public PoiAdapter(List<PoiItem> poiList) {
        this.poiList = poiList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_poi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiItem item = poiList.get(position);
        holder.tvName.setText(item.getTitle());
        holder.tvAddress.setText(item.getSnippet());

        // Distance is shown only once a fix exists; otherwise the text is cleared so a recycled
        // row keeps no old value.
        if (LocationPOIFragment.currentLatLonPoint != null){
            float[] results = new float[1];
            // Writes the distance in metres into results[0]; the int cast truncates, so 123.9
            // metres shows as "123m".
            Location.distanceBetween(
                    LocationPOIFragment.currentLatLonPoint.getLatitude(), LocationPOIFragment.currentLatLonPoint.getLongitude(),
                    item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(),
                    results);
            int distance = (int)results[0]; // 单位：米

            holder.tvDistance.setText(distance+"m");
        }else{
            holder.tvDistance.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return poiList == null ? 0 : poiList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAddress;
        TextView tvDistance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDistance = itemView.findViewById(R.id.tv_distance);

            // getAdapterPosition gives NO_POSITION while a row is being removed or rebound, so
            // such taps are dropped.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(poiList.get(position));
                    }
                }
            });
        }
    }
}
