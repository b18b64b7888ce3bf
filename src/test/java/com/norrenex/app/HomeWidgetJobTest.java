package com.norrenex.app;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;


import com.norrenex.app.ui.widget.NlWidget44Provider;
import com.norrenex.app.ui.widget.NlWidget44Service;
import com.norrenex.app.ui.widget.WidgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import reader.ReaderFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.HomeLinksJobTest.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The large home-screen widget: its provider shows the notes read lately, its refresh shows them as they are now, and a tap on one opens it in the reader. */
@RunWith(JobRunner.class)
@Config(shadows = HomeWidgetJobTest.WidgetHost.class)
public class HomeWidgetJobTest extends JobTestBase {
    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    @Test
    public void aTapOnTheLargeWidgetOpensTheNoteInTheReader() {
        homeController = PhoneLogin.home("13900000215");
        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13900000215").id;
        Store.Note note = store.newNote(owner, "LINK", "SUPER_LINK", store.fixedContainer(owner, "STORAGE_BOX").id);
        note.title = "Read 0";
        note.readCount = 1;

        // the user places the widget: the launcher binds it and its provider gets the update
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(NlWidget44Provider.class, R.layout.layout_widget_4_4_1);
        JobRunner.waitFor("the note on the widget", () -> "Read 0".contentEquals(((TextView) widgets.getViewFor(id).findViewById(R.id.title_view)).getText()));
        // the launcher shows the widget; the note is renamed on the server, and the widget's refresh shows the new title
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(widgets.getViewFor(id));
        note.title = "Read again";
        JobRunner.press(widgets.getViewFor(id).findViewById(R.id.widget_refresh));
        Robolectric.buildService(NlWidget44Service.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        JobRunner.waitFor("the renamed note on the widget", () -> "Read again".contentEquals(((TextView) widgets.getViewFor(id).findViewById(R.id.title_view)).getText()));

        JobRunner.press(widgets.getViewFor(id).findViewById(R.id.widget_content_1));
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetActivity.class.getName(), tap.getComponent().getClassName());
        homeController.pause();
        // it finishes itself; Android then destroys it (Robolectric leaves it, and a mode switch would recreate it)
        Robolectric.buildActivity(WidgetActivity.class, tap).setup().pause().stop().destroy();
        homeController.resume();
        ReaderFragment[] reader = new ReaderFragment[1];
        JobRunner.waitFor("the note in the reader", () -> (reader[0] = child(homeController.get().getCurrentFragment(), ReaderFragment.class)) != null);
        assertEquals(note.id, reader[0].getNoteParams().noteId);

        // two more notes read: a refresh may show three, their covers drawn on the small cover's frame
        for (int i = 1; i <= 2; i++) {
            Store.Note read = store.newNote(owner, "LINK", "SUPER_LINK", store.fixedContainer(owner, "STORAGE_BOX").id);
            read.title = "Read " + i;
            read.readCount = 1;
        }
        for (int i = 0; widgets.getViewFor(id).findViewById(R.id.widget_item_title_3) == null; i++) {
            assertTrue("three notes on the widget after 30 refreshes", i < 30);
            int updates = WidgetHost.updates;
            Robolectric.buildService(NlWidget44Service.class).create().startCommand(0, 1);
            JobRunner.waitFor("the widget's refresh", () -> WidgetHost.updates > updates);
        }
        Set<String> titles = new HashSet<>();
        for (int title : new int[] {R.id.widget_item_title_1, R.id.widget_item_title_2, R.id.widget_item_title_3}) {
            titles.add(((TextView) widgets.getViewFor(id).findViewById(title)).getText().toString());
        }
        assertEquals(Set.of("Read again", "Read 1", "Read 2"), titles);
    }

    /** The launcher's widget host: an update for a provider reaches each widget of that provider, as on a device. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        static int updates;

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updates++;
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }
}
