package com.soltelio.shoppingguide.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * The names of the user levels (identity 2 to 4; level 1 has no tag).
 */
public class UserLevelProvider {

    /**
     * Created eagerly when the class loads; the map is filled only in the constructor and is not
     * changed afterwards.
     */
    private static final UserLevelProvider INSTANCE = new UserLevelProvider();

    private final Map<String, String> names = new HashMap<>();

    private UserLevelProvider() {
        names.put("2", "超级会员");
        names.put("3", "运营商");
        names.put("4", "合伙人");
    }

    public static UserLevelProvider getInstance() {
        return INSTANCE;
    }

    /** The level's name, or empty text for a level without one. */
    public String getLevelName(String level) {
        // Any key other than 2, 3 or 4, including level 1 and null, has no entry and yields empty
        // text.
        String name = names.get(level);
        return name == null ? "" : name;
    }
}
