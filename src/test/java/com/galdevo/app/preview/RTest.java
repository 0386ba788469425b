/*
 * Robolectric tests check the generated resource class against the packaged resources. They
 * confirm that every id maps back to its own type and entry name, that the app label, string,
 * integer, color and splash theme resolve to the expected values, and that an id with no resource
 * throws.
 */
package com.galdevo.app.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdResolvesToItsOwnTypeAndName() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Entry names are compared with dots turned into underscores because field names cannot
        // hold dots, so Theme.App.SplashScreen appears as Theme_App_SplashScreen.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        count++;
      }
    }
    // Adding or removing any resource changes this total and fails the test.
    assertEquals(54, count);
  }

  @Test
  public void valuesBehindTheIds() {
    String label = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    assertEquals("Preview", label);
    assertEquals(label, context.getString(R.string.app_name));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff023c69, context.getColor(R.color.colorPrimary));

    // The theme is set first because obtainStyledAttributes reads from the context's current
    // theme.
    context.setTheme(R.style.Theme_App_SplashScreen);
    TypedArray theme = context.obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.windowBackground});
    assertEquals(context.getColor(R.color.colorPrimary), theme.getColor(0, 0));
    assertEquals(context.getColor(R.color.splashscreen_background), theme.getColor(1, 0));
    // TypedArray instances are shared and must be recycled after use.
    theme.recycle();
  }

  @Test
  public void unknownIdThrows() {
    assertThrows(Resources.NotFoundException.class, () -> res.getString(0x7f120000));
  }
}
