package com.norrenex.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.canhub.cropper.CropImageView;
import com.norrenex.app.ui.crop.CropActivity;
import com.norrenex.app.ui.favorite.FavoriteListFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.binding.FragmentNoteDetailBinding;
import app.note.ui.EditNoteInfoFragment;
import app.navigation.DeepLinkRouter;
import stub.server.SharedServer;
import stub.server.Store;
import ui.binding.ImageViewBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cropping: a picture picked for a note's cover is cropped on the crop screen and shown as the new cover. */
@RunWith(JobRunner.class)
@Config(shadows = CropJobTest.NoGraphicsDriver.class)
public class CropJobTest extends JobTestBase {
    /**
     * The cropper sizes a picture by the largest texture that EGL reports, and falls back to 2048 when
     * the query throws. Robolectric never loads javax.* into its sandbox, so EGL comes from the plain
     * class path, where the class init of its native EGLImpl throws an Error that the cropper's catch
     * of Exception misses. This answers the cropper's own fallback in place of that query.
     */
    @Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
    public static class NoGraphicsDriver {
        @Implementation
        protected int getMaxTextureSize() {
            return 2048;
        }
    }

    @Test
    public void aPickedPictureIsCroppedIntoTheNotesCover() throws Exception {
        String phone = "13900000092";
        homeController = PhoneLogin.home(phone);
        HomeActivity home = homeController.get();
        Store store = SharedServer.get().store;
        Store.Note note = store.newNote(store.userByPhone(phone).id, "LINK", "SUPER_LINK", null);
        note.title = "潮汐手册";
        note.favorite = true;

        // the favourites list's long press offers the note's info, whose picture button picks a cover
        DeepLinkRouter.navigate("nl://read/favorite");
        FavoriteListFragment list = SettingsJobTest.top(home, FavoriteListFragment.class);
        JobRunner.waitFor("the favourite row", () -> list.getView() != null && ImportJobTest.texts(list.getRv()).contains("潮汐手册"));
        TagJobTest.longPress(TagJobTest.rowOf(list.getRv(), "潮汐手册"));
        ImportJobTest.click(ImportJobTest.menuItem(home, R.string.read_edit_info));
        EditNoteInfoFragment info = ImportJobTest.dialog(home, EditNoteInfoFragment.class);
        FragmentNoteDetailBinding form = (FragmentNoteDetailBinding) info.binding;
        JobRunner.press(form.tagButton);

        File picture = new File(home.getCacheDir(), "cover.png");
        Bitmap drawn = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent next = JobRunner.nextScreen(home);
        assertEquals(CropActivity.class.getName(), next.getComponent().getClassName());

        CropActivity crop = Robolectric.buildActivity(CropActivity.class, next).setup().get();
        ImageViewBinding screen = (ImageViewBinding) crop.binding;
        CropImageView cropper = (CropImageView) screen.first;
        JobRunner.waitFor("the picture on the crop screen", () -> JobRunner.frame() && cropper.getImageUri() != null);
        JobRunner.press(screen.third);

        assertTrue(crop.isFinishing());
        assertEquals(300, info.newImage.getWidth());
        assertEquals(View.VISIBLE, form.coverContainer.getVisibility());
    }
}
