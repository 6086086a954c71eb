package com.soltelio.shoppingguide.stubserver;

import com.google.gson.JsonArray;

/** Lets tests read what the running server stand-in has recorded. */
public final class StubData {

    public static JsonArray table(String name) {
        // Reads the table from the server held in StubServer.running.
        return StubServer.running.table(name);
    }
}
