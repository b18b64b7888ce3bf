/*
 * Static slots shared across the process for fragment and dialog instances, plus one listener
 * list. Go by each slot's declared type rather than its name; cacheManager, for example, holds an
 * IntegrationListFragment. Every object slot stays null until some code stores an instance in it.
 */
package app.home.image;

import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;

import app.notion.bind.NotionBindDialogFragment;
import app.obsidian.ObsidianBindFragment;
import app.integration.IntegrationListFragment;
import app.collection.ContainerListFragment;
import app.container.ContainerEditDialog;
import app.note.ui.EditNoteInfoFragment;
import app.dialog2.SelectionDialog;
import app.mailbox.ui.MailBoxListFragment;

import java.util.ArrayList;

public abstract class AppServices {
    public static Annotation1stListFragment annotationFragment;
    public static IntegrationListFragment cacheManager;
    public static MailBoxListFragment cloudManager;
    public static NotionBindDialogFragment dataStore;
    public static ContainerEditDialog lockManager;
    public static SelectionDialog pdfManager;
    public static EditNoteInfoFragment pageManager;
    /**
     * The field is final, so this one list is shared for the life of the class; its raw type
     * accepts any element, and 5 is only the starting capacity.
     */
    public static final ArrayList listeners = new ArrayList(5);
    public static ObsidianBindFragment syncManager = null;
    public static ContainerListFragment userManager = null;
}
