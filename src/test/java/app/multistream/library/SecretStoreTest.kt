/*
 * Checks that SecretStore persists ProviderSecrets per provider and reads them back. Secrets saved
 * by one instance must load from a new instance, so they live in prefs and not only in memory.
 * Anything missing or unparsable loads as the shared ProviderSecrets.EMPTY. Entries are keyed by
 * the ProviderId name, both in cache and in prefs.
 */
package app.multistream.library

import android.app.Application
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.ProviderSecrets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecretStoreTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * One secret set with token, refresh token and extra values, and one with only a cookie, so
     * both null and non-null fields get checked.
     */
    private val disney = ProviderSecrets("token", "refresh", null, mapOf("profile" to "kids"), 0)
    private val netflix = ProviderSecrets(null, null, "NetflixId=abc", null, 8)

    @Test
    fun savedSecretsLoadBackFromANewStore() {
        SecretStore(app).save(ProviderId.DISNEY, disney)
        // A second instance has an empty cache, so this load can only succeed from persisted data.
        val loaded = SecretStore(app).load(ProviderId.DISNEY)
        assertEquals(disney, loaded)
        // Checks the fields one by one as well, covering a null cookie and the extra map.
        assertEquals(listOf("token", "refresh", null, mapOf("profile" to "kids")), listOf(loaded.token, loaded.refreshToken, loaded.cookie, loaded.extra))
    }

    @Test
    fun providersWithNothingReadableLoadEmpty() {
        val store = SecretStore(app)
        store.save(ProviderId.DISNEY, disney)
        // assertSame: a provider with nothing saved gets the EMPTY instance itself, not an equal
        // copy.
        assertSame(ProviderSecrets.EMPTY, store.load(ProviderId.NETFLIX))
        // Writes invalid JSON under PRIME's key; a new store then has to parse it and falls back
        // to EMPTY.
        store.prefs!!.edit().putString(ProviderId.PRIME.name, "not json").apply()
        assertSame(ProviderSecrets.EMPTY, SecretStore(app).load(ProviderId.PRIME))
    }

    @Test
    fun clearingOneProviderLeavesTheOthers() {
        val store = SecretStore(app)
        store.save(ProviderId.DISNEY, disney)
        store.save(ProviderId.NETFLIX, netflix)
        // As ActionRunner's log-out clears a provider.
        store.cache.remove(ProviderId.DISNEY.name)
        // Both the in-memory entry and the stored entry go, so no trace of DISNEY is left in this
        // instance.
        store.prefs!!.edit().remove(ProviderId.DISNEY.name).apply()

        val reopened = SecretStore(app)
        assertSame(ProviderSecrets.EMPTY, reopened.load(ProviderId.DISNEY))
        assertEquals(netflix, reopened.load(ProviderId.NETFLIX))
    }
}
