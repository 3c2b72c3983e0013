/*
 * Holds one entry's poster, shop, location, category, pricing, images and selection state, and
 * derives two display strings on demand. getAddressDetail joins the four location parts, and
 * getDistanceDetail formats distance through StringUtils.getDistance. Each caches its result in a
 * field the first time it is read, so location and distance must be set before those first reads.
 * The class is Serializable, so an instance is written whole, including the cached strings and any
 * nested model objects it references.
 */
package com.veltabex.flowercity.model;

import com.dorridex.baselib.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so writing an instance fails with
 * NotSerializableException if a non-null nested object such as shop, service, trade_safe or
 * last_post_data, or an element of its lists, has a class that does not implement Serializable.
 */
public class SeedlingModel implements Serializable {

    private int info_id;
    private int user_id;
    private int resource_user_id;
    private String nickname;
    private String avatar;
    private int is_vip;
    private int vip_level;
    private int is_shop;
    /**
     * Nested shop object, separate from is_shop; setting one does not update the other.
     */
    private SeedlingShopModel shop;
    private int is_credit;
    private int credit_grade;

    private int offer_ask;


    private String province_name;
    private String city_name;
    private String area_name;
    private int cate_type;
    private String address;
    private String visit_time;
    private int type;
    private int cate_id;
    private int view_num;
    private String content;
    private int img_type;
    private String main_img;
    private String desc_img;
    private int end_date;
    private int number;
    private int offer_num;
    private String spec;
    private PublishSeedlingModel last_post_data;
    private String cate_name;
    private String unit_name;
    private String unit_title;
    /**
     * Stored as a double with no rounding, so decimal prices are binary approximations; round when
     * formatting.
     */
    private double price;
    /**
     * createtime, updatetime and visit_time are unparsed strings; no date handling happens in this
     * class.
     */
    private String createtime;
    private String updatetime;
    private int is_consign;
    private int status;
    private int is_agency;
    private int is_collect;
    /**
     * Boolean selection mark read through isSelect and written through setSelect; it is a separate
     * field from the integer is_select, and neither is updated from the other.
     */
    private boolean select;
    /**
     * Raw distance value that getDistanceDetail formats; changing it after the first format does
     * not refresh distanceDetail.
     */
    private double distance;
    private int is_select;
    private int resource_type;
    private HMXGModel service;
    private TradeSafeModel trade_safe;
    /**
     * goods_images, img_item and spec_list are stored by reference and returned as is, so they may
     * be null, and edits a caller makes to them show up in this object.
     */
    private List<String> goods_images;
    private List<SeedlingItemImgModel> img_item;
    private List<SpecModel> spec_list;
    private int relation_id;

    /**
     * Formatted-distance cache; null means the next getDistanceDetail call computes it.
     */
    private String distanceDetail;
    /**
     * Joined-address cache; null means the next getAddressDetail call builds it from the four
     * location fields.
     */
    private String addressDetail;

    /**
     * Display time string set only by the caller through setShowTime; nothing in this class fills
     * it.
     */
    private String showTime;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCate_type() {
        return cate_type;
    }

    public void setCate_type(int cate_type) {
        this.cate_type = cate_type;
    }

    public int getOffer_ask() {
        return offer_ask;
    }

    public void setOffer_ask(int offer_ask) {
        this.offer_ask = offer_ask;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getResource_user_id() {
        return resource_user_id;
    }

    public void setResource_user_id(int resource_user_id) {
        this.resource_user_id = resource_user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getCredit_grade() {
        return credit_grade;
    }

    public void setCredit_grade(int credit_grade) {
        this.credit_grade = credit_grade;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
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

    public double getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getOffer_num() {
        return offer_num;
    }

    public void setOffer_num(int offer_num) {
        this.offer_num = offer_num;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUnit_title() {
        return unit_title;
    }

    public void setUnit_title(String unit_title) {
        this.unit_title = unit_title;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getMain_img() {
        return main_img;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public String getDesc_img() {
        return desc_img;
    }

    public void setDesc_img(String desc_img) {
        this.desc_img = desc_img;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public List<String> getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(List<String> goods_images) {
        this.goods_images = goods_images;
    }

    public List<SeedlingItemImgModel> getImg_item() {
        return img_item;
    }

    public void setImg_item(List<SeedlingItemImgModel> img_item) {
        this.img_item = img_item;
    }

    public List<SpecModel> getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(List<SpecModel> spec_list) {
        this.spec_list = spec_list;
    }

    public int getIs_credit() {
        return is_credit;
    }

    public void setIs_credit(int is_credit) {
        this.is_credit = is_credit;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public SeedlingShopModel getShop() {
        return shop;
    }

    public void setShop(SeedlingShopModel shop) {
        this.shop = shop;
    }

    public HMXGModel getService() {
        return service;
    }

    public void setService(HMXGModel service) {
        this.service = service;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Builds the address once and then returns the cached text, so later changes to province,
     * city, area or address are not reflected until setAddressDetail(null) resets it.
     */
    public String getAddressDetail() {
        if (addressDetail == null) {
            // Each null part becomes an empty string and the parts are joined with no separator,
            // e.g. province "P", city null, area "A" and address "12 Rd" give "PA12 Rd"; if all
            // four are null the result is an empty string, which then stays cached because it is
            // not null.
            setAddressDetail((getProvince_name() == null ? "" : getProvince_name()) + (getCity_name() == null ? "" : getCity_name()) + (getArea_name() == null ? "" : getArea_name()) + (getAddress() == null ? "" : getAddress()));
        }

        return addressDetail;
    }

    /**
     * Lets a caller supply its own address text; null clears the cache so the next read rebuilds
     * it.
     */
    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * Same caching rule as getAddressDetail: formatting runs only while distanceDetail is null.
     */
    public String getDistanceDetail() {
        if (distanceDetail == null)
            setDistanceDetail(StringUtils.getDistance(getDistance()));

        return distanceDetail;
    }

    /**
     * Passing null forces the next getDistanceDetail call to reformat the current distance.
     */
    public void setDistanceDetail(String distanceDetail) {
        this.distanceDetail = distanceDetail;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returned by reference, so edits a caller makes to it are visible through this entry.
     */
    public PublishSeedlingModel getLast_post_data() {
        return last_post_data;
    }

    public void setLast_post_data(PublishSeedlingModel last_post_data) {
        this.last_post_data = last_post_data;
    }

    public int getEnd_date() {
        return end_date;
    }

    public void setEnd_date(int end_date) {
        this.end_date = end_date;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public String getShowTime() {
        return showTime;
    }

    /**
     * Returns this so the call can be chained or passed on directly, e.g.
     * list.add(model.setShowTime(t)), unlike every other setter here, which returns void.
     */
    public SeedlingModel setShowTime(String showTime) {
        this.showTime = showTime;
        return this;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public int getIs_consign() {
        return is_consign;
    }

    public void setIs_consign(int is_consign) {
        this.is_consign = is_consign;
    }

    public TradeSafeModel getTrade_safe() {
        return trade_safe;
    }

    public void setTrade_safe(TradeSafeModel trade_safe) {
        this.trade_safe = trade_safe;
    }

    public int getImg_type() {
        return img_type;
    }

    public void setImg_type(int img_type) {
        this.img_type = img_type;
    }

    /**
     * Stores the value as given; negative or NaN prices are not rejected.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public int getIs_agency() {
        return is_agency;
    }

    public void setIs_agency(int is_agency) {
        this.is_agency = is_agency;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }
}
