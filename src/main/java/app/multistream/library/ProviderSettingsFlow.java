package app.multistream.library;

import java.io.Serializable;

/**
 * MergedFlow under the name ProvidersViewModel builds it by: same constructor, same kinds.
 */
public final class ProviderSettingsFlow extends MergedFlow {
    public ProviderSettingsFlow(W2.g_2 firstFlow, Object secondFlow, Serializable providerId, int sourceIndex) {
        super(firstFlow, secondFlow, providerId, sourceIndex);
    }
}
