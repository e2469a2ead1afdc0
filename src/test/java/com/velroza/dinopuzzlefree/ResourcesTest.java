/*
 * Checks under Robolectric that the app's packaged resources load and match their generated ids.
 * Every test reads from one Resources object taken from the Robolectric application. Reflection
 * walks the generated R classes, so added drawables, raw files and ids are checked without editing
 * the tests.
 */
package com.velroza.dinopuzzlefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void appLabel() {
        assertEquals("Program", res.getString(R.string.app_name));
        var app = RuntimeEnvironment.getApplication();
        assertEquals("Program", app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    @Test
    public void launcherIcon() {
        assertNotNull(res.getDrawable(R.mipmap.ic_launcher, null));
        assertNotNull(res.getDrawable(R.mipmap.ic_launcher_foreground, null));
        // The ARGB value 0xFFFFFFFF is opaque white, which is -1 as a Java int.
        assertEquals(0xFFFFFFFF, res.getColor(R.color.ic_launcher_background, null));
    }

    @Test
    public void images() throws Exception {
        for (Field f : R.drawable.class.getFields()) assertNotNull(res.getDrawable(f.getInt(null), null));
    }

    @Test
    public void rawAssets() throws Exception {
        // Opening and closing each stream makes an unreadable raw entry throw and fail the test;
        // contents are not checked.
        for (Field f : R.raw.class.getFields()) res.openRawResource(f.getInt(null)).close();
    }

    @Test
    public void networkSecurityConfig() throws Exception {
        var xml = res.getXml(R.xml.network_security_config);
        // Skips events up to the root element, then to the next start tag, so base-config must be
        // the root's first child element.
        while (xml.next() != XmlPullParser.START_TAG) { }
        assertEquals("network-security-config", xml.getName());
        while (xml.next() != XmlPullParser.START_TAG) { }
        assertEquals("base-config", xml.getName());
        assertEquals("true", xml.getAttributeValue(null, "cleartextTrafficPermitted"));
    }

    @Test
    public void everyIdHasItsNameAndType() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                // Each static field holds an id, so R.drawable.x must resolve to entry x of type
                // drawable.
                assertEquals(f.getName(), res.getResourceEntryName(f.getInt(null)));
                assertEquals(type.getSimpleName(), res.getResourceTypeName(f.getInt(null)));
            }
        }
    }
}
