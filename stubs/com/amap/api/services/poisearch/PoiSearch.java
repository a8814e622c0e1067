// Stand-in for AMap search SDK's PoiSearch: keyword search over pois.csv (shipped beside it), nearest to the query location first.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private static List<PoiItem> all;
    private Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private LatLonPoint location;
        private int pageSize = 20;

        // The type and city are not filtered on: the app passes empty ones.
        public Query(String query, String ctgr, String city) {
            keyword = query == null ? "" : query.trim();
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }
    }

    /**
     * Unlike AMap's PoiSearch, this constructor throws nothing and needs no privacy consent, and
     * the context is ignored.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void searchPOIAsyn() {
        Query q = query;
        // The search runs on the main thread, not in the background as AMap's does.
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiResult result = null;
            int code = 1000;
            try {
                result = new PoiResult(search(q));
            } catch (Exception e) {
                code = 1900;
            }
            if (listener != null) listener.onPoiSearched(result, code);
        });
    }

    private static synchronized List<PoiItem> all() throws Exception {
        if (all == null) {
            List<PoiItem> list = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(PoiSearch.class.getResourceAsStream("pois.csv"), "UTF-8"))) {
                for (String line; (line = r.readLine()) != null; ) {
                    if (!line.isEmpty() && !line.startsWith("#")) list.add(new PoiItem(line.split(",")));
                }
            }
            all = list;
        }
        return all;
    }

    private static float distance(LatLonPoint a, PoiItem p) {
        float[] d = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude(), d);
        return d[0];
    }

    private static ArrayList<PoiItem> search(Query q) throws Exception {
        ArrayList<PoiItem> hits = new ArrayList<>();
        for (PoiItem p : all()) {
            if (p.getTitle().contains(q.keyword) || p.getSnippet().contains(q.keyword)) hits.add(p);
        }
        if (q.location != null) Collections.sort(hits, (a, b) -> Float.compare(distance(q.location, a), distance(q.location, b)));
        // Only the first page is returned, because there is no page number to choose another.
        return new ArrayList<>(hits.subList(0, Math.min(q.pageSize, hits.size())));
    }
}
