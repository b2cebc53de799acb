package com.selsavex.zxpt.user.ui.activity.house_requirements;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.ui.activity.discover.HouseStepActivity;

/**
 * The open-my-house steps in edit mode (earlier answers preselected, closing just leaves).
 */
public class EditMyHouseStepActivity extends HouseStepActivity {

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, EditMyHouseStepActivity.class);
        intent.putExtra("intent.extra.IS_EDIT_HOUSE", true);
        return intent;
    }
}
