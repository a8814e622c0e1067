// Stand-in for AMap search SDK's PoiItem: one place of the POI data file.
package com.amap.api.services.core;

public class PoiItem {
    private final String title, snippet, provinceName, provinceCode, cityName, cityCode, adName, adCode;
    private final LatLonPoint point;

    /** One line of pois.csv: title,snippet,latitude,longitude,province,provinceCode,city,cityCode,area,adCode. */
    public PoiItem(String[] f) {
        title = f[0];
        snippet = f[1];
        // A non-numeric coordinate throws NumberFormatException, and fewer than ten fields gives
        // an index exception.
        point = new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
        provinceName = f[4];
        provinceCode = f[5];
        cityName = f[6];
        cityCode = f[7];
        adName = f[8];
        adCode = f[9];
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }
}
