package com.amplifyframework.hub;

/**
 * A hub filter which runs a pair of filters; {@code a} selects how the two are combined.
 */
public final class c_2 implements HubEventFilter {
    public final int a;
    public final HubEventFilter b;
    public final HubEventFilter c;

    /**
     * Construct a new pair of hub event filters.
     * @param left A first filter to run
     * @param right A second filter to run
     * @param op Selects how the two filters are combined
     */
    public c_2(HubEventFilter left, HubEventFilter right, int op) {
        this.a = op;
        this.b = left;
        this.c = right;
    }

    @Override
    public final boolean filter(HubEvent<?> event) {
        // Only op 0 uses HubEventFilters.c; every other value uses HubEventFilters.b.
        switch (this.a) {
            case 0:
                return HubEventFilters.c(b, c, event);
            default:
                return HubEventFilters.b(b, c, event);
        }
    }
}
