// Stand-in for FastBle (com.clj.fastble): scan rules (device names, fuzzy match, timeout), written from the app's callers.
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private String[] deviceNames = new String[0];
    private boolean fuzzyName;
    private long scanTimeOut = 10000;

    public String[] getDeviceNames() {
        return deviceNames;
    }

    public boolean isFuzzyName() {
        return fuzzyName;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzyName = fuzzy;
            config.deviceNames = names == null ? new String[0] : names.clone();
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig built = new BleScanRuleConfig();
            built.deviceNames = config.deviceNames.clone();
            built.fuzzyName = config.fuzzyName;
            built.scanTimeOut = config.scanTimeOut;
            return built;
        }
    }
}
