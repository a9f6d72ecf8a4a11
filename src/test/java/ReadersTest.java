/*
 * Checks, on small inputs, how TokenReader splits text and how ResourceReader reads files.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules by which every screen reads and splits its resource files. */
public class ReadersTest {

    @Test
    public void tokenReaderSplitsOnEveryDelimiterButATrailingOne() {
        // Two adjacent delimiters yield an empty token between them.
        TokenReader empty = new TokenReader("a&&b", '&');
        assertEquals("a", empty.nextToken());
        assertEquals("", empty.nextToken());
        assertEquals("b", empty.nextToken());
        assertFalse(empty.hasMoreTokens());

        // A delimiter at the very end adds no empty last token.
        TokenReader trailing = new TokenReader("a&", '&');
        assertEquals("a", trailing.nextToken());
        assertFalse(trailing.hasMoreTokens());

        TokenReader whole = new TokenReader("a b", '&');
        assertTrue(whole.hasMoreTokens());
        assertEquals("a b", whole.nextToken());
        assertFalse(whole.hasMoreTokens());
    }

    @Test
    public void resourceReaderTurnsCarriageReturnToSpaceAndMissingFileToEmpty() {
        ResourceReader reader = new ResourceReader();
        // A carriage return comes back as a space while line feeds stay; a missing file gives an
        // empty string, not null or an exception.
        assertEquals("uno \ndos&", reader.readResource("/crlf.txt"));
        assertEquals("", reader.readResource("/no-such-file.txt"));
    }
}
