/*
 * Lets the user pick a cover and save an experience. getCoverList builds four fixed cover choices,
 * each marked against the current coverId. saveExperience stores the title and the first selected
 * cover, then sends the photo request. On code 82 success, the title and cover id go back to the
 * calling activity as RESULT_OK and the activity finishes. All three steps share the coverId
 * field.
 */
package com.selsavex.zxpt.user.presenter.experience;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.model.json.experience.ExperienceCoverModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.ui.adapter.image.Selectable;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the plain BaseView as the view type; results go back through the activity.
 */
public class ExperienceCoverPresenter extends BasePresenter<BaseView> {

    private String coverId;
    private CharSequence title;

    /**
     * Each model stores its own name as the cover id and the current selection as the select id.
     */
    private ExperienceCoverModel buildCoverModel(String name, String selectedId) {
        ExperienceCoverModel cover = new ExperienceCoverModel();
        cover.setCoverId(name);
        cover.setSelectCoverId(selectedId);
        return cover;
    }

    public List<Selectable> getCoverList() {
        List<Selectable> data = new ArrayList<>();
        // A null or empty coverId is replaced in the field by the first cover name, so every model
        // gets a non-empty selected id.
        if (TextUtils.isEmpty(coverId)) {
            coverId = "cover_image_name_1";
        }
        data.add(buildCoverModel("cover_image_name_1", coverId));
        data.add(buildCoverModel("cover_image_name_2", coverId));
        data.add(buildCoverModel("cover_image_name_3", coverId));
        data.add(buildCoverModel("cover_image_name_4", coverId));
        return data;
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object data) {
        super.onRequestSuccess(response, data);
        // 82: experience saved, hand title and cover back to the caller
        if (response.getRequestCode() == 82) {
            // When no activity is attached, no result is set and nothing finishes.
            if (getActivity() != null) {
                Intent intent = new Intent();
                intent.putExtra("intent.extra.EXPERIENCE_TITLE", title);
                intent.putExtra("intent.extra.EXPERIENCE_COVER_ID", coverId);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    public void saveExperience(CharSequence title, List<Selectable> selectedCovers) {
        this.title = title;
        // A null or empty selection sends nothing and leaves coverId unchanged, but the title is
        // still stored.
        if (selectedCovers != null && selectedCovers.size() > 0) {
            ArrayList<String> coveredPhotos = new ArrayList<>();
            for (Selectable cover : selectedCovers) {
                coveredPhotos.add(cover.getId());
            }
            // The chosen cover is the one handed back when the save succeeds.
            coverId = selectedCovers.get(0).getId();
            handleIntent(RequestIntents.forExperiencePhotos(title, coveredPhotos));
        }
    }


    public void setCoverId(String coverId) {
        this.coverId = coverId;
    }
}
