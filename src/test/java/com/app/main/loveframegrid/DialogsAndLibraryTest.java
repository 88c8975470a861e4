/*
 * Drives the text-styling dialog and the teldania hardware and UI helpers inside Robolectric
 * activities. The first test styles an EditText through the dialog's buttons, colour picker, size
 * seek bar and font spinner, then confirms the dialog and checks that the callback receives a
 * bitmap the size of the text view. The second sets and reads screen brightness, switches Wi-Fi
 * through WifiSetting and converts dp to pixels at a fixed density.
 */
package com.app.main.loveframegrid;

import static com.app.main.loveframegrid.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.app.main.loveframegrid.dialogs.TextViewHelperDialog;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import teldania.hardware.BrightnessSetting;
import teldania.hardware.WifiSetting;
import teldania.helpers.UIHelper;

@RunWith(RobolectricTestRunner.class)
public class DialogsAndLibraryTest {

    @Test
    public void textHelperStylesTheTextAndHandsOnItsBitmap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Bitmap[] result = new Bitmap[1];
        // The callback stores the bitmap in a one-element array because a lambda can only capture
        // effectively final locals.
        TextViewHelperDialog dialog = new TextViewHelperDialog(activity, bitmap -> result[0] = bitmap);
        dialog.show();
        idle();
        android.view.View view = dialog.dialog.getCustomView();
        EditText editText = view.findViewById(R.id.editText);
        editText.setText("Love");

        TestSupport.tap(view.findViewById(R.id.ivBold));
        TestSupport.tap(view.findViewById(R.id.ivItalic));
        TestSupport.tap(view.findViewById(R.id.ivUnderline));
        // Bold and italic toggle independently and combine into one typeface style; tapping each
        // again clears it, as the following asserts check step by step.
        assertEquals(Typeface.BOLD_ITALIC, editText.getTypeface().getStyle());
        // Underline is a paint flag rather than a typeface style, so it is tested with a bit mask.
        assertTrue((editText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        TestSupport.tap(view.findViewById(R.id.ivBold));
        TestSupport.tap(view.findViewById(R.id.ivUnderline));
        assertEquals(Typeface.ITALIC, editText.getTypeface().getStyle());
        assertFalse((editText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        TestSupport.tap(view.findViewById(R.id.ivItalic));
        assertEquals(Typeface.NORMAL, editText.getTypeface().getStyle());

        TestSupport.tap(view.findViewById(R.id.ivColor));
        MaterialDialog colors = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((ColorPicker) colors.getCustomView()).setColor(0xff00ff00);
        TestSupport.tap(colors.getActionButton(DialogAction.POSITIVE));
        assertEquals(0xff00ff00, editText.getCurrentTextColor());

        DiscreteSeekBar size = view.findViewById(R.id.discreteSeekBar);
        float scaledDensity = activity.getResources().getDisplayMetrics().scaledDensity;
        // Text size is the seek bar progress in sp, so the pixel size is progress times
        // scaledDensity; at a scaledDensity of 2, progress 40 gives 80 px.
        assertEquals(size.getProgress() * scaledDensity, editText.getTextSize(), 0.01);
        size.setProgress(40);
        assertEquals(40 * scaledDensity, editText.getTextSize(), 0.01);

        Spinner spinner = view.findViewById(R.id.spinner);
        assertEquals(3, spinner.getAdapter().getCount());
        // The spinner offers three entries with "None" first; choosing entry 1 must leave a
        // non-null typeface on the text.
        assertEquals("None", spinner.getAdapter().getItem(0));
        spinner.setSelection(1);
        idle();
        Typeface font = editText.getTypeface();
        assertNotNull(font);

        idle();
        TestSupport.tap(dialog.dialog.getActionButton(DialogAction.POSITIVE));
        // The bitmap handed to the callback must match the EditText's laid-out width and height.
        assertEquals(editText.getWidth(), result[0].getWidth());
        assertEquals(editText.getHeight(), result[0].getHeight());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void teldaniaBrightnessWifiAndPixels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BrightnessSetting brightness = new BrightnessSetting(activity);
        brightness.setBrightness(50);
        // Brightness is passed as a percentage and becomes the window's 0 to 1 screenBrightness:
        // 50 gives 0.5.
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.001);
        // With no stored system value the getter reports -1; once 120 is stored it returns that
        // raw value.
        Settings.System.putString(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, null);
        assertEquals(-1, brightness.getBrighness());
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
        assertEquals(120, brightness.getBrighness());

        WifiSetting wifi = new WifiSetting(activity);
        // The Wi-Fi state is checked both through WifiSetting and directly on the system
        // WifiManager.
        wifi.setWifiState(false);
        assertFalse(wifi.isWifiEnabled());
        wifi.setWifiState(true);
        assertTrue(((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
        assertTrue(wifi.isWifiEnabled());

        assertEquals(20, UIHelper.getPixel(activity, 10));
    }
}
