package com.telmeno.core.base.log;

import java.util.EnumSet;
import java.util.Set;

/** Which log categories are on: a tag of a category that is not enabled is not logged. */
public final class LogController {

    private static final LogController INSTANCE = new LogController();

    /**
     * null until setLogConfigs runs, and until then nothing is filtered; the set is replaced
     * whole, so readers see either the old or the new one.
     */
    private volatile Set<LogConfigE> enabled;

    private LogController() {
    }

    public static LogController getInstance() {
        return INSTANCE;
    }

    public void setLogConfigs(LogConfigE[] logConfigs) {
        Set<LogConfigE> set = EnumSet.noneOf(LogConfigE.class);
        // A null array gives an empty set, which turns off every category's tag.
        if (logConfigs != null) {
            for (LogConfigE config : logConfigs) {
                set.add(config);
            }
        }
        enabled = set;
    }

    public boolean isDisabled(String tag) {
        Set<LogConfigE> current = enabled;
        if (current == null || tag == null) {
            return false;
        }
        for (LogConfigE config : LogConfigE.values()) {
            if (tag.equals(config.getValue())) {
                return !current.contains(config);
            }
        }
        // A tag that names no category is always logged.
        return false;
    }
}
