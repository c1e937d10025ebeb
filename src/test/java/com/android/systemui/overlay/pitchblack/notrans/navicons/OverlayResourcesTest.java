/*
 * Robolectric tests that check this overlay's resources through the app's Resources. They confirm
 * that every R entry of the color, drawable and style types maps to a resource of that type and
 * name. They confirm that bar, background and "transparent" colours are opaque black and that text
 * is white. They also check that the navigation icons and the tuner icon load as bitmaps, and that
 * the dialog and system themes resolve the expected attributes.
 */
package com.android.systemui.overlay.pitchblack.notrans.navicons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayResourcesTest {
    private static final String PACKAGE = "com.android.systemui.overlay.pitchblack.notrans.navicons";
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyFieldResolvesUnderItsName() throws Exception {
        for (Class<?> type : new Class<?>[] {R.color.class, R.drawable.class, R.style.class}) {
            for (Field field : type.getFields()) {
                // R fields are static, so getInt takes no instance.
                int id = field.getInt(null);
                String name = res.getResourceEntryName(id);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Style names may contain dots, which R fields hold as underscores;
                // Theme.SystemUI.Dialog becomes Theme_SystemUI_Dialog, so only the entry name is
                // converted before comparing.
                assertEquals(field.getName(), name.replace('.', '_'));
                // The reverse lookup by name must return the same id, so each name maps to exactly
                // one resource.
                assertEquals(id, res.getIdentifier(name, type.getSimpleName(), PACKAGE));
            }
        }
    }

    @Test
    public void barsAndBackgroundsAreOpaqueBlackAndTextIsWhite() {
        for (String name : new String[] {"status_bar_background_transparent",
                "navigation_bar_background_semi_transparent", "system_bar_background_opaque",
                "notification_material_background_color", "transparent"}) {
            // Even colours named "transparent" must equal 0xFF000000 (alpha FF, RGB zero); the
            // name is passed so a failure shows which colour broke.
            assertEquals(name, 0xFF000000, res.getColor(res.getIdentifier(name, "color", PACKAGE)));
        }
        assertEquals(0xFFFFFFFF, res.getColor(R.color.primary_text_color));
    }

    @Test
    public void navigationBarIconsLoadAsBitmaps() throws Exception {
        int icons = 0;
        for (Field field : R.drawable.class.getFields()) {
            if (field.getName().startsWith("ic_sysbar_")) {
                assertTrue(field.getName(), res.getDrawable(field.getInt(null)) instanceof BitmapDrawable);
                icons++;
            }
        }
        // The count must be exactly 12, so adding or removing an ic_sysbar_ drawable fails this
        // test until the number is updated.
        assertEquals(12, icons);
    }

    @Test
    public void backgroundDrawsItsColourAndIconsLoad() {
        ColorDrawable bg = (ColorDrawable) res.getDrawable(R.drawable.notification_material_bg);
        assertEquals(res.getColor(R.color.notification_material_background_color), bg.getColor());
        assertTrue(res.getDrawable(R.drawable.tuner) instanceof BitmapDrawable);
    }

    @Test
    public void themesArePitchBlack() {
        Resources.Theme dialog = res.newTheme();
        dialog.applyStyle(R.style.Theme_SystemUI_Dialog, true);
        // A boolean attribute resolves to nonzero data when true.
        assertTrue(attr(dialog, android.R.attr.windowIsFloating) != 0);
        assertEquals(res.getColor(R.color.system_accent_color), attr(dialog, android.R.attr.colorAccent));
        assertEquals(0xFF000000, attr(dialog, android.R.attr.colorBackground));
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.systemui_theme, true);
        assertEquals(res.getColor(R.color.system_primary_color), attr(theme, android.R.attr.colorPrimary));
    }

    /**
     * Passing true follows references, so data holds the final value rather than a reference id,
     * and the assertion fails if the theme does not define the attribute.
     */
    private static int attr(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        assertTrue(theme.resolveAttribute(attr, value, true));
        return value.data;
    }
}
