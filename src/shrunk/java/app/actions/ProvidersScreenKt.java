/*
 * Draws the provider settings screen, a login section and a region picker. Each function takes a
 * composer and a changed bit mask, folds per-argument bits into a local flags value, and takes the
 * composer.L() branch only when those bits and composer.x() allow it. Handlers and holders come
 * from composer.G(); they are rebuilt when that value is the marker J.l_2.a or a checked input
 * reports a difference, and are passed back through composer.a0. Before returning, each function
 * stores an object carrying its arguments and changed in the d field of a non-null composer.r()
 * result.
 */
package app.actions;

import G.A1_2;
import G.M0_2;
import G.X0_2;
import G.t1_2;
import G.z1_2;

import I2.x_2;

import J.H_2;
import J.X_2;
import J.Y0_2;
import J.d0_2;
import J.o0_2;
import J.t0_2;
import J.y_2;
import J.z_2;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;

import app.auth.LoginResultHandler;
import app.components.RegionMenuContent;
import app.components.RegionSelectorRestarter;
import app.provider.ProviderFactory;
import app.provider.ProviderLocals;
import app.login.LoginConfig;
import app.title.ViewModelInitializer;
import container.AppContainer;

import it.ixtaria.multistream.core.model.Region;

import java.util.List;

import s.L_2;
import s.M_2;

import ui.RegionButtonContent;
import ui.ScreenRestarter;

import y.P_2;

public abstract class ProvidersScreenKt {
    /**
     * Shows one of three layouts: loggedIn wins over everything else, a non-null loginConfig
     * selects the external launcher, and otherwise username and password fields with a submit
     * action appear. These paths store a ProvidersScreenContent with mode 1, 2 or 0 respectively.
     */
    public static final void LoginSection(boolean loggedIn, LoginConfig loginConfig, H2.e_2 onLogin, H2.c_2 onLoginResult, H2.a_2 onLogout, J.p_2 composer, int changed) {
        composer.S(93013057);
        int dirty;
        // Each argument owns a two-bit field in changed (6, 0x30, 0x180, 0xc00, 0x6000); a zero
        // field is filled from the composer check, for example 4 when composer.g(loggedIn) returns
        // true and 2 when it returns false.
        if ((changed & 6) == 0) {
            dirty = (composer.g(loggedIn) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(loginConfig) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onLogin) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onLoginResult) ? 2048 : 1024;
        }
        int flags = (changed & 0x6000) == 0 ? dirty | (composer.h(onLogout) ? 16384 : 8192) : dirty;
        // 0x2493 masks bit 0 plus the lower bit of each field, and 9362 needs all five lower bits
        // set with bit 0 clear: flags 0x2492 passes, while a loggedIn field of 4 in place of 2
        // fails and the body runs.
        if ((flags & 0x2493) == 9362 && composer.x()) {
            composer.L();
        } else {
            // Each Q or R call in this function is matched by a later p(false) on the same path;
            // adding or removing only one side breaks that balance.
            composer.Q(401501297);
            if (loggedIn) {
                // Already logged in: status text plus a button to log out
                V.h_2 alignment = V.b_2.n;
                s.e_2 arrangement = s.j_2.d;
                FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
                M_2 measurePolicy = L_2.a(arrangement, alignment, composer, 54);
                int keyHash = composer.P;
                o0_2 localMap = composer.m();
                V.q_2 modifier = V.a_2.d(composer, fillModifier);
                t0.l_2.c.getClass();
                t0.j_2 constructor = t0.k_2.b;
                composer.U();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.d0();
                }
                J.d_2.R(t0.k_2.f, composer, measurePolicy);
                J.d_2.R(t0.k_2.e, composer, localMap);
                t0.i_2 setKeyHash = t0.k_2.g;
                if (composer.O || !I2.l_2.a(composer.G(), keyHash)) {
                    B.j_2.r(keyHash, composer, keyHash, setKeyHash);
                }
                J.d_2.R(t0.k_2.d, composer, modifier);
                t1_2.b("Logged in \u2713", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((z1_2) composer.k(A1_2.a)).k, composer, 6, 0, 65534);
                // flags >> 12 & 0xe moves onLogout's field down to the first argument position for
                // X0_2.g: 16384 becomes 4 and 8192 becomes 2.
                X0_2.g(onLogout, null, false, null, null, null, null, null, null, ProvidersScreenSingletons.logoutLabel, composer,
                        flags >> 12 & 0xe | 0x30000000);
                composer.p(true);
                composer.p(false);
                // This path returns early, so it stores its own mode-1 ProvidersScreenContent
                // instead of reaching the one at the end.
                t0_2 scope = composer.r();
                if (scope != null) {
                    scope.d = new ProvidersScreenContent(loggedIn, loginConfig, onLogin, onLoginResult, onLogout, changed, 1);
                }
                return;
            }
            composer.p(false);
            composer.Q(401512751);
            X_2 empty = J.l_2.a;
            if (loginConfig != null) {
                // Login through an external activity whose result goes to onLoginResult
                Y0_2 localContext = AndroidCompositionLocals_androidKt.b;
                Context context = (Context) composer.k(localContext);
                A1.i_2 contract = new A1.i_2(15);
                composer.Q(401517835);
                // True only when onLoginResult's field holds 2048; with 1024 the cached
                // LoginResultHandler is reused as it is.
                int resultChanged = (flags & 0x1c00) == 2048 ? 1 : 0;
                Object callbackCached = composer.G();
                if (resultChanged != 0 || callbackCached == empty) {
                    callbackCached = new LoginResultHandler(onLoginResult, 7);
                    composer.a0(callbackCached);
                }
                H2.c_2 resultCallback = (H2.c_2) callbackCached;
                composer.p(false);
                composer.R(-1408504823);
                J.d_2.N(contract, composer);
                d0_2 currentCallback = J.d_2.N(resultCallback, composer);
                String launcherKey = (String) s3.l_2.O(new Object[0], null, c.b_2.f, composer, 3072, 6);
                z_2 registryOwnerLocal = c.d_2.a;
                composer.R(1418020823);
                // The owner from c.d_2.a is used first; the context walk below runs only when that
                // yields null.
                e.e_2 registryOwner = (e.e_2) composer.k(c.d_2.a);
                if (registryOwner == null) {
                    // Walk up the context wrappers until a registry owner is found
                    Context current = (Context) composer.k(localContext);
                    // Trace: a ContextWrapper that is not an e.e_2 is replaced by its base
                    // context, a ContextWrapper that is an e.e_2 is returned, and anything that is
                    // not a ContextWrapper ends the walk with null, which leads to the exception
                    // below.
                    while (true) {
                        if (current instanceof ContextWrapper) {
                            if (!(current instanceof e.e_2)) {
                                current = ((ContextWrapper) current).getBaseContext();
                                continue;
                            }
                        } else {
                            current = null;
                        }
                        registryOwner = (e.e_2) current;
                        break;
                    }
                }
                composer.p(false);
                if (registryOwner == null) {
                    throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                }
                // The owner must also be a b.m_2, whose k field supplies the registry passed to
                // the effect.
                b.m_2 activity = (b.m_2) registryOwner;
                composer.R(-1672765924);
                Object holderCached = composer.G();
                // holder and launcher are each built only when their slot holds the marker, and
                // launcher is constructed around holder.
                if (holderCached == empty) {
                    holderCached = new c.a_2();
                    composer.a0(holderCached);
                }
                c.a_2 holder = (c.a_2) holderCached;
                composer.p(false);
                composer.R(-1672765850);
                Object launcherCached = composer.G();
                if (launcherCached == empty) {
                    launcherCached = new c.f(holder);
                    composer.a0(launcherCached);
                }
                c.f launcher = (c.f) launcherCached;
                composer.p(false);
                composer.R(-1672765582);
                boolean holderChanged = composer.f(holder);
                b.k_2 registry = activity.k;
                // The effect is rebuilt when composer.f returns true for any of holder, registry,
                // launcherKey, contract or currentCallback.
                boolean effectChanged = holderChanged | composer.f(registry) | composer.f(launcherKey) | composer.f(contract) | composer.f(currentCallback);
                Object effectCached = composer.G();
                if (effectChanged || effectCached == empty) {
                    effectCached = new A.a_2(holder, registry, launcherKey, contract, currentCallback, 2);
                    composer.a0(effectCached);
                }
                H2.c_2 effect = (H2.c_2) effectCached;
                composer.p(false);
                boolean registryChanged = composer.f(registry);
                // Only launcherKey, registry and contract lead to a new H_2; when only holder or
                // currentCallback differ, the earlier H_2, built around the earlier effect, is
                // kept.
                boolean disposableChanged = composer.f(launcherKey) | registryChanged | composer.f(contract);
                Object disposableCached = composer.G();
                if (disposableChanged || disposableCached == empty) {
                    disposableCached = new H_2(effect);
                    composer.a0(disposableCached);
                }
                H_2 disposable = (H_2) disposableCached;
                composer.p(false);
                composer.Q(401527643);
                // The click handler is LoginClickHandler mode 1 with launcher, context and
                // loginConfig; the username path builds mode 0 with onLogin and the two text
                // holders.
                boolean clickChanged = composer.h(launcher) | composer.h(context) | composer.h(loginConfig);
                Object clickCached = composer.G();
                if (clickChanged || clickCached == empty) {
                    clickCached = new LoginClickHandler(launcher, context, loginConfig, 1);
                    composer.a0(clickCached);
                }
                H2.a_2 onClick = (H2.a_2) clickCached;
                composer.p(false);
                X0_2.a(onClick, null, false, null, null, null, null, null, null, ProvidersScreenSingletons.loginButtonLabel, composer, 805306368, 510);
                composer.p(false);
                t0_2 scope = composer.r();
                if (scope != null) {
                    scope.d = new ProvidersScreenContent(loggedIn, loginConfig, onLogin, onLoginResult, onLogout, changed, 2);
                }
                return;
            }
            // No login config: ask for username and password
            composer.p(false);
            composer.Q(401540576);
            Object usernameCached = composer.G();
            X_2 policy = X_2.i;
            // Both text holders start as empty strings and are created only when their slot holds
            // J.l_2.a; otherwise the existing holder is reused.
            if (usernameCached == empty) {
                usernameCached = J.d_2.K("", policy);
                composer.a0(usernameCached);
            }
            d0_2 username = (d0_2) usernameCached;
            composer.p(false);
            composer.Q(401542240);
            Object passwordCached = composer.G();
            if (passwordCached == empty) {
                passwordCached = J.d_2.K("", policy);
                composer.a0(passwordCached);
            }
            d0_2 password = (d0_2) passwordCached;
            composer.p(false);
            // The field shows the holder's value read at this point; TextStateSetter mode 0
            // handles username changes and mode 1 password changes.
            String value = (String) username.getValue();
            P_2 usernameOptions = new P_2(6, 0, 123);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            composer.Q(401545487);
            Object usernameSetterCached = composer.G();
            if (usernameSetterCached == empty) {
                usernameSetterCached = new TextStateSetter(username, 0);
                composer.a0(usernameSetterCached);
            }
            H2.c_2 onUsernameChange = (H2.c_2) usernameSetterCached;
            composer.p(false);
            M0_2.a(value, onUsernameChange, fillWidth, false, false, null, ProvidersScreenSingletons.usernameLabel, null, null, null, null, null, null, false, null, usernameOptions,
                    null, true, 0, 0, null, null, null, composer, 1573296, 12779520, 0, 8224696);
            float spacing = 4;
            s.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(spacing));
            String value1 = (String) password.getValue();
            // Only the password field gets an I0.u_2 transformation; the two P_2 option objects
            // differ only in their first argument, 6 against 7.
            I0.u_2 transformation = new I0.u_2();
            P_2 passwordOptions = new P_2(7, 0, 123);
            composer.Q(401555506);
            Object passwordSetterCached = composer.G();
            d0_2 passwordState;
            if (passwordSetterCached == empty) {
                passwordSetterCached = new TextStateSetter(passwordState = password, 1);
                composer.a0(passwordSetterCached);
            } else {
                passwordState = password;
            }
            H2.c_2 onPasswordChange = (H2.c_2) passwordSetterCached;
            composer.p(false);
            M0_2.a(value1, onPasswordChange, fillWidth, false, false, null, ProvidersScreenSingletons.passwordLabel, null, null, null, null, null, null, false, transformation, passwordOptions, null,
                    true, 0, 0, null, null, null, composer, 1573296, 12779520, 0, 8208312);
            s.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(spacing));
            composer.Q(401566173);
            // True only when onLogin's field holds 256; username and passwordState are not checked
            // because each is built once per empty slot.
            int loginChanged = (flags & 0x380) == 256 ? 1 : 0;
            Object submitCached = composer.G();
            if (loginChanged != 0 || submitCached == empty) {
                submitCached = new LoginClickHandler(onLogin, username, passwordState, 0);
                composer.a0(submitCached);
            }
            H2.a_2 onSubmit = (H2.a_2) submitCached;
            composer.p(false);
            X0_2.a(onSubmit, null, false, null, null, null, null, null, null, ProvidersScreenSingletons.submitLabel, composer, 805306368, 510);
        }
        // The logged-in and loginConfig paths return earlier, so only the username path and the
        // composer.L() branch reach this mode-0 registration.
        t0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ProvidersScreenContent(loggedIn, loginConfig, onLogin, onLoginResult, onLogout, changed, 0);
        }
    }

    /**
     * Builds a RegionButtonContent for region and a RegionMenuContent over list and onSelect, both
     * tied to one Boolean holder that starts as false.
     */
    public static final void RegionSelector(Region region, List list, H2.c_2 onSelect, J.p_2 composer, int changed) {
        composer.S(-806675522);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(region) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(list) ? 32 : 16;
        }
        // 0x93 masks bit 0 and the lower bit of the three fields (6, 0x30, 0x180); 146 is
        // 2|16|128, so any field holding its upper value 4, 32 or 256 makes the body run.
        if ((((changed & 0x180) == 0 ? dirty | (composer.h(onSelect) ? 256 : 128) : dirty) & 0x93) == 146 && composer.x()) {
            composer.L();
        } else {
            composer.Q(588291034);
            Object expandedCached = composer.G();
            X_2 empty = J.l_2.a;
            if (expandedCached == empty) {
                expandedCached = J.d_2.K(Boolean.FALSE, X_2.i);
                composer.a0(expandedCached);
            }
            d0_2 expanded = (d0_2) expandedCached;
            composer.p(false);
            V.n_2 modifier = V.n_2.a;
            r0.H_2 measurePolicy = s.n_2.e(V.b_2.d, false);
            int keyHash = composer.P;
            o0_2 localMap = composer.m();
            V.q_2 materialized = V.a_2.d(composer, modifier);
            t0.l_2.c.getClass();
            t0.j_2 constructor = t0.k_2.b;
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            J.d_2.R(t0.k_2.f, composer, measurePolicy);
            J.d_2.R(t0.k_2.e, composer, localMap);
            t0.i_2 setKeyHash = t0.k_2.g;
            if (composer.O || !I2.l_2.a(composer.G(), keyHash)) {
                B.j_2.r(keyHash, composer, keyHash, setKeyHash);
            }
            J.d_2.R(t0.k_2.d, composer, materialized);
            composer.Q(609977098);
            Object openCached = composer.G();
            if (openCached == empty) {
                // onOpen and onDismiss wrap the same expanded holder with modes 0 and 1, each
                // created only when its slot holds J.l_2.a.
                openCached = new ExpandedStateSetter(expanded, 0);
                composer.a0(openCached);
            }
            H2.a_2 onOpen = (H2.a_2) openCached;
            composer.p(false);
            X0_2.g(onOpen, null, false, null, null, null, null, null, null, R.f.b(697845889, new RegionButtonContent(region, 3), composer), composer,
                    805306374);
            // The holder's current Boolean goes to G.e_2.a as its first argument, alongside
            // onDismiss and the menu content.
            boolean booleanValue = (Boolean) expanded.getValue();
            composer.Q(609981963);
            Object dismissCached = composer.G();
            d0_2 expandedState;
            if (dismissCached == empty) {
                dismissCached = new ExpandedStateSetter(expandedState = expanded, 1);
                composer.a0(dismissCached);
            } else {
                expandedState = expanded;
            }
            H2.a_2 onDismiss = (H2.a_2) dismissCached;
            composer.p(false);
            // RegionMenuContent gets expandedState, the same holder as expanded, together with
            // list and onSelect.
            G.e_2.a(booleanValue, onDismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                    R.f.b(-2044887831, new RegionMenuContent(list, onSelect, expandedState, 1), composer), composer, 48, 48);
            composer.p(true);
        }
        t0_2 scope = composer.r();
        if (scope != null) {
            // RegionSelectorRestarter receives the original changed, not the computed bits.
            scope.d = new RegionSelectorRestarter(region, list, onSelect, changed, 1);
        }
    }

    /**
     * Obtains a ProvidersViewModel through a factory built from the AppContainer in
     * ProviderLocals.localRegistry, turns its rows, enabled and region flows into holders, and
     * lays out a ProviderListContent built from them.
     */
    public static final void ProviderSettingsScreen(int changed, J.p_2 composer) {
        composer.S(1414599247);
        // Only changed equal to 0 with composer.x() true takes the composer.L() branch; any
        // nonzero changed runs the body.
        if (changed == 0 && composer.x()) {
            composer.L();
        } else {
            AppContainer providerRegistry = (AppContainer) composer.k(ProviderLocals.localRegistry);
            composer.Q(1238103000);
            boolean registryChanged = composer.h(providerRegistry);
            Object producerCached = composer.G();
            X_2 empty = J.l_2.a;
            // ProviderFactory mode 10 is rebuilt only when composer.h reports a different
            // container, and a new producer then yields a new ViewModelInitializer.
            if (registryChanged || producerCached == empty) {
                producerCached = new ProviderFactory(providerRegistry, 10);
                composer.a0(producerCached);
            }
            H2.a_2 producer = (H2.a_2) producerCached;
            composer.p(false);
            composer.Q(240997823);
            composer.Q(-1474686788);
            Q1.n_2 factoryBuilder = new Q1.n_2(2);
            composer.Q(1931671546);
            boolean producerChanged = composer.f(producer);
            Object initializerCached = composer.G();
            if (producerChanged || initializerCached == empty) {
                initializerCached = new ViewModelInitializer(producer, 3);
                composer.a0(initializerCached);
            }
            H2.c_2 initializer = (H2.c_2) initializerCached;
            composer.p(false);
            // The initializer is registered under ProvidersViewModel's class; the same class is
            // passed to l0.g_2.w below, whose result is cast to ProvidersViewModel.
            factoryBuilder.a(x_2.a(ProvidersViewModel.class), initializer);
            q1.c_2 factory = factoryBuilder.b();
            composer.p(false);
            composer.R(1729797275);
            U_2 owner = r1.b_2.a(composer);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // An owner that is an androidx.lifecycle.j_2 supplies its own extras; any other owner
            // falls back to q1.a_2.b.
            q1.b_2 extras = owner instanceof androidx.lifecycle.j_2 ? ((androidx.lifecycle.j_2) owner).a() : q1.a_2.b;
            N_2 model = l0.g_2.w(x_2.a(ProvidersViewModel.class), owner, factory, extras, composer);
            composer.p(false);
            composer.p(false);
            ProvidersViewModel providersViewModel = (ProvidersViewModel) model;
            // The holders come from the view model's flows, where rows starts as an empty list and
            // region as null.
            d0_2 rows = J.d_2.v(providersViewModel.rows, composer);
            d0_2 enabled = J.d_2.v(providersViewModel.enabled, composer);
            d0_2 region = J.d_2.v(providersViewModel.region, composer);
            Object scopeCached = composer.G();
            // The y_2 wrapper around a new scope from J.d_2.z is built only for an empty slot, so
            // coroutineScope stays the same object while that slot is kept.
            if (scopeCached == empty) {
                Y2.c_2 newScope = J.d_2.z(composer);
                y_2 scopeHolder = new y_2(newScope);
                composer.a0(scopeHolder);
                scopeCached = scopeHolder;
            }
            Y2.c_2 coroutineScope = ((y_2) scopeCached).d;
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // value is the region holder's current value cast to String; it is null while the view
            // model's regionState is still null.
            String value = (String) region.getValue();
            composer.Q(1238113830);
            // The ProvidersScreen handler is rebuilt when the region holder, context or view model
            // differ, then passed to J.d_2.e with value.
            boolean regionChanged = composer.f(region) | composer.h(context) | composer.h(providersViewModel);
            Object effectCached = composer.G();
            if (regionChanged || effectCached == empty) {
                effectCached = new ProvidersScreen(region, context, providersViewModel, null);
                composer.a0(effectCached);
            }
            H2.e_2 effect = (H2.e_2) effectCached;
            composer.p(false);
            J.d_2.e(effect, composer, value);
            V.q_2 modifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.b, 16);
            s.b_2 arrangement = s.j_2.a;
            s.g_2 spacing = new s.g_2(8);
            composer.Q(1238125243);
            // ProviderListContent is rebuilt if any of its six inputs differ, and it receives the
            // rows and enabled holders, not their current values.
            boolean contentChanged = composer.f(rows) | composer.h(providersViewModel) | composer.f(enabled) | composer.h(coroutineScope) | composer.h(providerRegistry) | composer.h(context);
            Object contentCached = composer.G();
            if (contentChanged || contentCached == empty) {
                contentCached = new ProviderListContent(rows, providersViewModel, enabled, coroutineScope, providerRegistry, context);
                composer.a0(contentCached);
            }
            H2.c_2 content = (H2.c_2) contentCached;
            composer.p(false);
            // The content is laid out with a modifier built from c_2.b and 16 and an s.g_2 spacing
            // of 8.
            l0.g_2.b(modifier, null, null, false, spacing, null, null, false, content, composer, 24582, 238);
        }
        t0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenRestarter(changed, 1);
        }
    }
}
