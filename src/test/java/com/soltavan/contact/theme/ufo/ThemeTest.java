/*
 * Checks the theme package's resources under Robolectric, as its host reads them by package name.
 * Before each test, loadTheme opens a fresh context and Resources for the package, and every test
 * reads through them. The tests check that the compiled R ids match the package's own ids, that
 * the info strings are filled, that the label matches app_name, that every colour and drawable
 * loads, that two format strings substitute their arguments, that the keypad letters are right,
 * and that the report layout inflates.
 */
package com.soltavan.contact.theme.ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The theme's resources, as its host takes them from the aapt-built package. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    private static final String PACKAGE = "com.soltavan.contact.theme.ufo";
    private Context theme;
    private Resources res;

    @Before
    public void loadTheme() throws Exception {
        theme = RuntimeEnvironment.getApplication().createPackageContext(PACKAGE, 0);
        res = theme.getResources();
    }

    @Test
    public void everyIdOfRIsTheBuiltPackagesIdForThatName() throws Exception {
        // Nested classes such as R.string give the type half of each name, so a field becomes
        // "string/app_name".
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                // A mismatch means the package and the R in use disagree about that name.
                assertEquals(name, field.getInt(null), res.getIdentifier(name, null, PACKAGE));
            }
        }
    }

    @Test
    public void infoIsFilledAndTheLabelIsAppName() {
        for (int id : new int[] {R.string.theme_name, R.string.author, R.string.description,
                R.string.email, R.string.homepage, R.string.architecture}) {
            // The entry name is the failure message, so an empty string is named in the report.
            assertFalse(res.getResourceEntryName(id), res.getString(id).isEmpty());
        }
        // The label shown by the package manager must be the same text as app_name.
        assertEquals(res.getString(R.string.app_name),
                theme.getPackageManager().getApplicationLabel(theme.getApplicationInfo()).toString());
    }

    @Test
    public void everyColourAndDrawableLoads() throws Exception {
        for (Field field : R.color.class.getFields()) {
            // No assertion is needed here, because getColor throws when a colour cannot be
            // resolved.
            res.getColor(field.getInt(null), null);
        }
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
        }
    }

    @Test
    public void textsShowTheirArgumentsAndTheKeypadLetters() {
        assertEquals("Call 5551234", res.getString(R.string.recentCalls_callNumber, "5551234"));
        assertEquals("(3)", res.getString(R.string.recentCalls_group_count, 3));
        // The keypad starts from key 0 and skips key 1; then keys 2 to 9 are joined with single
        // spaces, giving the expected "+ ABC … WXYZ".
        StringBuilder keypad = new StringBuilder(res.getString(R.string.dial_num_0));
        for (int id : new int[] {R.string.dial_num_2, R.string.dial_num_3, R.string.dial_num_4,
                R.string.dial_num_5, R.string.dial_num_6, R.string.dial_num_7, R.string.dial_num_8,
                R.string.dial_num_9}) {
            keypad.append(' ').append(res.getString(id));
        }
        assertEquals("+ ABC DEF GHI JKL MNO PQRS TUV WXYZ", keypad.toString());
    }

    @Test
    public void reportInflates() {
        assertNotNull(LayoutInflater.from(theme).inflate(R.layout.report, null));
    }
}
