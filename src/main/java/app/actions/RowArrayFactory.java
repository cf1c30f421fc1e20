package app.actions;

public final class RowArrayFactory implements H2.a_2 {
    public final W2.g_2[] flows;

    public RowArrayFactory(W2.g_2[] flows) {
        this.flows = flows;
    }

    @Override
    public final Object b() {
        // One slot per source flow, all null until filled.
        return new ProviderRow[this.flows.length];
    }
}
