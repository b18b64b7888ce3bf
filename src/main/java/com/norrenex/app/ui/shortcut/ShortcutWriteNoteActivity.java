/*
 * On redirect, opens EditContentActivity for a new empty text note, passing the empty params as a
 * JSON extra under "inputNoteParams" and "inputIsNote" as true. The editor is started from the
 * HomeActivity instance rather than from this activity, and nothing opens when that instance is
 * null.
 */
package com.norrenex.app.ui.shortcut;

import android.content.Context;
import android.content.Intent;

import app.note.edit.TextNoteParamsFactory;

import app.util.ActivityUtils;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.ui.edit_content.EditContentActivity;

import launch.RedirectActivity;

public final class ShortcutWriteNoteActivity extends RedirectActivity {
    @Override
    public final void onRedirect() {
        final Context instance = HomeActivity.instance;
        if (instance != null) {
            Intent intent = new Intent(instance, EditContentActivity.class);
            TextNoteParams.Companion.getClass();
            final TextNoteParams empty = TextNoteParamsFactory.createEmpty();
            ActivityUtils.putJsonExtra(intent, "inputNoteParams", empty);
            intent.putExtra("inputIsNote", true);
            instance.startActivity(intent);
        }
    }
}
