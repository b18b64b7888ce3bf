package com.norrenex.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.account.PhoneLoginActivity;
import com.norrenex.app.ui.pathfinder.PathfinderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.binding.NoteDetailBinding;
import app.nav.BaseBindingFragment;
import app.space2.SpaceFragment;
import app.binding.SplitLayoutBinding;
import reader.ReaderFragment;
import app.container.detail.ContainerDetailFragment;
import app.ui.space.AuthorDalreNiaFragment;
import app.ui.space.DalreNiaFragment2;
import app.ui.space.DalreNiaListFragment;
import app.ui.space.DalreNiaTagFragment;
import app.ui.space.DalreNiaTagListFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.HomeLinksJobTest.child;
import static com.norrenex.app.HomeLinksJobTest.clickable;
import static com.norrenex.app.HomeLinksJobTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The space tab: a module with more than it shows opens its whole list from its header, and a card opens what it shows. */
@RunWith(JobRunner.class)
public class HomeSpaceJobTest extends JobTestBase {
    /** The home goes away after the test, as it would, so its subscriptions don't reach the next test. */
    @Test
    public void theCollectionModulesOpenTheirListsAndTheirCollections() {
        HomeActivity home = spaceTab("13900000024", (store, owner) -> store.newNote(owner, "LINK", "SUPER_LINK",
                store.newContainer(owner, "Kept 0", "CUSTOM", null).id).title = "Kept 0");
        DalreNiaFragment2 list = openAll(home, "合集", DalreNiaFragment2.class);
        JobRunner.waitFor("a collection in the list", () -> list.getView() != null && shown(list.getView()));
        back(home, list);
        // this month's collections open the notes kept in them
        DalreNiaListFragment notes = openAll(home, "本月合集", DalreNiaListFragment.class);
        JobRunner.waitFor("a note of this month's collections", () -> notes.getView() != null && shown(notes.getView()));
        back(home, notes);
        for (String[] card : new String[][] {{"合集", "查看全部"}, {"本月合集", "Kept 0"}}) {
            JobRunner.press(raised(home, clickable(find(module(home.getWindow().getDecorView(), card[0]), card[1]))));
            ContainerDetailFragment[] detail = new ContainerDetailFragment[1];
            JobRunner.waitFor("the collection of " + card[0], () -> (detail[0] = child(home.getCurrentFragment(), ContainerDetailFragment.class)) != null);
            back(home, detail[0]);
        }
    }

    @Test
    public void theTagModuleHeaderOpensAllTags() {
        HomeActivity home = spaceTab("13900000099", (store, owner) -> store.newTag(owner, "Kept 0", null));
        DalreNiaTagFragment list = openAll(home, "标签", DalreNiaTagFragment.class);
        JobRunner.waitFor("a tag in the list", () -> list.getView() != null && shown(list.getView()));
        back(home, list);
        // a tag of the module opens its notes; the space scrolled under its top bar, whose ground has faded in
        View tag = raised(home, clickable(find(module(home.getWindow().getDecorView(), "标签"), "Kept 0")));
        ImageView ground = child(home.getCurrentFragment(), SpaceFragment.class).getLayoutToolbarBinding().iconSecond;
        JobRunner.waitFor("the top bar's ground", () -> JobRunner.frame() && ground.isShown() && ground.getAlpha() == 1f
                && ground.getHeight() == ((View) ground.getParent()).getHeight());
        JobRunner.press(tag);
        JobRunner.waitFor("the tag's notes", () -> child(home.getCurrentFragment(), DalreNiaTagListFragment.class) != null);
    }

    @Test
    public void theAuthorModuleHeaderOpensAllAuthors() {
        HomeActivity home = spaceTab("13900000100", (store, owner) -> store.newNote(owner, "LINK", "SUPER_LINK", null).sourceWebsite =
                "Kept " + store.notesOf(owner, n -> !n.sourceWebsite.isEmpty()).size());
        PathfinderListFragment list = openAll(home, "作者", PathfinderListFragment.class);
        // the newest author first
        JobRunner.waitFor("an author in the list", () -> list.getView() != null && find(list.getView(), "Kept 10") != null);
        back(home, list);
        // an author's picture opens the author's notes
        JobRunner.press(raised(home, ((ViewGroup) find(module(home.getWindow().getDecorView(), "作者"), "Kept 10").getParent()).getChildAt(0)));
        AuthorDalreNiaFragment[] notes = new AuthorDalreNiaFragment[1];
        JobRunner.waitFor("the author's notes", () -> (notes[0] = child(home.getCurrentFragment(), AuthorDalreNiaFragment.class)) != null);
        // the author's name shows below the page's top bar
        View[] name = new View[1];
        JobRunner.waitFor("the author's name below the bar", () -> JobRunner.frame() && notes[0].getView() != null && (name[0] = find(notes[0].getView(), "Kept 10")) != null
                && ModuleJobTest.top(name[0]) >= ModuleJobTest.bottom(notes[0].getLayoutToolbarBinding().root));
    }

    /** Each note module (and the glance of highlights) opens its whole list from its header, and its first card opens the note. */
    @Test
    public void theNoteModulesOpenTheirListsAndTheirCardsTheNote() {
        HomeActivity home = spaceTab("13977000001", (store, owner) -> {
            Store.Note n = store.newNote(owner, "DOCUMENT", "SUPER_LINK", store.fixedContainer(owner, "STORAGE_BOX").id);
            n.title = "Kept " + (store.notesOf(owner, x -> "DOCUMENT".equals(x.noteType)).size() - 1);
            n.readCount = 1;
            Store.Note a = store.newNote(owner, "ANNOTATION", "SUPER_RICH_TEXT", n.containerId);
            a.sourceNoteId = n.id;
            a.title = n.title;
            write(a, n.title);
        });
        Store store = SharedServer.get().store;
        Store.Note kept10 = store.notesOf(store.userByPhone("13977000001").id, n -> "DOCUMENT".equals(n.noteType) && "Kept 10".equals(n.title)).get(0);
        for (String module : new String[] {"Top 10", "今日精选", "书籍", "热门", "十分钟读完", "一瞥"}) {
            DalreNiaListFragment list = openAll(home, module, DalreNiaListFragment.class);
            JobRunner.waitFor("a note in the list of " + module, () -> list.getView() != null && find(list.getView(), "Kept 10") != null);
            back(home, list);
            JobRunner.press(raised(home, clickable(find(module(home.getWindow().getDecorView(), module), "Kept 10"))));
            ReaderFragment[] reader = new ReaderFragment[1];
            JobRunner.waitFor("the note of " + module, () -> (reader[0] = child(home.getCurrentFragment(), ReaderFragment.class)) != null);
            assertEquals(kept10.id, reader[0].getNoteParams().noteId);
            JobRunner.press(((NoteDetailBinding) reader[0].binding).backButton);
            JobRunner.waitFor("the space again", () -> JobRunner.frame() && !reader[0].isAdded());
        }
    }

    /** A Top 10 link without an author or site shows the year it came out, also in the last days of December. */
    @Test
    public void aLinkWithoutAnAuthorShowsTheYearItCameOut() {
        long yearEnd = java.time.LocalDateTime.of(2024, 12, 30, 12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        HomeActivity home = spaceTab("13977000003", (store, owner) -> {
            Store.Note n = store.newNote(owner, "DOCUMENT", "SUPER_LINK", store.fixedContainer(owner, "STORAGE_BOX").id);
            n.title = "Year end";
            n.sourceWebsiteName = null;
            n.createTime = yearEnd;
        });
        View root = home.getWindow().getDecorView();
        JobRunner.waitFor("the link's year", () -> find(root, "  2024年") != null);
    }

    /** The quick entrances open the whole lists of the user's collections, tags and sites; the sites' list ends above the tab bar. */
    @Test
    public void theQuickEntrancesOpenTheWholeLists() {
        HomeActivity home = spaceTab("13977000002", (store, owner) -> {
            store.newContainer(owner, "Kept 0", "CUSTOM", null);
            store.newTag(owner, "Kept 0", null);
            store.newNote(owner, "LINK", "SUPER_LINK", null).sourceWebsite = "Kept " + store.notesOf(owner, n -> !n.sourceWebsite.isEmpty()).size();
        });
        back(home, openAll(home, "全部合集", DalreNiaFragment2.class));
        back(home, openAll(home, "全部标签", DalreNiaTagFragment.class));
        PathfinderListFragment sites = openAll(home, "全部来源", PathfinderListFragment.class);
        JobRunner.waitFor("a site in the list", () -> sites.getView() != null && find(sites.getView(), "Kept 10") != null);
        // dragged to its end, the list's footer shows above the tab bar
        RecyclerView rows = sites.getB().recyclerView;
        View[] end = new View[1];
        JobRunner.waitFor("the list's end", () -> {
            rows.scrollBy(0, rows.getHeight());
            return JobRunner.frame() && (end[0] = find(rows, "已经到底了")) != null && !rows.canScrollVertically(1);
        });
        assertTrue("the list's end text above the tab bar", ModuleJobTest.bottom(end[0]) <= ModuleJobTest.top(((SplitLayoutBinding) home.binding).bottomPanel));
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
        JobRunner.press(((SplitLayoutBinding) home.binding).contentPanel.getChildAt(2));
        return home;
    }

    /** Taps the module's header and returns the list that it opens over the space. */
    private static <T extends Fragment> T openAll(HomeActivity home, String module, Class<T> type) {
        View root = home.getWindow().getDecorView();
        View[] header = new View[1];
        JobRunner.waitFor("the module " + module, () -> (header[0] = find(root, module)) != null);
        JobRunner.press(raised(home, clickable(header[0])));
        Object[] list = new Object[1];
        JobRunner.waitFor("the list of " + module, () -> (list[0] = child(home.getCurrentFragment(), type)) != null);
        return type.cast(list[0]);
    }

    /** The view, its tab's page scrolled so that it clears the tab bar, as a user brings it up. */
    static View raised(HomeActivity home, View view) {
        int[] at = new int[2], bar = new int[2];
        view.getLocationInWindow(at);
        ((SplitLayoutBinding) home.binding).bottomPanel.getLocationInWindow(bar);
        View page = view;
        while (!(page instanceof ScrollView)) {
            page = (View) page.getParent();
        }
        page.scrollBy(0, Math.max(0, at[1] + view.getHeight() - bar[1]));
        return view;
    }

    /** The module of that title on the space: the container that the space adds it in, tagged with its id. */
    private static View module(View view, String title) {
        if (view.getTag() instanceof String && ((String) view.getTag()).matches("space-.+-.+") && find(view, title) != null) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = module(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Writes the highlight's text as the app does, through the server's own Gson (the test's is another copy). */
    private static void write(Store.Note highlight, String text) {
        try {
            Object json = Class.forName("com.google.gson.JsonParser", true, Store.class.getClassLoader()).getMethod("parseString", String.class)
                    .invoke(null, "[{\"type\":\"paragraph\",\"children\":[{\"text\":\"" + text + "\"}]}]");
            Store.Note.class.getField("cardContent").set(highlight, json.getClass().getMethod("getAsJsonArray").invoke(json));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user goes back from the screen that shows over the space: by its toolbar's back where it shows one, else the system's. */
    private static void back(HomeActivity home, Fragment shown) {
        if (shown instanceof BaseBindingFragment && ((BaseBindingFragment<?>) shown).getLayoutToolbarBinding() != null
                && JobRunner.frame() && ((BaseBindingFragment<?>) shown).getLayoutToolbarBinding().iconFirst.isShown()) {
            JobRunner.press(((BaseBindingFragment<?>) shown).getLayoutToolbarBinding().iconFirst);
        } else {
            home.getOnBackPressedDispatcher().onBackPressed();
        }
        JobRunner.waitFor("the space again", () -> JobRunner.frame() && !shown.isAdded());
    }

    private static boolean shown(View view) {
        return find(view, "Kept 0") != null;
    }
}
