/*
 * Independent checks of four helpers: mobile number validation, JSON parsing that tolerates bad
 * input, recursive deletion of a directory tree, and removal of a named query parameter from a
 * URL.
 */
package com.selsavex.utils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Helper rules that jobs rest on: the login's phone check, lenient push payload parsing, the
 * startup cleanup of log directories and the user-independent page name of the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    /**
     * JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mobileNumberIsElevenDigitsStartingWithOne() {
        assertTrue(TextHighlighter.isMobileNumber("13812345678"));
        // Ten digits, a leading 2 and a trailing letter are each rejected.
        assertFalse(TextHighlighter.isMobileNumber("1381234567"));
        assertFalse(TextHighlighter.isMobileNumber("23812345678"));
        assertFalse(TextHighlighter.isMobileNumber("1381234567a"));
    }

    @Test
    public void badPushPayloadParsesToEmptyObject() {
        JSONObject object = JsonUtils.parse("not json");
        // Unparsable text gives an object without the key, and getInt returns 0 for a missing key.
        assertEquals(0, JsonUtils.getInt(object, "notify_type"));
        assertEquals(3, JsonUtils.getInt(JsonUtils.parse("{\"notify_type\":3}"), "notify_type"));
    }

    @Test
    public void deleteFileRemovesDirectoryTree() throws Exception {
        File dir = tmp.newFolder("crash");
        new File(dir, "sub").mkdirs();
        // A file in a subdirectory makes the delete recurse into a non-empty folder.
        assertTrue(new File(dir, "sub/crash_1.txt").createNewFile());
        assertTrue(FileUtils.deleteFile(dir));
        assertFalse(dir.exists());
    }

    @Test
    public void pageNameDropsUserId() {
        // The parameter goes along with one '&', and its neighbours keep their order.
        assertEquals("http://h/p?a=1&b=2", TextHighlighter.highlight("http://h/p?a=1&userId=42&b=2", "userId"));
    }
}
