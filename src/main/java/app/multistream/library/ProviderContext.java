/*
 * Wraps an Android Context for provider settings: regionFor exposes the settings store data as a
 * MergedFlow tied to one provider, and the provider write actions hold an instance of it.
 */
package app.multistream.library;

import android.content.Context;

import it.ixtaria.multistream.core.model.ProviderId;
import it.ixtaria.multistream.core.model.Region;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class ProviderContext {
    public final Context context;

    public ProviderContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * The provider's stored region (region_<provider name>), or null while none is set.
     */
    public final Flow<Region> regionFor(ProviderId provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Index 1 routes each settings value through ProviderPreferenceMapper mode 1.
        return new MergedFlow(SettingsStoreKt.getSettingsDataStore2(context).getData(), this, provider, 1);
    }
}
