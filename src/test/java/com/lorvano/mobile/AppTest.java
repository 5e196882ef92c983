/*
 * Robolectric tests that boot the app from its manifest and check its resources. The first test
 * reads the label, icon and theme from the installed ApplicationInfo. The second walks every
 * nested class of R by reflection and checks that each id resolves back to its own type and name,
 * then reads a few concrete values.
 */
package com.lorvano.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void appStartsFromItsManifest() {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("Mobile", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyIdInRResolvesToItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getFields()) {
        // Style resource names use dots where R field names have underscores, so a field A_B is
        // expected as style/A.B.
        String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
        // R fields are static, so getInt takes a null instance.
        assertEquals("com.lorvano.mobile:" + typeName + "/" + name, res.getResourceName(field.getInt(null)));
      }
    }
    assertEquals("Mobile", res.getString(R.string.app_name));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
    // Opening and closing the stream fails with NotFoundException if the raw file is not packaged.
    res.openRawResource(R.raw.keep).close();
    // The id just below R.raw.keep must not resolve to any resource.
    assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(R.raw.keep - 1));
  }
}
