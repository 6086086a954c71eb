/*
 * Stand-in for the app's server (see StubServer): the goods page calls (one goods, its comments
 * with their keyword tags, its questions) and the snap-up ranking calls (categories, the goods of
 * one), answered from the tables goods, comments, questions and rankCategories.
 */
package com.soltelio.shoppingguide.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register(StubServer server) {
        server.routes.put("goods/detail", request -> {
            JsonObject goods = goods(goodsOf(server, request));
            for (String label : new String[]{"priceText", "priceType"}) {
                goods.add(label, server.data.getAsJsonObject("config").get(label));
            }
            return goods;
        });
        server.routes.put("goods/comments", request -> {
            String goodsId = goodsOf(server, request).get("id").getAsString();
            List<JsonObject> rows = rowsOf(server, "comments", goodsId);
            rows.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
            // Keyword tags with the number of comments giving each, most given first.
            Map<String, Integer> counts = new LinkedHashMap<>();
            JsonArray comments = new JsonArray();
            for (JsonObject row : rows) {
                if (row.has("tags")) {
                    for (JsonElement tag : row.getAsJsonArray("tags")) {
                        counts.merge(tag.getAsString(), 1, Integer::sum);
                    }
                }
                JsonObject comment = new JsonObject();
                comment.add("userName", row.get("userName"));
                comment.add("content", row.get("content"));
                comment.add("date", row.get("date"));
                comments.add(comment);
            }
            List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
            sorted.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray keywords = new JsonArray();
            for (Map.Entry<String, Integer> entry : sorted) {
                JsonObject keyword = new JsonObject();
                keyword.addProperty("word", entry.getKey());
                keyword.addProperty("count", entry.getValue());
                keywords.add(keyword);
            }
            JsonObject answer = new JsonObject();
            answer.add("keywords", keywords);
            answer.add("comments", comments);
            return answer;
        });
        server.routes.put("goods/questions", request -> {
            String goodsId = goodsOf(server, request).get("id").getAsString();
            JsonArray questions = new JsonArray();
            for (JsonObject row : rowsOf(server, "questions", goodsId)) {
                JsonArray answers = row.getAsJsonArray("answers");
                JsonObject question = new JsonObject();
                question.add("question", row.get("question"));
                question.addProperty("answer", answers.size() > 0 ? answers.get(0).getAsString() : "");
                question.addProperty("answerCount", answers.size());
                question.add("answers", answers);
                questions.add(question);
            }
            JsonObject answer = new JsonObject();
            answer.add("questions", questions);
            return answer;
        });
        server.routes.put("rank/categories", request -> {
            JsonArray categories = new JsonArray();
            for (JsonElement row : server.table("rankCategories")) {
                JsonObject category = new JsonObject();
                category.add("id", row.getAsJsonObject().get("id"));
                category.add("name", row.getAsJsonObject().get("name"));
                categories.add(category);
            }
            return categories;
        });
        server.routes.put("rank/goods", request -> {
            JsonObject category = server.find("rankCategories", "id", StubServer.text(request, "categoryId", ""));
            if (category == null) {
                throw new IllegalArgumentException("no such ranking");
            }
            // The goods of the category's goods category (all goods when it names none), best sold first.
            String goodsCategory = category.get("goodsCategory").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : server.table("goods")) {
                if (goodsCategory.isEmpty() || row.getAsJsonObject().get("categoryId").getAsString().equals(goodsCategory)) {
                    rows.add(row.getAsJsonObject());
                }
            }
            rows.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                list.add(goods(row));
            }
            JsonObject answer = new JsonObject();
            answer.add("banner", category.get("banner"));
            answer.addProperty("deadline", seconds(category.get("deadline").getAsString(), "yyyy-MM-dd HH:mm"));
            answer.addProperty("server_time", System.currentTimeMillis() / 1000);
            answer.add("data", list);
            return answer;
        });
    }

    private static JsonObject goodsOf(StubServer server, JsonObject request) {
        JsonObject goods = server.find("goods", "id", StubServer.text(request, "goodsId", ""));
        if (goods == null) {
            throw new IllegalArgumentException("no such goods");
        }
        return goods;
    }

    private static List<JsonObject> rowsOf(StubServer server, String table, String goodsId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.table(table)) {
            if (row.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** A goods row as the app reads goods: picture as image, all pictures (else that one), coupon end in seconds. */
    private static JsonObject goods(JsonObject row) {
        JsonObject goods = new JsonObject();
        for (String field : new String[]{"id", "title", "price", "originalPrice", "couponPrice", "sales", "isTmall"}) {
            goods.add(field, row.get(field));
        }
        goods.add("image", row.get("pic"));
        JsonArray pics = new JsonArray();
        pics.add(row.get("pic"));
        goods.add("pics", row.has("pics") ? row.get("pics") : pics);
        goods.addProperty("couponEndTime", seconds(row.get("couponEndTime").getAsString() + " 23:59", "yyyy-MM-dd HH:mm"));
        return goods;
    }

    private static long seconds(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date " + date);
        }
    }
}
