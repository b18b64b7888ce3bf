/*
 * Routes one callback type to several actions on a ParkFragment, picking the action by the integer
 * kind fixed at construction. ParkFragment creates instances with kinds 0 to 5 and passes them to
 * click helpers and to a user LiveData observer. invoke therefore receives either a clicked View
 * or a UserVOV2, acts through the fragment's managers or helpers, and always returns Unit. Kinds
 * 0, 1 and the default open dialogs, kind 3 opens settings, kind 4 leaves the screen and kind 2
 * binds the user.
 */
package me;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.imports.ImportTaskFragment;
import app.integration.IntegrationListFragment;
import app.assistant.SettingsDetailFragment;
import app.settings.SettingsFragment;
import app.util.ResponseUtils;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.user.UserVOV2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ButtonClickHandler implements Function1 {

    /**
     * Selects the branch in invoke; any value outside 0 to 4 falls through to the default detail
     * dialog.
     */
    public final int kind;
    public final ParkFragment fragment;

    public ButtonClickHandler(ParkFragment parkFragment, int kind) {
        this.kind = kind;
        this.fragment = parkFragment;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ParkFragment parkFragment = this.fragment;

        switch (i) {
            case 0:
                View view = (View) obj;
                // Throws if the click listener passes a null View, before any dialog is shown.
                Intrinsics.checkNotNullParameter(view, "it");
                new IntegrationListFragment().show(parkFragment.getParentFragmentManager(), "");
                return unit;
            case 1:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                // Kinds 0 and 1 show their dialogs on the parent fragment manager.
                FragmentManager parentFragmentManager = parkFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                new ImportTaskFragment().show(parentFragmentManager, "");
                return unit;
            case 2:
                UserVOV2 userVOV2 = (UserVOV2) obj;
                // A null user leaves the header as it was instead of failing inside bindUser.
                if (userVOV2 == null) {
                    parkFragment.getClass();
                    return unit;
                }
                parkFragment.bindUser(userVOV2);
                return unit;
            case 3:
                View view3 = (View) obj;
                Intrinsics.checkNotNullParameter(view3, "it");
                Context requireContext = parkFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                HomeHelper.showFragment(new SettingsFragment(), true);
                return unit;
            case 4:
                View view4 = (View) obj;
                Intrinsics.checkNotNullParameter(view4, "it");
                ResponseUtils.finishOrExit(parkFragment);
                return unit;
            // ParkFragment uses kind 5 for this branch, and unlike kinds 0 and 1 it shows the
            // dialog on the child fragment manager.
            default:
                View view5 = (View) obj;
                Intrinsics.checkNotNullParameter(view5, "it");
                new SettingsDetailFragment().show(parkFragment.getChildFragmentManager(), "");
                return unit;
        }
    }
}
