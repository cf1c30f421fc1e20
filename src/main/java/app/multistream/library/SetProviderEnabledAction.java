/*
 * Stores whether a provider is enabled, writing a Boolean under the preference key "enabled_" plus
 * the provider's enum name. k takes a MutablePreferences, o makes a fresh instance holding it in
 * scope, and q performs the write, so q depends on o having run first.
 */
package app.multistream.library;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import it.ixtaria.multistream.core.model.ProviderId;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SetProviderEnabledAction extends A2.j_2 implements H2.e_2 {
    public final ProviderContext context;
    public final ProviderId providerId;
    public final boolean enabled;
    /**
     * Set only by o; it stays null on an instance made directly by the constructor, where q would
     * throw at preferences.getClass().
     */
    public Object scope;

    public SetProviderEnabledAction(ProviderContext providerContext, ProviderId providerId, boolean enabled, y2.d_2 completion) {
        super(2, completion);
        this.context = providerContext;
        this.providerId = providerId;
        this.enabled = enabled;
    }

    @Override
    public final Object k(Object receiver, Object continuation) {
        // Runs on a copy so the receiver is bound per call and this instance's own scope is left
        // untouched.
        return ((SetProviderEnabledAction) o((MutablePreferences) receiver, (y2.d_2) continuation)).q(Unit.INSTANCE);
    }

    @Override
    public final y2.d_2 o(Object value, y2.d_2 completion) {
        ProviderContext providerContext = this.context;
        ProviderId providerId = this.providerId;
        boolean enabled = this.enabled;
        SetProviderEnabledAction setProviderEnabledAction = new SetProviderEnabledAction(providerContext, providerId, enabled, completion);
        setProviderEnabledAction.scope = value;
        return setProviderEnabledAction;
    }

    @Override
    public final Object q(Object result) {
        l1.d_2.v(result);
        MutablePreferences preferences = (MutablePreferences) this.scope;
        ProviderContext providerContext = this.context;
        // getClass() here only forces a NullPointerException if the context is null.
        providerContext.getClass();
        // A provider constant named ALPHA yields the key "enabled_ALPHA".
        String name = "enabled_" + this.providerId.name();
        Intrinsics.checkNotNullParameter(name, "name");
        Preferences.Key key = new Preferences.Key(name);
        Boolean enabledValue = Boolean.valueOf(this.enabled);
        preferences.getClass();
        preferences.set(key, enabledValue);
        return Unit.INSTANCE;
    }
}
