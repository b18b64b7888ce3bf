package com.norrenex.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrenex.app.account.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.binding.DialogContainerEditBinding;
import app.binding.FragmentContainerListBinding;
import app.collection.ContainerListFragment;
import app.container.ContainerEditDialog;
import app.container.detail.ContainerDetailFragment;
import androidx.recyclerview.widget.RecyclerView;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Collections: the list, the create sheet, the detail screen and the move picker. */
@RunWith(JobRunner.class)
public class CollectionJobWip {
    private ActivityController<HomeActivity> homeController;

    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    private HomeActivity home(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = PhoneLogin.enterCode(PhoneLogin.requestCode(login, phone), phone);
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        return homeController.get();
    }

    @Test
    public void aCollectionCreatedFromTheListReachesTheServerAndShows() {
        String phone = "13900000070";
        home(phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        store.newContainer(owner, "Old maps", "CUSTOM", null);

        ContainerListFragment list = new ContainerListFragment();
        HomeHelper.showFragment(list, false);
        JobRunner.waitFor("the collection rows", () -> list.getView() != null
                && texts(((FragmentContainerListBinding) list.getBinding()).rv).contains("Old maps"));

        ((FragmentContainerListBinding) list.getBinding()).layoutToolbar.iconThird.performClick();
        JobRunner.waitFor("the create sheet", () -> sheet(list) != null && sheet(list).getView() != null);
        DialogContainerEditBinding edit = sheet(list).binding;
        edit.etTitle.setText("Garden plans");
        edit.etDescription.setText("what grows where");
        edit.tvSubmit.performClick();

        JobRunner.waitFor("the collection on the server", () -> !store.containersOf(owner, c -> "Garden plans".equals(c.title)).isEmpty());
        assertEquals("what grows where", store.containersOf(owner, c -> "Garden plans".equals(c.title)).get(0).description);
        JobRunner.waitFor("the new row", () -> texts(((FragmentContainerListBinding) list.getBinding()).rv).contains("Garden plans"));
    }

    @Test
    public void aCollectionOpenedFromTheListShowsItsNotes() {
        String phone = "13900000071";
        HomeActivity home = home(phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        Store.Container walks = store.newContainer(owner, "Coastal walks", "CUSTOM", null);
        note(store, owner, walks, "Cliff path at dawn");
        note(store, owner, walks, "Harbour to lighthouse");

        ContainerListFragment list = new ContainerListFragment();
        HomeHelper.showFragment(list, false);
        JobRunner.waitFor("the collection row", () -> list.getView() != null
                && texts(((FragmentContainerListBinding) list.getBinding()).rv).contains("Coastal walks"));
        rowWith(((FragmentContainerListBinding) list.getBinding()).rv, "Coastal walks").findViewById(R.id.constraint_root).performClick();

        ContainerDetailFragment[] detail = new ContainerDetailFragment[1];
        JobRunner.waitFor("the collection's notes", () -> (detail[0] = shown(home, ContainerDetailFragment.class)) != null
                && detail[0].getView() != null
                && texts(detail[0].getView()).contains("Cliff path at dawn")
                && texts(detail[0].getView()).contains("Harbour to lighthouse"));
        assertEquals(walks.id, detail[0].containerId);
    }

    private static Store.Note note(Store store, String owner, Store.Container in, String title) {
        Store.Note n = store.newNote(owner, "LINK", "SUPER_LINK", in.id);
        n.title = title;
        n.link = "https://example.org/" + n.id;
        return n;
    }

    /** The list row that shows the text. */
    static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The fragment of the type that the home shows, at any depth. */
    static <T extends Fragment> T shown(HomeActivity home, Class<T> type) {
        return find(home.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static ContainerEditDialog sheet(Fragment host) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof ContainerEditDialog) {
                return (ContainerEditDialog) f;
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
