package com.norrenex.app;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.account.PhoneLoginActivity;
import com.norrenex.app.ui.pathfinder.PathfinderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.binding.SplitLayoutBinding;
import app.ui.space.DalreNiaFragment2;
import app.ui.space.DalreNiaListFragment;
import app.ui.space.DalreNiaTagFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.HomeLinksJobTest.child;
import static com.norrenex.app.HomeLinksJobTest.clickable;
import static com.norrenex.app.HomeLinksJobTest.find;

/** The space tab: a module with more than it shows opens its whole list from its header: collections, notes. */
@RunWith(JobRunner.class)
public class HomeSpaceJobTest extends JobTestBase {
    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    @Test
    public void theCollectionModuleHeaderOpensAllCollections() {
        HomeActivity home = spaceTab("13900000024", (store, owner) -> store.newContainer(owner, "Kept 0", "CUSTOM", null));
        DalreNiaFragment2 list = openAll(home, "合集", DalreNiaFragment2.class);
        JobRunner.waitFor("a collection in the list", () -> list.getView() != null && shown(list.getView()));
    }

    @Test
    public void theRecentNotesModuleHeaderOpensAllNotes() {
        HomeActivity home = spaceTab("13900000029", (store, owner) -> store.newNote(owner, "LINK", "SUPER_LINK",
                store.fixedContainer(owner, "STORAGE_BOX").id).title = "Kept 0");
        DalreNiaListFragment list = openAll(home, "最近笔记", DalreNiaListFragment.class);
        JobRunner.waitFor("a note in the list", () -> list.getView() != null && shown(list.getView()));
    }

    @Test
    public void theTagModuleHeaderOpensAllTags() {
        HomeActivity home = spaceTab("13900000099", (store, owner) -> store.newTag(owner, "Kept 0", null));
        DalreNiaTagFragment list = openAll(home, "标签", DalreNiaTagFragment.class);
        JobRunner.waitFor("a tag in the list", () -> list.getView() != null && shown(list.getView()));
    }

    @Test
    public void theAuthorModuleHeaderOpensAllAuthors() {
        HomeActivity home = spaceTab("13900000100", (store, owner) -> store.newNote(owner, "LINK", "SUPER_LINK", null).sourceWebsite =
                "Kept " + store.notesOf(owner, n -> !n.sourceWebsite.isEmpty()).size());
        PathfinderListFragment list = openAll(home, "作者", PathfinderListFragment.class);
        // the newest author first
        JobRunner.waitFor("an author in the list", () -> list.getView() != null && find(list.getView(), "Kept 10") != null);
    }

    /** Logs in, makes eleven things on the server (one more than a module shows) and opens the space tab. */
    private HomeActivity spaceTab(String phone, java.util.function.BiConsumer<Store, String> make) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhoneLoginActivity screen = PhoneLogin.requestCode(login, phone);
        Intent next = PhoneLogin.enterCode(screen, phone);
        while (!HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = JobRunner.nextScreen(screen);
        }
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        for (int i = 0; i < 11; i++) {
            make.accept(store, owner);
        }
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = homeController.get();
        PhoneLogin.spaces(home, store.userByPhone(phone));
        ((SplitLayoutBinding) home.binding).contentPanel.getChildAt(2).performClick();
        return home;
    }

    /** Taps the module's header and returns the list that it opens over the space. */
    private static <T extends Fragment> T openAll(HomeActivity home, String module, Class<T> type) {
        View root = home.getWindow().getDecorView();
        View[] header = new View[1];
        JobRunner.waitFor("the module " + module, () -> (header[0] = find(root, module)) != null);
        clickable(header[0]).performClick();
        Object[] list = new Object[1];
        JobRunner.waitFor("the list of " + module, () -> (list[0] = child(home.getCurrentFragment(), type)) != null);
        return type.cast(list[0]);
    }

    private static boolean shown(View view) {
        return find(view, "Kept 0") != null;
    }
}
