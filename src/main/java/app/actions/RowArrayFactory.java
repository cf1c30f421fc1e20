/*
 * Supplies, on each invoke, a new empty ProviderRow array as long as the held flows array.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

public final class RowArrayFactory implements Function0 {
    public final W2.g_2[] flows;

    public RowArrayFactory(W2.g_2[] flows) {
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        return new ProviderRow[this.flows.length];
    }
}
