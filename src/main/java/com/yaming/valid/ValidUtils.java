/*
 * Checks form input for an id card number and for a mobile number, using patterns.
 */
package com.yaming.valid;

import android.widget.EditText;

public class ValidUtils {
    /** An id card number: 15 digits, or 17 digits and the national check character. */
    public static boolean isIdCard(EditText edit) {
        String id = edit.getText().toString().trim().toUpperCase();
        // A 15-digit number passes with no check character. Input is trimmed and upper-cased
        // first, so a lowercase x also passes the check below.
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Digit i is weighted by 2 to the power 17 - i, mod 11; the sum mod 11 picks the
            // expected last character from the lookup string.
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** A mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }
}
