/*
 * Part of the stand-in for the app's server (see StubServer): a user's shipping addresses (J8):
 * list, add or edit (one default per user), delete, and the default one for an order form.
 */
package stubserver;

import java.util.List;
import java.util.Map;

/**
 * Keeps addresses in the address_id table, filtered by user_id. save makes the saved address the
 * default, clearing every other one, when is_default is 1 or when it is the user's only address.
 */
final class AddressApi extends Area {
    AddressApi(StubServer s) {
        super(s);
        on("Address/getList", r -> Rows.pub(r.page(mine(r))));
        on("Address/addOrEdit", this::save);
        on("Address/edit", this::save);
        on("Address/del", r -> {
            t("address_id").remove(mine(r, r.str("address_id")).get("address_id"));
            r.msg = "删除成功";
            return null;
        });
        on("Address/defaultAddress", r -> {
            List<Map<String, Object>> all = mine(r);
            for (Map<String, Object> a : all)
                if (Rows.id(a.get("is_default")) == 1)
                    return Rows.pub(a);
            return all.isEmpty() ? null : Rows.pub(all.get(0));
        });
    }

    private Object save(Req r) {
        int uid = r.uid();
        Map<String, Object> fields = r.row("contact", "phone", "province", "city", "area", "address", "is_default");
        r.need("contact", "请输入联系人");
        r.need("phone", "请输入联系电话");
        r.need("address", "请输入详细地址");
        Map<String, Object> a = r.has("address_id") ? mine(r, r.str("address_id")) : t("address_id").add(Rows.map("user_id", uid));
        a.putAll(fields);
        a.putAll(Regions.names(a.get("province"), a.get("city"), a.get("area")));
        a.put("location", "" + a.get("province_name") + a.get("city_name") + a.get("area_name") + a.get("address"));
        List<Map<String, Object>> all = mine(r);
        if (Rows.id(a.get("is_default")) == 1 || all.size() == 1)
            all.forEach(x -> x.put("is_default", x == a ? 1 : 0));
        a.putIfAbsent("is_default", 0);
        r.msg = "保存成功";
        return null;
    }

    private List<Map<String, Object>> mine(Req r) {
        return t("address_id").by("user_id", r.uid());
    }

    private Map<String, Object> mine(Req r, String id) {
        Map<String, Object> a = t("address_id").need(id, "地址不存在");
        Fail.check(Rows.eq(a.get("user_id"), r.uid()), "地址不存在");
        return a;
    }
}
