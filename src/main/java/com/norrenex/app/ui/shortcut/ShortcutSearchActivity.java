/*
 * On redirect, opens a new SearchFragment through HomeHelper.showFragment with its flag argument
 * set to true.
 */
package com.norrenex.app.ui.shortcut;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;

import app.search.SearchFragment;

import launch.RedirectActivity;

public final class ShortcutSearchActivity extends RedirectActivity {
    @Override
    public final void onRedirect() {
        final boolean pasteLinkPending = HomeActivity.pasteLinkPending;
        final SearchFragment fragment = new SearchFragment();
        HomeHelper.showFragment(fragment, true);
    }
}
