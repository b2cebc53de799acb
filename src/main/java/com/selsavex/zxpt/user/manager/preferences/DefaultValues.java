package com.selsavex.zxpt.user.manager.preferences;

import java.util.HashSet;

/**
 * Defaults handed out for keys that have no stored value.
 */
public final class DefaultValues {
    /**
     * One shared instance: callers must not add to it.
     */
    public static final HashSet<String> EMPTY_SET = new HashSet<>();

    private DefaultValues() {
    }
}
