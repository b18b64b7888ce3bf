/*
 * Card-stack listener contract extended with side selection and deselection callbacks, each given
 * the side as an int.
 */
package app.layout.side;

import app.profile.ProfileInstallHelper;

public interface SideListener extends com.yuyakaido.android.cardstackview.CardStackListener {

    ProfileInstallHelper FACTORY = new ProfileInstallHelper(14);
    void onSideSelected(int side);
    void onSideDeselected(int side);
}
