package app.multistream.library;

import it.ixtaria.multistream.core.model.ProviderId;
import it.ixtaria.multistream.core.model.Region;

/**
 * Writes region_<provider name> into the preferences given as receiver. k builds a fresh copy per
 * call, so one instance can run repeatedly.
 */
public final class SetProviderRegionAction extends A2.j_2 implements H2.e_2 {
    public final ProviderContext context;
    public final ProviderId providerId;
    public final Region region;
    public Object scope;

    public SetProviderRegionAction(ProviderContext providerContext, ProviderId providerId, Region region, y2.d_2 completion) {
        super(2, completion);
        this.context = providerContext;
        this.providerId = providerId;
        this.region = region;
    }

    @Override
    public final Object k(Object receiver, Object continuation) {
        return ((SetProviderRegionAction) o((k1.b_2) receiver, (y2.d_2) continuation)).q(u2.x_2.a);
    }

    @Override
    public final y2.d_2 o(Object value, y2.d_2 completion) {
        ProviderContext providerContext = this.context;
        ProviderId providerId = this.providerId;
        Region region = this.region;
        SetProviderRegionAction setProviderRegionAction = new SetProviderRegionAction(providerContext, providerId, region, completion);
        // q reads the receiver from scope after o returns. The copy runs, not this instance.
        setProviderRegionAction.scope = value;
        return setProviderRegionAction;
    }

    @Override
    public final Object q(Object result) {
        z2.a_2 suspended = z2.a_2.COROUTINE_SUSPENDED;
        l1.d_2.v(result);
        k1.b_2 preferences = (k1.b_2) this.scope;
        ProviderContext providerContext = this.context;
        providerContext.getClass();
        // The key uses the enum constant name, so FOO gives region_FOO. The region's code string
        // is stored, not the Region object.
        String name = "region_" + this.providerId.name();
        I2.l_2.f(name, "name");
        k1.d_2 key = new k1.d_2(name);
        String regionCode = this.region.code;
        preferences.getClass();
        preferences.c(key, regionCode);
        return u2.x_2.a;
    }
}
