/*
 * Stores a provider's region by writing region.code as a String under "region_" plus the
 * provider's enum name, the key ProviderContext.regionFor documents. k casts the receiver to
 * MutablePreferences, o creates a fresh instance holding it in scope, and q performs the write,
 * which relies on scope having been set by o.
 */
package app.multistream.library;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import it.ixtaria.multistream.core.model.ProviderId;
import it.ixtaria.multistream.core.model.Region;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SetProviderRegionAction extends A2.j_2 implements H2.e_2 {
    public final ProviderContext context;
    public final ProviderId providerId;
    public final Region region;
    /**
     * Null until o assigns the receiver; the write in q reads it.
     */
    public Object scope;

    public SetProviderRegionAction(ProviderContext providerContext, ProviderId providerId, Region region, y2.d_2 completion) {
        super(2, completion);
        this.context = providerContext;
        this.providerId = providerId;
        this.region = region;
    }

    @Override
    public final Object k(Object receiver, Object continuation) {
        // A new copy is made per call, so each invocation has its own scope.
        return ((SetProviderRegionAction) o((MutablePreferences) receiver, (y2.d_2) continuation)).q(Unit.INSTANCE);
    }

    @Override
    public final y2.d_2 o(Object value, y2.d_2 completion) {
        ProviderContext providerContext = this.context;
        ProviderId providerId = this.providerId;
        Region region = this.region;
        SetProviderRegionAction setProviderRegionAction = new SetProviderRegionAction(providerContext, providerId, region, completion);
        setProviderRegionAction.scope = value;
        return setProviderRegionAction;
    }

    @Override
    public final Object q(Object result) {
        l1.d_2.v(result);
        MutablePreferences preferences = (MutablePreferences) this.scope;
        ProviderContext providerContext = this.context;
        providerContext.getClass();
        // For a constant named ALPHA the key is "region_ALPHA".
        String name = "region_" + this.providerId.name();
        Intrinsics.checkNotNullParameter(name, "name");
        Preferences.Key key = new Preferences.Key(name);
        // A null region throws NullPointerException here, since only its code string is stored.
        String regionCode = this.region.code;
        preferences.getClass();
        preferences.set(key, regionCode);
        return Unit.INSTANCE;
    }
}
