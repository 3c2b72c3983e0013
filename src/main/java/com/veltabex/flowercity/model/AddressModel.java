/*
 * Holds one delivery address: ids and display names for province, city and area, a street detail,
 * the contact and the phone. The setters let each part be changed, and getLocation builds the
 * shown text from those parts, falling back to the server's location string.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;

/**
 * 收货地址. Passed between the address screens as a Serializable extra.
 */
public class AddressModel implements Serializable {
    /**
     * Has no setter, so it keeps the value the object was deserialized with.
     */
    private int address_id;
    private String contact;
    private String phone;
    private String province;
    private String province_name;
    private String city;
    private String city_name;
    private String area;
    private String area_name;
    private String address;
    private String location; //完整地址, shown in lists
    private int is_default; //1 默认地址

    public int getAddress_id() {
        return address_id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The full address, from its province, city, area and detail (so an edited address reads as edited). */
    public String getLocation() {
        // With province_name null it returns location as sent; otherwise it joins the four name
        // parts with no separators. For example, "P" + "C" + "A" + "12 Road" gives "PCA12 Road",
        // and a null city_name or area_name appears as the word null.
        return province_name == null ? location : province_name + city_name + area_name + address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
