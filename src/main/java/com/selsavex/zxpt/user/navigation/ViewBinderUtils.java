/*
 * Wraps ButterKnife view lookup and binding behind static methods. bindObject returns the Unbinder
 * that the caller keeps and later passes to unbindQuietly, which tolerates null and logs rather
 * than throws any Exception or Error raised by unbind.
 */
package com.selsavex.zxpt.user.navigation;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selsavex.utils.LogUtils;

public final class ViewBinderUtils {

    public static <T extends View> T findViewById(View view, int id) {
        return ButterKnife.findById(view, id);
    }

    public static Unbinder bindObject(Object target, View source) {
        return ButterKnife.bind(target, source);
    }

    public static void bindActivity(Activity target) {
        ButterKnife.bind(target);
    }

    public static void bindView(View target) {
        // Binds the view's own annotated members, using the view itself as the source.
        ButterKnife.bind(target);
    }

    /**
     * A null unbinder is ignored, and a second unbind, which ButterKnife rejects with an
     * exception, is only logged.
     */
    public static void unbindQuietly(Unbinder unbinder) {
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (Exception e) {
                LogUtils.logError(e);
            } catch (Error e) {
                LogUtils.logError(e);
            }
        }
    }
}
