// Stand-in for the ad SDK's consent vendor (not served by any registry): there is no consent
// server, so nothing about the vendor is sent or kept.
package com.explorestack.consent;

import java.util.List;

public class Vendor {
    private Vendor() {}

    public static class Builder {
        public Builder(String name, String bundle, String policyUrl) {}

        public Builder setPurposeIds(List<Integer> purposeIds) {
            return this;
        }

        public Vendor build() {
            return new Vendor();
        }
    }
}
