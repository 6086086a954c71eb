package com.dtk.lib_base.utinity;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Prices as the server sends them (text such as "39.90") turned into text to show.
 */
public class PriceUtil {

    /**
     * Rounds to two decimals and drops trailing zeros: "39.90" gives "39.9", "20.00" gives "20";
     * empty or unreadable text gives "0".
     */
    public static String formatPrice(String price) {
        // BigDecimal.valueOf uses the double's shortest text, so 0.125 rounds half up to 0.13.
        BigDecimal value = BigDecimal.valueOf(toDouble(price)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // toPlainString keeps "20" from becoming "2E+1", which is what stripTrailingZeros leaves
        // for 20.00.
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * The number in the text, or 0 when it is empty or not a number.
     */
    public static double toDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Hides the middle four digits of an eleven-digit phone number: "13812345678" gives
     * "138****5678". Anything else is returned as it is.
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Exactly eleven characters are checked, not that they are digits.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
