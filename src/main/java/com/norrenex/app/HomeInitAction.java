/*
 * Function0 whose kind code selects one startup or refresh step for the given HomeActivity. Kind 0
 * drains the HomeActivity.tempSpaces callback queue. Kind 1 loads the space list through SpaceApi
 * and hands it to a SwitchTask on the UI thread. Kind 2 rebuilds tabs, kind 3 handles shared text
 * and deep links from the launching intent, and kind 4 or any other kind refreshes navigation.
 * Every branch returns Unit.
 */
package com.norrenex.app;

import java.util.ArrayList;

import app.api.SpaceApi;
import app.callbacks2.SwitchTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.util.UiHelpers;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.net.ApiHolder;
import app.util.ResponseUtils;
import kotlin.Unit;

public final class HomeInitAction implements Function0 {
	public final int kind;
   public final HomeActivity activity;

    public HomeInitAction(HomeActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

    @Override
    public final Object invoke() {
	   switch (kind) {
	       case 0: {
               // The queue is checked again on each pass, so callbacks added while another one
               // runs are also executed. For example, if two are queued and the first adds a
               // third, all three run before returning.
               while (true) {
                  ArrayList pending = HomeActivity.tempSpaces;
                  if (pending.isEmpty()) {
                     return Unit.INSTANCE;
                  }

                  // remove(0) takes the oldest callback; null entries are skipped.
                  Function1 action = (Function1)(pending.isEmpty() ? null : pending.remove(0));
                  if (action != null) {
                     action.invoke(activity);
                  }
               }
           }
	       case 1: {
		       HomeActivity homeActivity = activity;
		       // The list is held in an ObjectRef so SwitchTask can read it; missing response data
		       // becomes an empty list, so SwitchTask never receives null.
		       ObjectRef spaces = new ObjectRef();

               if ((spaces.element = (ArrayList) ResponseUtils.parseDataResponse(((SpaceApi) ApiHolder.api.create(SpaceApi.class)).getSpaceList()).data) == null) {
			       spaces.element = new ArrayList<>();
               }
               ResponseUtils.runOnUiThreadSafe(homeActivity, new SwitchTask(spaces, 19, homeActivity));
               break;
           }
	       case 2:
		       UiHelpers.rebuildTabs(activity);
		       break;
           case 3: {
               activity.handleSharedText(activity.getIntent());
               HomeActivity.handleDeepLink(activity.getIntent());
		       break;
           }
           case 4:
		       UiHelpers.refreshNavigation(activity);
		       break;
	       default: {
		       UiHelpers.refreshNavigation(activity);
		       break;
	       }
      }

      return Unit.INSTANCE;

   }
}
