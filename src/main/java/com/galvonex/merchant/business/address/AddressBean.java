/*
 * Serializable address record passed between screens and filled from API data. Most getters
 * substitute defaults for null: empty string for text fields, 0.0 for coordinates and 0 for the
 * flags. Callers can therefore concatenate or compare these fields without null checks. getId and
 * getMemberId return the raw values, and getFullAddress reads the raw fields directly.
 */
package com.galvonex.merchant.business.address;

import java.io.Serializable;

/**
 * 地址实体类
 */
public class AddressBean implements Serializable {
    /**
     * A fixed version id keeps Java serialization of this bean stable, as when AddressEditFragment
     * reads it back from its arguments.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String memberId;
    private String name;
    private String phone;
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;
    private String detailAddress;
    private Double latitude;
    private Double longitude;
    /**
     * AddressEditFragment treats only 1 as the default address; because getIsDefault maps null to
     * 0, a missing flag reads as not default.
     */
    private Integer isDefault;
    private Integer status;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getMemberId() { return memberId; }
    public void setMemberId(String memberId) { this.memberId = memberId; }

    public String getName() { return name == null ? "" : name; }
    public void setName(String name) { this.name = name; }

    public String getPhone() { return phone == null ? "" : phone; }
    public void setPhone(String phone) { this.phone = phone; }

    public String getProvince() { return province == null ? "" : province; }
    public void setProvince(String province) { this.province = province; }

    public String getProvinceCode() { return provinceCode == null ? "" : provinceCode; }
    public void setProvinceCode(String provinceCode) { this.provinceCode = provinceCode; }

    public String getCity() { return city == null ? "" : city; }
    public void setCity(String city) { this.city = city; }

    public String getCityCode() { return cityCode == null ? "" : cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }

    public String getArea() { return area == null ? "" : area; }
    public void setArea(String area) { this.area = area; }

    public String getAreaCode() { return areaCode == null ? "" : areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }

    public String getDetailAddress() { return detailAddress == null ? "" : detailAddress; }
    public void setDetailAddress(String detailAddress) { this.detailAddress = detailAddress; }

    /**
     * A missing coordinate reads as 0.0, so callers cannot tell an unset position from a real
     * zero.
     */
    public Double getLatitude() { return latitude == null ? 0.0 : latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public Double getLongitude() { return longitude == null ? 0.0 : longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }

    public Integer getIsDefault() { return isDefault == null ? 0 : isDefault; }
    public void setIsDefault(Integer isDefault) { this.isDefault = isDefault; }

    public Integer getStatus() { return status == null ? 0 : status; }
    public void setStatus(Integer status) { this.status = status; }

    /**
     * 获取完整地址（含详细地址）
     */
    public String getFullAddress() {
        // Joins province, city, area and detail with no separator, skipping null or empty parts;
        // e.g. province "A", city null, area "C", detail "D" gives "ACD", and all parts missing
        // gives "".
        StringBuilder sb = new StringBuilder();
        if (province != null && !province.isEmpty()) sb.append(province);
        if (city != null && !city.isEmpty()) sb.append(city);
        if (area != null && !area.isEmpty()) sb.append(area);
        if (detailAddress != null && !detailAddress.isEmpty()) sb.append(detailAddress);
        return sb.toString();
    }
}
