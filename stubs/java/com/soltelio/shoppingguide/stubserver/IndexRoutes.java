/*
 * Stand-in for the app's server (see StubServer): the calls of the main screen's Home and 9.9 tabs,
 * answered from the tables of stubs/data/index.json (home categories, goods of the lists, user
 * states, 9.9 navigation row and tabs) and the request.
 */
package com.soltelio.shoppingguide.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

class IndexRoutes {

    static void register(StubServer server) {
        // The lists' goods join the goods table, so every goods of a list has its detail.
        server.table("goods").addAll(server.table("indexGoods"));

        server.routes.put("index/home", request -> {
            JsonObject config = server.data.getAsJsonObject("homeConfig");
            JsonObject answer = new JsonObject();
            answer.add("categories", server.table("homeCategories"));
            answer.add("searchWord", config.get("searchWord"));
            answer.add("floatAdPic", config.get("floatAdPic"));
            return answer;
        });
        server.routes.put("index/user-state", request -> {
            JsonObject state = server.find("userStates", "userId", StubServer.text(request, "userId", ""));
            if (state == null) {
                throw new IllegalArgumentException("not signed in");
            }
            return state;
        });
        server.routes.put("index/nine", request -> {
            JsonObject answer = new JsonObject();
            answer.add("navigations", server.table("nineNavigations"));
            answer.add("tabs", server.table("nineTabs"));
            return answer;
        });
        server.routes.put("index/goods", request -> {
            Predicate<JsonObject> rule = goodsRule(server, request);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : server.table("goods")) {
                if (rule.test(row.getAsJsonObject())) {
                    rows.add(row.getAsJsonObject());
                }
            }
            String sort = StubServer.text(request, "sort", "0");
            if ("1".equals(sort)) {
                rows.sort(Comparator.comparingInt((JsonObject goods) -> goods.get("sales").getAsInt()).reversed());
            } else if ("2".equals(sort)) {
                rows.sort(Comparator.comparingDouble(goods -> goods.get("price").getAsDouble()));
            } else if (!"0".equals(sort)) {
                throw new IllegalArgumentException("no such sort");
            }
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return StubServer.page(list, StubServer.number(request, "pageNo", 1), StubServer.number(request, "pageSize", 10));
        });
    }

    /** Which goods a list asks for: a category or 9.9 tab, the tag of a gather list, a keyword, else all 9.9 goods. */
    private static Predicate<JsonObject> goodsRule(StubServer server, JsonObject request) {
        String categoryId = StubServer.text(request, "categoryId", null);
        String tag = StubServer.text(request, "tag", null);
        String keyword = StubServer.text(request, "keyword", null);
        if (categoryId != null) {
            if ("0".equals(categoryId)) {
                return goods -> true;
            }
            if (server.find("homeCategories", "id", categoryId) != null) {
                return goods -> categoryId.equals(goods.get("categoryId").getAsString());
            }
            if (server.find("nineTabs", "id", categoryId) != null) {
                return goods -> nineTags(goods).contains(categoryId);
            }
            throw new IllegalArgumentException("no such category");
        }
        if (tag != null) {
            JsonObject gather = server.find("nineNavigations", "tag", tag);
            if (gather == null) {
                throw new IllegalArgumentException("no such tag");
            }
            return goods -> !nineTags(goods).isEmpty()
                    && (!gather.has("maxPrice") || goods.get("price").getAsDouble() <= gather.get("maxPrice").getAsDouble())
                    && (!gather.has("categoryId") || gather.get("categoryId").getAsString().equals(goods.get("categoryId").getAsString()))
                    && (!gather.has("nineTag") || nineTags(goods).contains(gather.get("nineTag").getAsString()))
                    && (!gather.has("minSales") || goods.get("sales").getAsInt() >= gather.get("minSales").getAsInt());
        }
        if (keyword != null) {
            String word = keyword.toLowerCase(Locale.ROOT);
            return goods -> goods.get("title").getAsString().toLowerCase(Locale.ROOT).contains(word);
        }
        return goods -> !nineTags(goods).isEmpty();
    }

    private static List<String> nineTags(JsonObject goods) {
        List<String> tags = new ArrayList<>();
        if (goods.has("nineTags")) {
            goods.getAsJsonArray("nineTags").forEach(tag -> tags.add(tag.getAsString()));
        }
        return tags;
    }
}
