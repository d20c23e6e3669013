/*
 * Ad stand-in: an ad request (obfuscated as b_2). It holds the test devices its builder was given.
 */
package com.google.android.gms.ads;

import java.util.List;

public class b_2 {

    /** The id that marks the emulator as a test device. */
    public static final String a = "TEST_EMULATOR";

    final List<String> testDevices;

    b_2(List<String> testDevices) {
        this.testDevices = testDevices;
    }
}
