/*
 * Parses one of four visit-history lists, chosen by the type set beforehand through setType, and
 * inserts a header item before each run of entries sharing a visit_time. Type 0 reads supply, 1
 * buy, 2 shop and 3 brother, each through the inherited getString; any other type parses nothing.
 * setType has to be called before parseInfo runs, since type defaults to 0 and the switch reads it
 * once. Only the field for the chosen type is filled; the other three getters return null.
 */
package com.veltabex.flowercity.response;

import android.text.TextUtils;

import com.dorridex.baselib.entity.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.HMXGModel;
import com.veltabex.flowercity.model.SeedlingModel;
import com.veltabex.flowercity.model.ShopModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FootprintListResponse extends BaseResponse {
    /**
     * Selects which key parseInfo reads; it stays 0, meaning supply, unless setType changes it.
     */
    private int type;
    private List<SeedlingModel> supply;
    private List<SeedlingModel> buy;
    private List<ShopModel> shop;
    private List<HMXGModel> brother;

    @Override
    public void parseInfo(String info) throws JSONException {
        switch (type) {
            case 0: {
                String data = getString("supply");
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                supply = App.getGson().fromJson(data, new TypeToken<List<SeedlingModel>>() {
                }.getType());

                // Grouping runs only for two or more items; a single-item list is kept as is, with
                // no header.
                if (supply != null && supply.size() > 1) {
                    List<SeedlingModel> data1 = new ArrayList<>();
                    // Starts null so the first item differs and opens a group, unless its
                    // visit_time is also null, since TextUtils.equals treats two nulls as equal.
                    String time = null;
                    for (int i = 0; i < supply.size(); i++) {
                        SeedlingModel item = supply.get(i);
                        // A header is added only where visit_time changes from the previous item,
                        // so equal times have to be adjacent; for visit times A, A, B the result
                        // is header A, item, item, header B, item: five entries from three.
                        if (!TextUtils.equals(time, item.getVisit_time())) {
                            time = item.getVisit_time();
                            // The header is a new SeedlingModel with only its show time set;
                            // setShowTime returns the model, and that is what gets added.
                            data1.add(new SeedlingModel().setShowTime(item.getVisit_time()));
                        }
                        data1.add(item);
                    }
                    // The grouped list replaces the parsed one, so getSupply returns headers mixed
                    // in with the items.
                    supply = data1;
                }
                break;
            }

            case 1: {
                String data = getString("buy");
                // As in the other cases, an empty value returns at once and leaves buy null.
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                buy = App.getGson().fromJson(data, new TypeToken<List<SeedlingModel>>() {
                }.getType());

                if (buy != null && buy.size() > 1) {
                    List<SeedlingModel> data1 = new ArrayList<>();
                    String time = null;
                    for (int i = 0; i < buy.size(); i++) {
                        SeedlingModel item = buy.get(i);
                        if (!TextUtils.equals(time, item.getVisit_time())) {
                            time = item.getVisit_time();
                            data1.add(new SeedlingModel().setShowTime(item.getVisit_time()));
                        }
                        data1.add(item);
                    }
                    buy = data1;
                }
                break;
            }

            case 2: {
                String data = getString("shop");
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                // Same grouping as for supply, using ShopModel headers.
                shop = App.getGson().fromJson(data, new TypeToken<List<ShopModel>>() {
                }.getType());

                if (shop != null && shop.size() > 1) {
                    List<ShopModel> data1 = new ArrayList<>();
                    String time = null;
                    for (int i = 0; i < shop.size(); i++) {
                        ShopModel item = shop.get(i);
                        if (!TextUtils.equals(time, item.getVisit_time())) {
                            time = item.getVisit_time();
                            data1.add(new ShopModel().setShowTime(item.getVisit_time()));
                        }
                        data1.add(item);
                    }
                    shop = data1;
                }
                break;
            }

            case 3: {
                String data = getString("brother");
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                brother = App.getGson().fromJson(data, new TypeToken<List<HMXGModel>>() {
                }.getType());

                if (brother != null && brother.size() > 1) {
                    List<HMXGModel> data1 = new ArrayList<>();
                    String time = null;
                    for (int i = 0; i < brother.size(); i++) {
                        HMXGModel item = brother.get(i);
                        if (!TextUtils.equals(time, item.getVisit_time())) {
                            time = item.getVisit_time();
                            // Brother entries are grouped the same way, with HMXGModel headers.
                            data1.add(new HMXGModel().setShowTime(item.getVisit_time()));
                        }
                        data1.add(item);
                    }
                    brother = data1;
                }
                break;
            }
        }
    }

    /**
     * Returns this so the call can be chained before parsing.
     */
    public FootprintListResponse setType(int type) {
        this.type = type;
        return this;
    }

    public List<SeedlingModel> getSupply() {
        return supply;
    }

    public List<SeedlingModel> getBuy() {
        return buy;
    }

    public List<ShopModel> getShop() {
        return shop;
    }

    public List<HMXGModel> getBrother() {
        return brother;
    }
}
