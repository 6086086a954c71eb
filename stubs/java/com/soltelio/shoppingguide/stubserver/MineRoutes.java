/*
 * Stand-in for the app's server (see StubServer): sign-in by phone and the Mine page's calls,
 * answered from the tables users (share.json) and mineUsers, proxyItems, tkConfig, mineBanners,
 * appVersions (mine.json).
 */
package com.soltelio.shoppingguide.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

class MineRoutes {

    static void register(StubServer server) {
        server.routes.put("user/sign-in", request -> {
            JsonObject user = server.find("users", "phone", StubServer.text(request, "phone", ""));
            if (user == null) {
                throw new IllegalArgumentException("no user with this phone");
            }
            JsonObject answer = new JsonObject();
            answer.add("u_id", user.get("id"));
            answer.add("u_phone", user.get("phone"));
            answer.add("u_nickname", user.get("nickname"));
            answer.add("token", account(server, user).get("token"));
            return answer;
        });
        server.routes.put("mine/top-user", request -> topUser(server, request));
        server.routes.put("mine/earnings", request -> {
            JsonObject account = account(server, server.user(request));
            JsonObject answer = new JsonObject();
            for (String field : new String[]{"incomeDay", "incomeMon", "incomeLastMon", "withdrawableDay"}) {
                answer.add(field, account.get(field));
            }
            return answer;
        });
        server.routes.put("mine/proxy-items", request -> {
            int type = StubServer.number(request, "type", 0);
            JsonArray items = new JsonArray();
            for (JsonElement row : server.table("proxyItems")) {
                if (row.getAsJsonObject().get("minType").getAsInt() <= type) {
                    items.add(row);
                }
            }
            return items;
        });
        server.routes.put("mine/tk-config", request -> {
            JsonObject answer = new JsonObject();
            answer.add("tkService", new JsonArray());
            answer.add("activity", new JsonArray());
            for (JsonElement row : server.table("tkConfig")) {
                answer.getAsJsonArray(row.getAsJsonObject().get("place").getAsString()).add(row);
            }
            return answer;
        });
        server.routes.put("mine/banner", request -> {
            String place = StubServer.text(request, "place", "");
            JsonArray banners = new JsonArray();
            for (JsonElement row : server.table("mineBanners")) {
                if (row.getAsJsonObject().get("place").getAsString().equals(place)) {
                    banners.add(row);
                }
            }
            return banners;
        });
        server.routes.put("app/update", request -> {
            int current = StubServer.number(request, "versionCode", 0);
            JsonObject newest = null;
            for (JsonElement row : server.table("appVersions")) {
                int code = row.getAsJsonObject().get("latest_version_code").getAsInt();
                if (code > current && (newest == null || code > newest.get("latest_version_code").getAsInt())) {
                    newest = row.getAsJsonObject();
                }
            }
            return newest == null ? JsonNull.INSTANCE : newest;
        });
        server.routes.put("mine/taobao-auth", request -> {
            account(server, server.user(request)).addProperty("isAuthorized", 1);
            return topUser(server, request);
        });
    }

    /** The user's account row of mineUsers. */
    private static JsonObject account(StubServer server, JsonObject user) {
        JsonObject account = server.find("mineUsers", "userId", user.get("id").getAsString());
        if (account == null) {
            throw new IllegalArgumentException("no account for this user");
        }
        return account;
    }

    /** Level, amount, picture, authorisation, and the user's invite code once bound to an inviter. */
    private static JsonObject topUser(StubServer server, JsonObject request) {
        JsonObject user = server.user(request);
        JsonObject account = account(server, user);
        JsonObject answer = new JsonObject();
        answer.add("identity", account.get("identity"));
        answer.add("accountAmount", account.get("accountAmount"));
        answer.add("img", account.get("img"));
        answer.add("isAuthorized", account.get("isAuthorized"));
        answer.addProperty("inviteCode", account.get("inviteBound").getAsBoolean() ? user.get("inviteCode").getAsString() : "");
        return answer;
    }
}
