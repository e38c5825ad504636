package com.amplifyframework.hub;

/**
 * A hub filter which runs an array of filters; {@code a} selects how they are combined.
 */
public final class e implements HubEventFilter {
    public final int a;
    public final HubEventFilter[] b;

    /**
     * Construct a filter over a series of filters.
     * @param filters A series of filters
     * @param op Selects how the filters are combined
     */
    public e(HubEventFilter[] filters, int op) {
        // The array is stored as given, so later changes to it change what this filter does.
        this.a = op;
        this.b = filters;
    }

    @Override
    public final boolean filter(HubEvent<?> event) {
        // Only op 0 uses HubEventFilters.e; every other value uses HubEventFilters.d.
        switch (this.a) {
            case 0:
                return HubEventFilters.e(b, event);
            default:
                return HubEventFilters.d(b, event);
        }
    }
}
