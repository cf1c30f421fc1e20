/*
 * Checks that TitleKey.serialize and TitleKey.parse round-trip both kinds of key, including ids
 * and names that contain colons, and how parse reads malformed text.
 */
package it.ixtaria.multistream.core.model

import org.junit.Assert.assertEquals
import org.junit.Test

class TitleKeyTest {
    @Test
    fun bothKindsReadBackWhatTheyWrite() {
        val keys = listOf(
            TitleKey.External("imdb", "tt1:2"),
            TitleKey.Heuristic("a: b", 2019),
            TitleKey.Heuristic("x", null),
        )
        for (key in keys) assertEquals(key, TitleKey.parse(key.serialize()))
        // A heuristic key with no year serialises with an empty part after its last colon.
        assertEquals("h:x:", TitleKey.Heuristic("x", null).serialize())
    }

    @Test
    fun edgeCasesNamedInTheParser() {
        // Text with nothing after "ext:", a year that is not a number, or no prefix at all each
        // parse as a heuristic key with no year.
        assertEquals(TitleKey.Heuristic("abc", null), TitleKey.parse("ext:abc"))
        assertEquals(TitleKey.Heuristic("x", null), TitleKey.parse("h:x:soon"))
        assertEquals(TitleKey.Heuristic("plain", null), TitleKey.parse("plain"))
    }
}
