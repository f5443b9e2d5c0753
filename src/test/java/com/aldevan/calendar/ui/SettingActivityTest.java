/*
 * Robolectric tests of the action screen reached by long-pressing a day. Each test opens it from
 * the main screen, names the day, picks a colour by dragging on the picker, saves, and follows the
 * intent back to a new main screen. Saved days are read from the Calendar preference map, where
 * each value is the name, colour and dashed date joined by commas. They are then checked as text
 * and colour on the day cells.
 */
package com.aldevan.calendar.ui;

import static com.aldevan.calendar.ui.App.click;
import static com.aldevan.calendar.ui.App.day;
import static com.aldevan.calendar.ui.App.showMonth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aldevan.calendar.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Long-presses a day of December 2026 on the main screen and opens the screen it starts. */
    private static SettingActivity longPress(MainActivity main, String key) throws Exception {
        showMonth(main, 2026, 12);
        String selected = main.mCalendarView.getSelectedCalendar().toString();
        // The long press must not change the selection, and the main screen finishes as it opens
        // the action screen.
        assertTrue(day(main, key).performLongClick());
        assertEquals(selected, main.mCalendarView.getSelectedCalendar().toString());
        assertTrue(main.isFinishing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is replayed through App.start, so the screen starts as Android would
        // start it.
        return App.start(intent);
    }

    /** Drags from one point of the colour picker to another, as offsets from its centre. */
    private static void drag(View picker, float fromX, float fromY, float toX, float toY) {
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one time stamp and go straight to the picker, with the offsets
        // added to its centre.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x + fromX, y + fromY, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + toX, y + toY, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + toX, y + toY, 0));
    }

    /** Names and colours the day on the action screen, saves, and starts the main screen it opens. */
    private static MainActivity save(SettingActivity setting, String name) throws Exception {
        setting.editAction.setText(name);
        // ring is the picker's half-size less 20 pixels; a 300-pixel picker gives 130, so the
        // first drags sit about 86.7 pixels either side of centre.
        float ring = Math.min(setting.colorPickView.getWidth(), setting.colorPickView.getHeight()) / 2f - 20;
        int black = setting.colorPickView.getColor();
        drag(setting.colorPickView, ring * 2 / 3, 0, ring * 2 / 3, 0);
        assertNotEquals(black, setting.colorPickView.getColor());
        int grey = setting.colorPickView.getColor();
        drag(setting.colorPickView, -ring * 2 / 3, 0, -ring * 2 / 3, 0);
        // The last drag starts on the ring to the right and ends below centre, and must leave a
        // colour other than the first tap's.
        drag(setting.colorPickView, ring, 0, 0, ring);
        assertNotEquals(grey, setting.colorPickView.getColor());
        click(setting.btnColorAction);
        // Saving finishes the action screen and starts a main screen, which is returned.
        assertTrue(setting.isFinishing());
        return App.start(shadowOf(setting).getNextStartedActivity());
    }

    private static void assertMarked(MainActivity main, String key, String name, int color) {
        TextView cell = (TextView) day(main, key);
        // A marked cell's text ends with a newline and the name, and it is drawn in the stored
        // colour.
        assertTrue(cell.getText().toString().endsWith("\n" + name));
        assertEquals(color, cell.getCurrentTextColor());
    }

    @Test
    public void longPressOpensTheActionScreenForThatDayAndBackReturns() throws Exception {
        SettingActivity setting = longPress(App.start(), "20261217");
        click(setting.actionBarBack);
        assertTrue(setting.isFinishing());
        MainActivity main = App.start(shadowOf(setting).getNextStartedActivity());
        // Going back from the action screen stores nothing.
        assertTrue(SPUtil.getHashMapData(main, "Calendar").isEmpty());
    }

    @Test
    public void savedDaysAreMarkedInTheirColoursAndStayMarkedAfterARestart() throws Exception {
        MainActivity main = save(longPress(App.start(), "20261217"), "生日");
        showMonth(main, 2026, 12);
        Map<String, String> stored = SPUtil.getHashMapData(main, "Calendar");
        // The colour is the second comma field of the stored value; it is read back so the
        // expected value can be built in full.
        int birthday = Integer.parseInt(stored.get("20261217").split(",")[1]);
        assertEquals("生日," + birthday + ",2026-12-17", stored.get("20261217"));
        assertMarked(main, "20261217", "生日", birthday);

        main = save(longPress(main, "20261225"), "聚会");
        showMonth(main, 2026, 12);
        int party = Integer.parseInt(SPUtil.getHashMapData(main, "Calendar").get("20261225").split(",")[1]);
        // Saving a second day must keep the first day's mark.
        assertMarked(main, "20261217", "生日", birthday);
        assertMarked(main, "20261225", "聚会", party);

        // A fresh start must rebuild both marks from storage.
        MainActivity restarted = App.start();
        showMonth(restarted, 2026, 12);
        assertMarked(restarted, "20261217", "生日", birthday);
        assertMarked(restarted, "20261225", "聚会", party);
    }

    @Test
    public void savingWithoutANameDoesNothing() throws Exception {
        SettingActivity setting = longPress(App.start(), "20261217");
        // With the name left empty, saving keeps the screen open, starts nothing and stores no
        // entry.
        click(setting.btnColorAction);
        assertFalse(setting.isFinishing());
        assertNull(shadowOf(setting).getNextStartedActivity());
        assertTrue(SPUtil.getHashMapData(setting, "Calendar").isEmpty());
    }
}
