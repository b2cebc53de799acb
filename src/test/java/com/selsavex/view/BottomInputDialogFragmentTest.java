/*
 * The test walks one sheet through typing, the photo grid, the picker activity and submit, then
 * checks the listener's text and path list. The picker is built from the intent the grid started,
 * and its own request for a result is answered through its shadow. That way the path from picker
 * back to grid is covered without a real gallery.
 */
package com.selsavex.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.selsavex.view.activity.PhotoPickerActivity;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.dialog.menu.BottomInputView;
import com.selsavex.zxpt.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * L8/L9: the bottom input sheet hands back the typed text and the photos picked through the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomInputDialogFragmentTest {

    /**
     * One entry per submit: the text, then the path list.
     */
    private final List<Object[]> submitted = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test so the holder has the application before the dialog is created.
        ContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void submitHandsBackTextAndPickedPaths() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomInputDialogFragment dialog = BottomInputDialogFragment.newInstance();
        dialog.setSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String text, List<String> imageUrls) {
                submitted.add(new Object[]{text, imageUrls});
            }
        });
        // show commits the fragment asynchronously; idling the main looper lets the dialog build
        // its view before it is looked up.
        dialog.show(activity.getSupportFragmentManager(), "input");
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getDialog().findViewById(R.id.bottom_input_view);
        View submit = root.findViewById(R.id.tv_submit);

        // empty text: submit is not clickable
        assertFalse(submit.isClickable());
        ((EditText) root.findViewById(R.id.et_comment)).setText("the tiles are cracked");
        // Setting the text is enough, so the sheet reacts to text changes directly.
        assertTrue(submit.isClickable());

        // open the grid and tap its add cell: the picker is launched for up to 9 photos
        root.findViewById(R.id.iv_add_pic).performClick();
        GridView grid = (GridView) root.findViewById(R.id.grid_view_add_pic);
        shadowOf(Looper.getMainLooper()).idle();
        // With no photos the adapter's first cell is the add cell; clicking its icon starts the
        // picker.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_grid_item_icon).performClick();
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), launch.getComponent().getClassName());

        // the picker returns two photos; PhotoPickerActivity broadcasts them to the grid
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, launch).setup().get();
        // During setup the picker starts its own activity for a result; the test answers that
        // request instead.
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertNotNull(request);
        // The nine-photo limit arrives as the MAX_COUNT extra.
        assertEquals(9, request.intent.getIntExtra("MAX_COUNT", 0));
        Intent result = new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg")));
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Idling lets the broadcast reach the grid before its count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        assertEquals(3, grid.getAdapter().getCount()); // two photos + the add cell

        submit.performClick();
        assertEquals(1, submitted.size());
        assertEquals("the tiles are cracked", submitted.get(0)[0]);
        // Paths come back in the order the picker returned them.
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"), submitted.get(0)[1]);
    }
}
