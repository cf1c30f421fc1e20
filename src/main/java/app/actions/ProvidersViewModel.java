/*
 * Builds, for each provider in the selector, a flow that combines two settings-store flows into
 * ProviderRow values, and merges these into the rows state, which starts as an empty list. It also
 * seeds a map from provider id to whether any secret is stored, and keeps that map and a region
 * value, first null, in mutable state flows exposed read-only as enabled and region. The
 * constructor does all of this once, from the provider list and secret store as they are at that
 * moment.
 */
package app.actions;

import W2.D;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.multistream.library.ProviderContext;
import app.multistream.library.SecretStore;
import app.multistream.library.ProviderSettingsFlow;
import app.multistream.library.SettingsStoreKt;
import app.provider.ProviderSelector;
import app.streaming.StreamingProviderContract;

import it.ixtaria.multistream.core.model.ProviderId;
import it.ixtaria.multistream.core.model.ProviderSecrets;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProvidersViewModel extends ViewModel {
    public final StateFlow enabled;
    public final MutableStateFlow<Map<ProviderId, Boolean>> enabledState;
    public final ProviderSelector registry;
    public final StateFlow region;
    public final MutableStateFlow regionState;
    public final StateFlow rows;
    public final ProviderContext settings;
    public final SecretStore secrets;

    public ProvidersViewModel(ProviderSelector providerSelector, ProviderContext providerContext, SecretStore providerSecretsStore) {
        Intrinsics.checkNotNullParameter(providerSelector, "registry");
        Intrinsics.checkNotNullParameter(providerContext, "settings");
        Intrinsics.checkNotNullParameter(providerSecretsStore, "secrets");
        this.registry = providerSelector;
        this.settings = providerContext;
        this.secrets = providerSecretsStore;
        Iterable iterable = providerSelector.providers;
        // The list is presized to the provider count when providers is a Collection, otherwise to
        // 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (StreamingProviderContract streamingProviderContract : (Iterable<StreamingProviderContract>) iterable) {
            ProviderContext providerContext2 = this.settings;
            ProviderId providerId = streamingProviderContract.getId();
            providerContext2.getClass();
            Intrinsics.checkNotNullParameter(providerId, "provider");
            // The mode-0 and mode-1 flows read the same settings data store for this provider id.
            // ProviderRowBuilder.j casts its first value to Boolean and its second to Region, so
            // the combining flow must get the two in this order.
            ProviderSettingsFlow enabledFlow = new ProviderSettingsFlow(((g1.h_2) SettingsStoreKt.getSettingsDataStore2(providerContext2.context).d).d(), providerContext2, providerId, 0);
            ProviderContext providerContext3 = this.settings;
            ProviderId providerId2 = streamingProviderContract.getId();
            providerContext3.getClass();
            Intrinsics.checkNotNullParameter(providerId2, "provider");
            arrayList.add(new ProviderSettingsFlow(enabledFlow, new ProviderSettingsFlow(((g1.h_2) SettingsStoreKt.getSettingsDataStore2(providerContext3.context).d).d(), providerContext3, providerId2, 1), new ProviderRowBuilder(streamingProviderContract, null), 2));
        }
        W2.g_2[] rowFlows = (W2.g_2[]) CollectionsKt.toList(arrayList).toArray(new W2.g_2[0]);
        // WhileSubscribed(5000, Long.MAX_VALUE) keeps the merged upstream running for five seconds
        // after the last collector leaves and never expires the last value; collectors see the
        // empty list until the first emission.
        this.rows = FlowKt.stateIn(new D(rowFlows), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), CollectionsKt.emptyList());
        Iterable iterable2 = this.registry.providers;
        int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        // Capacity never drops below 16, so a short provider list still gets a 16-bucket map.
        if (size < 16) {
            size = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(size);
        // A provider counts as configured once any of its secrets is set
        for (StreamingProviderContract streamingProviderContract2 : (Iterable<StreamingProviderContract>) iterable2) {
            ProviderId providerId3 = streamingProviderContract2.getId();
            ProviderSecrets providerSecrets = this.secrets.load(streamingProviderContract2.getId());
            // The value is false only when token, refreshToken and cookie are all null and extra
            // is empty; a provider whose only secret is a cookie maps to true. A repeated id
            // overwrites the earlier value but keeps its first position in the map.
            linkedHashMap.put(providerId3, Boolean.valueOf(!(providerSecrets.token == null && providerSecrets.refreshToken == null && providerSecrets.cookie == null && providerSecrets.extra.isEmpty())));
        }
        this.enabledState = StateFlowKt.MutableStateFlow(linkedHashMap);
        this.enabled = FlowKt.asStateFlow(this.enabledState);
        this.regionState = StateFlowKt.MutableStateFlow(null);
        this.region = FlowKt.asStateFlow(this.regionState);
    }
}
