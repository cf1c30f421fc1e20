/*
 * One-argument callback for a provider row that launches a coroutine in the view model's scope.
 * Kind 0 hands a Boolean to RefreshProviderAction, kind 1 a Region to LoadRegionAction, and any
 * other kind a cookie string to WebViewLoginAction. target must be a ProvidersViewModel and item a
 * ProviderRow, and both casts run on every call, so wrong types fail only when n is invoked.
 */
package app.actions;

import androidx.lifecycle.ViewModelKt;

import app.streaming.StreamingProviderContract;

import it.ixtaria.multistream.core.model.Region;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kinds 0 to 2 start a view-model task for the row's provider.
 */
public final class LoginCallbacks implements H2.c_2 {

    @Override
    public final Object n(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Unboxing makes a null obj throw NullPointerException before anything is
                    // launched.
                    boolean booleanValue = (Boolean) obj;
                    StreamingProviderContract provider = ((ProviderRow) this.item).provider;
                    ProvidersViewModel viewModel = (ProvidersViewModel) this.target;
                    // launch returns without waiting, so n gives back Unit before the refresh has
                    // run. The task belongs to the view model's scope and ends with it, and it
                    // captures the flag as it was when n was called.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, next) -> new RefreshProviderAction(viewModel, provider, booleanValue).invoke(next));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Region region = (Region) obj;
                    // A null region throws here, so no task is started for it.
                    Intrinsics.checkNotNullParameter(region, "it");
                    StreamingProviderContract provider = ((ProviderRow) this.item).provider;
                    ProvidersViewModel viewModel = (ProvidersViewModel) this.target;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, next) -> new LoadRegionAction(viewModel, provider, region).invoke(next));
                    return Unit.INSTANCE;
                }
            default:
                {
                    String cookies = (String) obj;
                    // Null cookies throw here, before the login task is launched.
                    Intrinsics.checkNotNullParameter(cookies, "cookies");
                    StreamingProviderContract provider = ((ProviderRow) this.item).provider;
                    ProvidersViewModel viewModel = (ProvidersViewModel) this.target;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, next) -> new WebViewLoginAction(viewModel, provider, cookies).invoke(next));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Picks the branch in n. Every value other than 0 and 1, not only 2, takes the cookie branch.
     */
    public final int kind;

    /**
     * Cast to ProvidersViewModel in every branch; its scope owns each launched task.
     */
    public final Object target;

    /**
     * Cast to ProviderRow in every branch; only its provider is passed on.
     */
    public final Object item;

    public LoginCallbacks(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }
}
