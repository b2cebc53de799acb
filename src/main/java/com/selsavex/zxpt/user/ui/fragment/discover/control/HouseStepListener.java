package com.selsavex.zxpt.user.ui.fragment.discover.control;

/**
 * Hooks a step of the open-my-house wizard calls on its host: the next step, one step back, and
 * done once the answers are saved.
 */
public interface HouseStepListener {
    void onStep(OpenMyHouseControl control);

    void onBack();

    void onDone(OpenMyHouseControl control);
}
