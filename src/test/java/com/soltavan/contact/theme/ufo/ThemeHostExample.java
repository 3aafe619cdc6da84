/*
 * Prints the theme package's label and a chosen set of its resources, read the way a host would
 * read them. A context is opened for the theme package, and each "type/name" entry from the
 * theme.names property, or the info strings by default, is resolved to an id. The value is then
 * shown by resource type: colours as hex, drawables as class and intrinsic size, layouts as the
 * inflated root's class, and anything else as text. Nothing is asserted, and names the package
 * lacks are reported and skipped.
 */
package com.soltavan.contact.theme.ufo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for the theme's host, the contacts app (not available here), under Robolectric, which stands in
 * for the phone: it finds the theme by its package name and reads each resource by type and name.
 * Run: mvn -q test -Dtest=ThemeHostExample -Dtheme.names=string/theme_name,color/word_highlight,drawable/transbg
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeHostExample {
    /**
     * Default list, used only when the theme.names property is unset.
     */
    private static final String INFO = "string/theme_name,string/author,string/description,"
            + "string/email,string/homepage,string/architecture";

    @Test
    public void showTheme() throws Exception {
        Context theme = RuntimeEnvironment.getApplication().createPackageContext("com.soltavan.contact.theme.ufo", 0);
        Resources res = theme.getResources();
        System.out.println(theme.getPackageManager().getApplicationLabel(theme.getApplicationInfo()));
        for (String name : System.getProperty("theme.names", INFO).split(",")) {
            // Trimming lets the list be written with spaces after the commas.
            name = name.trim();
            // The type is carried in the name itself, so no defType is passed; an unknown name
            // gives 0.
            int id = res.getIdentifier(name, null, theme.getPackageName());
            if (id == 0) {
                System.out.println(name + ": not in theme");
                continue;
            }
            Object value;
            switch (res.getResourceTypeName(id)) {
                case "color":
                    // Eight hex digits keep the alpha byte, so opaque red prints #FFFF0000.
                    value = String.format("#%08X", res.getColor(id, null));
                    break;
                case "drawable":
                    Drawable drawable = res.getDrawable(id, null);
                    value = drawable.getClass().getSimpleName() + " "
                            + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight();
                    break;
                case "layout":
                    // Inflated with no parent, since only the root view's class is printed.
                    value = LayoutInflater.from(theme).inflate(id, null).getClass().getName();
                    break;
                default:
                    value = res.getText(id);
            }
            System.out.println(name + " = " + value);
        }
    }
}
