/*
 * Stand-in for the AMap POI search SDK's PoiSearch (a cloud search, not served by Maven Central):
 * searches the place list in the JSON file named by System property "amap.places" (default
 * stubs/data/places.json, relative to the working folder) by keyword, city and distance from the
 * search bound, nearest first, and reports one page to the listener on the main Looper with code
 * 1000 (1900 when the list cannot be read). Written from the app's callers only.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {

    private static final int CODE_OK = 1000;
    private static final int CODE_FAILED = 1900;

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches and answers on the main Looper. */
    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) {
                return;
            }
            PoiResult result;
            try {
                result = search(q, b);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                l.onPoiSearched(null, CODE_FAILED);
                return;
            }
            l.onPoiSearched(result, CODE_OK);
        });
    }

    private static PoiResult search(Query q, SearchBound b) throws IOException {
        PoiItem[] places;
        try (Reader in = new InputStreamReader(new FileInputStream(
                System.getProperty("amap.places", "stubs/data/places.json")), StandardCharsets.UTF_8)) {
            places = new Gson().fromJson(in, PoiItem[].class);
        }
        String keyword = q == null || q.keyword == null ? "" : q.keyword.trim().toLowerCase();
        String city = q == null || q.city == null ? "" : q.city;
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem p : places) {
            if (!keyword.isEmpty() && !contains(p.getTitle(), keyword) && !contains(p.getSnippet(), keyword)
                    && !contains(p.getAdName(), keyword)) {
                continue;
            }
            if (!city.isEmpty() && !contains(p.getCityName(), city) && !city.equals(p.getCityCode())) {
                continue;
            }
            if (b != null) {
                int d = distance(b.center, p.getLatLonPoint());
                if (d > b.radius) {
                    continue;
                }
                p.setDistance(d);
            }
            found.add(p);
        }
        if (b != null) {
            Collections.sort(found, Comparator.comparingInt(PoiItem::getDistance));
        }
        int size = q == null ? 20 : q.pageSize;
        int from = q == null ? 0 : q.pageNum * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = Math.max(0, from); i < found.size() && i < from + size; i++) {
            page.add(found.get(i));
        }
        return new PoiResult(page);
    }

    private static boolean contains(String text, String part) {
        return !TextUtils.isEmpty(text) && text.toLowerCase().contains(part.toLowerCase());
    }

    /** Great-circle distance in metres. */
    private static int distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    public interface OnPoiSearchListener {

        /** code 1000 means success. */
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /** What to look for: keyword, type (not used by the stand-in) and city; pages count from 0. */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle: centre and radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
