/*
 * Drives the main screen under Robolectric and checks both what the list shows and what the
 * database holds. Each test seeds rows through its own Room handle on the same shopping.db file,
 * opens the activity through the launcher intent and acts on its views. It then waits with
 * assertSoon, because the activity's writes run on a background thread and reach the screen
 * through LiveData on the main looper. screen renders the visible rows and stored renders the
 * table rows in the compact notation, so a single string compares a whole list.
 */
package com.dorsafen.convenientshoppinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.dorsafen.convenientshoppinglist.activity.SettingsActivity;
import com.dorsafen.convenientshoppinglist.bean.ShoppingItem;
import com.dorsafen.convenientshoppinglist.database.ShoppingDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;

/**
 * The main screen's jobs. Items are written as "content position", a checked one as "content*".
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShoppingDatabase database;

    /** The view model factory keeps the first test's Application: a process has only one. */
    @Before
    public void forgetTheLastTestsApplication() throws ReflectiveOperationException {
        // Setting the static field to null forces a new factory built with this test's
        // Application, so the activity's view model does not open its database under an earlier
        // test's context.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // allowMainThreadQueries lets store and stored read and write synchronously on the test
        // thread. The activity's view model opens the same file name, so both handles see the same
        // rows.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ShoppingDatabase.class, "shopping.db")
                .allowMainThreadQueries().build();
    }

    @Test
    public void opensWithStoredItemsInPositionOrder() {
        // milk is stored second but at position 0, so the screen showing it first proves the list
        // is sorted by position, not by insertion order.
        store("eggs 1", "milk* 0");
        open();
        assertSoon("milk*, eggs", this::screen);
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void withNoItemsShowsThePlaceholderAndHasNothingToShare() {
        open();
        // Waiting on the list's visibility lets the first, empty emission arrive before the
        // placeholder is checked.
        assertSoon(View.GONE, () -> list().getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());
        click(R.id.share);
        assertEquals("No shareable content", snackbar());
        // No intent was started, so an empty list never reaches a chooser.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void addStoresTrimmedNewTextAtTheEndAndRefusesBlankOrRepeatedText() {
        store("milk 0");
        open();
        assertSoon("milk", this::screen);
        // Text that is only whitespace is refused; the stored check at the end shows that no row
        // came of it.
        add("   ");
        add("milk");
        // An exact repeat is refused, and the text stays in the field so it can be edited.
        assertEquals("Already exists", snackbar());
        assertEquals("milk", field().getText().toString());
        // Padded and capitalised differently, this counts as new text. It is stored trimmed as
        // Milk at position 1, one past the last item, and the field is then cleared.
        add(" Milk ");
        assertSoon("milk 0, Milk 1", this::stored);
        assertEquals("", field().getText().toString());
    }

    @Test
    public void tappingTheStatusTogglesAndStoresTheCheckedState() {
        store("milk 0");
        open();
        assertSoon("milk", this::screen);
        row(0).findViewById(R.id.iv_status).performClick();
        // The icon changes as soon as the row is tapped, before the write finishes, so the screen
        // is checked at once while the stored state is waited for.
        assertEquals("milk*", screen());
        assertSoon("milk* 0", this::stored);
        row(0).findViewById(R.id.iv_status).performClick();
        assertSoon("milk 0", this::stored);
    }

    @Test
    public void deleteAsksFirstAndUndoBringsTheItemBackWhole() {
        store("milk* 0", "eggs 1");
        open();
        assertSoon("milk*, eggs", this::screen);
        // The first delete, on row 1 (eggs), is cancelled with the negative button; row 0 (milk)
        // is then deleted for real.
        row(1).findViewById(R.id.btn_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete Confirmation",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        row(0).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Deleted", snackbar());
        assertSoon("eggs 1", this::stored);
        undo();
        // Undo brings milk back with its checked flag and position 0, so the restored item takes
        // its old place above eggs.
        assertSoon("milk* 0, eggs 1", this::stored);
        assertSoon("milk*, eggs", this::screen);
    }

    @Test
    public void clearAllRemovesEveryItemAndUndoRestoresThem() {
        store("milk 0", "eggs* 1");
        open();
        assertSoon("milk, eggs*", this::screen);
        click(R.id.btn_delete_all);
        assertEquals("Cleared", snackbar());
        // The placeholder shows only once the emptied table has reached the screen, so stored is
        // checked after that has happened.
        assertSoon(View.VISIBLE, () -> activity.findViewById(R.id.no_data).getVisibility());
        assertEquals("", stored());
        undo();
        assertSoon("milk, eggs*", this::screen);
        // Both checked flags and both positions come back exactly as they were before the clear.
        assertEquals("milk 0, eggs* 1", stored());
    }

    @Test
    public void shareSendsTheItemsJoinedThroughAChooser() {
        store("milk 0", "eggs 1", "bread 2");
        open();
        assertSoon("milk, eggs, bread", this::screen);
        click(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share shopping list to", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("My shopping list", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The items are joined in position order by the full-width comma U+FF0C, with no spaces.
        assertEquals("milk，eggs，bread", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void draggingByTheHandleSwapsNeighboursAndStoresTheirPositions() {
        store("milk 0", "eggs 1", "bread 2");
        open();
        assertSoon("milk, eggs, bread", this::screen);
        View row = row(2);
        View handle = row.findViewById(R.id.handle);
        // x lies one pixel inside the handle. y turns the handle's top, which is relative to its
        // row, into list coordinates by adding the row's top.
        float x = handle.getLeft() + 1;
        float y = row.getTop() + handle.getTop() + 1;
        // The finger ends a row and a half above where it started. For example, with rows 100 px
        // high and y at 205, up is 55.
        float up = y - row.getHeight() * 1.5f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The list takes the first move over from the handle; the second moves the row.
        touch(MotionEvent.ACTION_MOVE, x, up);
        touch(MotionEvent.ACTION_MOVE, x, up);
        touch(MotionEvent.ACTION_UP, x, up);
        // Only eggs and bread change places, and both of their new positions are written back;
        // milk keeps position 0.
        assertSoon("milk 0, bread 1, eggs 2", this::stored);
    }

    @Test
    public void giftBoxAsksTheAdNetworkForAnAd() {
        open();
        click(R.id.gift);
        // The first StartAppAd log line names the requested call and the calling activity's simple
        // class name.
        assertEquals("showAd from MainActivity", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);
    }

    @Test
    public void settingsButtonOpensTheSettingsScreen() {
        open();
        click(R.id.settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addedItemsAreStillThereWhenTheAppIsOpenedAgain() {
        open();
        add("milk");
        assertSoon("milk", this::screen);
        // The first activity is destroyed and a new one is opened, so milk can only come back from
        // the database, not from the old screen's state.
        controller.pause().stop().destroy();
        open();
        assertSoon("milk", this::screen);
    }

    /** Starts the app as a launcher does, through the manifest's launcher intent. */
    private void open() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorsafen.convenientshoppinglist");
        // Checks that the manifest makes MainActivity the entry the launcher starts.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
    }

    /** Lets the database's threads and the main looper run until the expected value shows. */
    private static <T> void assertSoon(T expected, Supplier<T> actual) {
        // Runs at most 500 rounds of a 10 ms sleep plus 10 ms of looper time, so it waits about 5
        // seconds before the final assertEquals reports the last value seen.
        for (int i = 0; i < 500 && !Objects.equals(expected, actual.get()); i++) {
            // The real sleep gives the background write thread time to work. idleFor then delivers
            // what that work posted to the main looper, such as LiveData updates.
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(expected, actual.get());
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_view);
    }

    private EditText field() {
        return activity.findViewById(R.id.edit_text_item);
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        // This is null while the row is not laid out. screen then returns null, which keeps
        // assertSoon waiting.
        return holder == null ? null : holder.itemView;
    }

    private String screen() {
        StringJoiner rows = new StringJoiner(", ");
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            if (row(i) == null) return null;
            ImageView status = row(i).findViewById(R.id.iv_status);
            // A row counts as checked when its status drawable was created from
            // R.drawable.checked, and then gets an asterisk after its text.
            boolean checked = shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.checked;
            rows.add(((TextView) row(i).findViewById(R.id.text_view)).getText() + (checked ? "*" : ""));
        }
        return rows.toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // idle runs whatever the click posted, such as a snackbar, before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void add(String text) {
        field().setText(text);
        click(R.id.btn_add);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        list().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Half a second of looper time after each event lets the drag's posted work and animations
        // finish before the next event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String snackbar() {
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the message view of the snackbar that the looper has just shown in the activity.
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private void undo() {
        // Clicks the snackbar's action, the undo offered after a delete or a clear.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    }

    private void store(String... items) {
        for (String item : items) {
            // For "milk* 0" the parts are milk* and 0, giving content milk, checked true and
            // position 0. The first space ends the content, so content written here cannot contain
            // spaces.
            String[] parts = item.split(" ");
            database.shoppingDao().insert(new ShoppingItem(parts[0].replace("*", ""), parts[0].endsWith("*"),
                    Integer.parseInt(parts[1])));
        }
    }

    private String stored() {
        StringJoiner rows = new StringJoiner(", ");
        // Reads the table directly, without the app's LiveData, in the same position order as the
        // DAO. Room stores checked as 1 or 0, so a checked row renders as, for example, milk* 0.
        try (Cursor c = database.query("SELECT content, checked, position FROM shopping_items ORDER BY position", null)) {
            while (c.moveToNext()) rows.add(c.getString(0) + (c.getInt(1) == 1 ? "*" : "") + " " + c.getInt(2));
        }
        return rows.toString();
    }
}
