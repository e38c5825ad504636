package com.amplifyframework.hub;

/**
 * A hub filter which delegates to {@link HubEventFilters}.
 */
public final class d implements HubEventFilter {
    @Override
    public final boolean filter(HubEvent<?> event) {
        // This filter holds no state, so every instance filters alike.
        return HubEventFilters.a(event);
    }
}
