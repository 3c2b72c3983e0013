/*
 * Part of the stand-in for the app's server (see StubServer): the home tab (J2): index data
 * (banner, tiles, icon rows, ads from stubs/data/index.json), the city picker's list and the id
 * of a city by name. The goods tabs are seedling/searchList (SeedlingApi).
 */
package stubserver;

import java.util.Map;

final class HomeApi extends Area {
    HomeApi(StubServer s) {
        super(s);
        on("Index/index", r -> Data.obj("index"));
        on("common/cityList", r -> Regions.cityList());
        on("common/getCityID", r -> {
            Map<String, Object> city = Regions.city(r.need("city_name", "请选择城市"));
            Fail.check(city != null, "暂未开通该城市");
            return Rows.map("city_id", city.get("areaId"));
        });
    }
}
