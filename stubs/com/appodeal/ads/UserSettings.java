// Stand-in for the Appodeal ads SDK's user settings (not served by any registry).
package com.appodeal.ads;

public final class UserSettings {
    private UserSettings() {}

    public enum Gender { MALE, FEMALE }
}
