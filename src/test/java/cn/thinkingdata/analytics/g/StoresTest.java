/*
 * Robolectric tests checking that the stores keep values per instance name, fall back to defaults,
 * ignore a tag the config store does not keep, and return the same random id from two instances.
 */
package cn.thinkingdata.analytics.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAreKeptPerInstanceName() throws Exception {
        c store = new c(context, "game");
        store.a(g.LOGIN_ID, "player-1");
        store.a(g.SUPER_PROPERTIES, new JSONObject().put("vip", 3));
        store.a(g.OPT_OUT, true);
        store.a(g.SESSION_ID, 7);

        // A second instance with the same name must read back what the first wrote, including the
        // JSON object's field and the int.
        c again = new c(context, "game");
        assertEquals("player-1", again.a(g.LOGIN_ID));
        assertEquals(3, again.<JSONObject>a(g.SUPER_PROPERTIES).getInt("vip"));
        assertEquals(true, again.a(g.OPT_OUT));
        assertEquals(7, (int) again.a(g.SESSION_ID));

        // A different name must see none of it: a null login id, an empty JSON object, opt-out
        // false, enable true and session id 0.
        c other = new c(context, "other");
        assertNull(other.a(g.LOGIN_ID));
        assertEquals(0, other.<JSONObject>a(g.SUPER_PROPERTIES).length());
        assertEquals(false, other.a(g.OPT_OUT));
        assertEquals(true, other.a(g.ENABLE));
        assertEquals(0, (int) other.a(g.SESSION_ID));
    }

    @Test
    public void configDefaultsAndUnlistedTags() {
        d config = new d(context, "game");
        // With nothing stored, the test expects a flush interval of 15000 and a flush size of 20.
        assertEquals(15000, (int) config.a(g.FLUSH_INTERVAL));
        assertEquals(20, (int) config.a(g.FLUSH_SIZE));
        // A LOGIN_ID written to the config store must read back as null.
        config.a(g.LOGIN_ID, "player-1");
        assertNull(config.a(g.LOGIN_ID));
    }

    @Test
    public void randomIdIsMadeOnceAndKept() {
        // Two separate f instances must return the same id, so the value from the first read has
        // to be kept.
        String randomId = new f(context).a(g.RANDOM_ID);
        assertNotNull(randomId);
        assertEquals(randomId, new f(context).a(g.RANDOM_ID));
    }
}
