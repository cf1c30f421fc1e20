/*
 * Packs one of five deferred UI actions into a no-argument callback, so Compose code can hold a
 * ready-made click handler. The kind field picks the branch in invoke, and source and target carry
 * the objects that branch casts and uses; a mismatched pair fails with ClassCastException only
 * when invoked. Kinds 0 to 2 forward an entry, an entry's key or a title's key to an H2.c_2
 * callback. Kind 3 opens a streaming provider app and reports the outcome in the title UI state.
 * Kind 4 logs a provider out by clearing its stored secret and marking it disabled.
 */
package app.tracking.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.actions.ProviderRow;
import app.actions.ProvidersViewModel;
import app.launch.LaunchController;
import app.multistream.library.LibraryEntry;
import app.multistream.library.SecretStore;
import app.streaming.StreamingProviderContract;
import app.title.TitleUiState;
import app.tracking.TrackingController;
import app.util.Links;

import it.ixtaria.multistream.core.model.ProviderId;
import it.ixtaria.multistream.core.model.Title;
import it.ixtaria.multistream.core.model.TitleKey;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionRunner implements Function0 {
    public final Object source;
    public final Object target;
    /**
     * Selects the branch in invoke; values outside 0 to 4 are accepted here but make invoke throw
     * IllegalArgumentException.
     */
    public final int kind;

    public ActionRunner(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * Shorthand for kind 0: invoking passes libraryEntry itself, not its key, to openReference.
     */
    public ActionRunner(H2.c_2 openReference, LibraryEntry libraryEntry) {
        this.kind = 0;
        this.source = openReference;
        this.target = libraryEntry;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((H2.c_2) this.source).n((LibraryEntry) this.target);
                return Unit.INSTANCE;
            case 1: {
                // Kinds 1 and 2 both pass only the TitleKey, taken from a LibraryEntry for kind 1
                // and from a Title for kind 2.
                TitleKey key = ((LibraryEntry) this.target).key;
                ((H2.c_2) this.source).n(key);
                return Unit.INSTANCE;
            }
            case 2: {
                TitleKey key = ((Title) this.target).key;
                ((H2.c_2) this.source).n(key);
                return Unit.INSTANCE;
            }
            case 3: {
                TrackingController titleViewModel = (TrackingController) this.source;
                StreamingProviderContract streamingProviderContract = (StreamingProviderContract) this.target;
                Intrinsics.checkNotNullParameter(streamingProviderContract, "provider");
                MutableStateFlow state = titleViewModel.state;
                // Surrounding whitespace is trimmed before the query reaches the provider, so a
                // stored query of "  Dune " is searched as "Dune".
                String query = StringsKt.trim(((TitleUiState) state.getValue()).query).toString();
                LaunchController launchController = titleViewModel.launchController;
                launchController.getClass();
                Context context = launchController.appContext;
                Intrinsics.checkNotNullExpressionValue(context, "appContext");
                String packageName = streamingProviderContract.getPackageName();
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                String message;
                launch: {
                    try {
                        // Serves only as an installed check: a NameNotFoundException sends control
                        // to the store branch, and the returned package info is ignored.
                        context.getPackageManager().getPackageInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException notInstalled) {
                        // When the package is not installed, the intent from Links.storeIntent is started
                        // and the launch steps below are skipped.
                        context.startActivity(Links.INSTANCE.storeIntent(streamingProviderContract.getPackageName()));
                        message = streamingProviderContract.getDisplayName() + " isn't installed";
                        break launch;
                    }
                    // The provider's own launch intent, built with the query, is tried first. Only
                    // when it is null does Links.launchIntent supply one.
                    Intent intent = streamingProviderContract.launchSearch(context, query);
                    if (intent == null) {
                        intent = Links.INSTANCE.launchIntent(context, streamingProviderContract.getPackageName());
                    }
                    if (intent != null) {
                        context.startActivity(intent);
                        message = "Opening " + streamingProviderContract.getDisplayName() + "…";
                    } else {
                        message = "Couldn't open " + streamingProviderContract.getDisplayName();
                    }
                }
                // Retries compareAndSet against a freshly read value, so an update another writer
                // makes in between is not overwritten; the message argument of the copy carries
                // this action's outcome.
                Object value;
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, TitleUiState.copy((TitleUiState) value, null, false, false, null, null, message, 31)));
                return Unit.INSTANCE;
            }
            case 4: {
                StreamingProviderContract streamingProviderContract = ((ProviderRow) this.target).provider;
                ProvidersViewModel providersViewModel = (ProvidersViewModel) this.source;
                ProviderId providerId = streamingProviderContract.getId();
                SecretStore secretStore = providersViewModel.secrets;
                secretStore.getClass();
                Intrinsics.checkNotNullParameter(providerId, "provider");
                // The cached secret is dropped before the preferences entry, and both are keyed by
                // providerId.name().
                secretStore.cache.remove(providerId.name());
                // Preferences removal uses apply, which writes asynchronously; any Throwable from
                // this block goes to l1.d_2.j, so the enabled-state and message updates below
                // still run.
                try {
                    SharedPreferences sharedPreferences = secretStore.prefs;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        if (edit != null) {
                            SharedPreferences.Editor remove = edit.remove(providerId.name());
                            if (remove != null) {
                                remove.apply();
                            }
                        }
                    }
                } catch (Throwable error) {
                    l1.d_2.j(error);
                }
                MutableStateFlow enabledState;
                Object current;
                Map updated;
                // Builds a new map rather than mutating the current one, then swaps it in with
                // compareAndSet, repeating on contention. Example: {A=true} becomes a
                // LinkedHashMap {A=true, B=false} for provider B, keeping insertion order.
                do {
                    enabledState = providersViewModel.enabledState;
                    current = enabledState.getValue();
                    Map currentMap = (Map) current;
                    ProviderId id = streamingProviderContract.getId();
                    Boolean disabled = Boolean.FALSE;
                    Intrinsics.checkNotNullParameter(currentMap, "<this>");
                    // An empty map is replaced by an immutable singleton map holding only this
                    // provider set to false.
                    if (currentMap.isEmpty()) {
                        updated = Collections.singletonMap(id, disabled);
                        Intrinsics.checkNotNullExpressionValue(updated, "singletonMap(...)");
                    } else {
                        AbstractMap copy = new LinkedHashMap<>(currentMap);
                        copy.put(id, disabled);
                        updated = copy;
                    }
                } while (!enabledState.compareAndSet(current, updated));
                // The logout notice is written to regionState only after the enabled map has been
                // updated.
                providersViewModel.regionState.setValue(streamingProviderContract.getDisplayName() + ": logged out");
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("No action of kind " + this.kind);
        }
    }
}
