/*
 * Full-screen photo browser that reuses the photopicker library's PhotoPagerActivity, launched
 * with a list of photo paths and a starting position.
 */
package com.selsavex.zxpt.user.ui.activity.photo_pick;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPagerActivity;

public class PhotoBrowseActivity extends PhotoPagerActivity {

    /**
     * Passes the start index under current_item and the path list under photos for the parent
     * pager.
     */
    public static Intent getCallingIntent(Context context, ArrayList<String> photos, int currentPosition) {
        final Intent intent = new Intent(context, PhotoBrowseActivity.class);
        intent.putExtra("current_item", currentPosition);
        intent.putExtra("photos", photos);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
