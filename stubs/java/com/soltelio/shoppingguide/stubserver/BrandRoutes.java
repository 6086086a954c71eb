/*
 * Registers three handlers in the server's route map: tabs become key/value pairs, a category's
 * brands are those whose categoryId equals its id, returned beside its pic as bacPic, and an
 * unknown category or brand id throws IllegalArgumentException.
 */
package com.soltelio.shoppingguide.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The brand calls: categories, the brands of a category with their goods, one brand. A brand's
 * sale ends endsInSeconds after the moment of the call (endTime, milliseconds).
 */
class BrandRoutes {

    static void register(StubServer server) {
        server.routes.put("brand/categories", request -> {
            JsonArray tabs = new JsonArray();
            for (JsonElement row : server.table("brandCategories")) {
                JsonObject tab = new JsonObject();
                tab.add("key", row.getAsJsonObject().get("id"));
                tab.add("value", row.getAsJsonObject().get("name"));
                tabs.add(tab);
            }
            return tabs;
        });
        server.routes.put("brand/list", request -> {
            JsonObject category = server.find("brandCategories", "id", StubServer.text(request, "categoryId", ""));
            if (category == null) {
                throw new IllegalArgumentException("no such category");
            }
            JsonArray list = new JsonArray();
            for (JsonElement row : server.table("brands")) {
                if (row.getAsJsonObject().get("categoryId").equals(category.get("id"))) {
                    list.add(brand(server, row.getAsJsonObject()));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("bacPic", category.get("pic"));
            answer.add("list", list);
            return answer;
        });
        server.routes.put("brand/detail", request -> {
            JsonObject brand = server.find("brands", "id", StubServer.text(request, "brandId", ""));
            if (brand == null) {
                throw new IllegalArgumentException("no such brand");
            }
            return brand(server, brand);
        });
    }

    /** The brand with its end time and its goods rows. */
    private static JsonObject brand(StubServer server, JsonObject row) {
        JsonObject brand = row.deepCopy();
        brand.remove("goodsIds");
        brand.remove("endsInSeconds");
        brand.addProperty("endTime", System.currentTimeMillis() + row.get("endsInSeconds").getAsLong() * 1000);
        JsonArray goods = new JsonArray();
        for (JsonElement id : row.getAsJsonArray("goodsIds")) {
            goods.add(server.find("goods", "id", id.getAsString()));
        }
        brand.add("goods", goods);
        return brand;
    }
}
