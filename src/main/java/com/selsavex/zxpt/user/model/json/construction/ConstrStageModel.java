/*
 * Gson-mapped construction stage that also serves as a tab item: its name is the tab text, and
 * selection state and icons are held locally. Colors are fixed resources, while the icons and the
 * selected flag must be set by setters before the tab shows them.
 */
package com.selsavex.zxpt.user.model.json.construction;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.Clearable;
import com.selsavex.zxpt.user.ui.view.construction.TabItemViewModel;

public class ConstrStageModel implements Clearable, TabItemViewModel {

    @SerializedName("project_stage_id")
    private int mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("status")
    private String mStatus;

    private boolean mIsSelected;
    private int mSelectedIcon;
    private int mUnselectedIcon;

    @Override
    public void clear() {

    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int getSelectedColor() {
        return R.color.yellow_FFAE00;
    }

    @Override
    public int getSelectedIcon() {
        return mSelectedIcon;
    }

    public String getStatus() {
        return mStatus;
    }

    @Override
    public String getText() {
        return getName();
    }

    @Override
    public int getUnselectedColor() {
        return R.color.gray_999999;
    }

    @Override
    public int getUnselectedIcon() {
        return mUnselectedIcon;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public void setSelectedIcon(int selectedIcon) {
        mSelectedIcon = selectedIcon;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setUnselectedIcon(int unselectedIcon) {
        mUnselectedIcon = unselectedIcon;
    }
}
