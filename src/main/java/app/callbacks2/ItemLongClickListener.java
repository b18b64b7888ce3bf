/*
 * Routes long presses from several list rows and one fragment to their menus through a single
 * View.OnLongClickListener, where kind picks the branch and decides what owner is cast to. Most
 * branches read a bean field from the owner, throw UninitializedPropertyAccessException if the row
 * was never bound, and then hand the bean to a menu callback or fragment. The sub-source branch
 * builds its own dialog whose items run SubSourceActions. The fragment branch builds a cover
 * dialog around CoverImageLoader. The select-mode checks in kinds 2, 3 and 6 can return false and
 * leave the press unconsumed, and every other path returns true.
 */
package app.callbacks2;

import android.content.Context;
import android.view.View;

import app.annotation.action.SimpleTextNoteViewHolder;
import app.annotation.list.AnnotationItemViewHolder;
import app.annotation.list.AnnotationListItemHolder;
import app.base.AppContext;
import app.collection.ContainerViewHolder2;
import app.mailbox.ui.MailBoxViewHolder;
import app.shared.SharedFragment;
import app.tag.ui.TagViewHolder;

import com.norrenex.app.R;
import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.model.annotation.AnnotationListItemBean;
import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.model.sub.MailBoxBean;
import com.norrenex.app.model.sub.SubSourceItemBean;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.ui.common.content.ContainerItemViewHolder;
import com.norrenex.app.ui.common.content.ContainerViewHolder;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.ContentOptions;
import com.norrenex.app.utils.ext.ContextExtKt;

import app.dialog.DialogConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.DialogBuilder;

import java.util.ArrayList;

import reader.CoverImageLoader;
import reader.IndexHolder;

import app.image.ImageSource;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * The caller must pair kind with owner. Each kind casts owner to one fixed type, so a mismatch
     * fails with ClassCastException at the first long press, not at construction.
     */
    public final Object owner;
    public final int kind;

    public ItemLongClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind 1 has no case of its own, so it and any value not listed here fall to the default
        // mailbox branch.
        switch (this.kind) {
            case 0: {
                SubSourceViewHolder ming = (SubSourceViewHolder) owner;
                DialogBuilder dialog1 = new DialogConfig(5, false).builder();
                SubSourceItemBean bean = ming.bean;
                if (bean == null) {
                    // The helper always throws, so the throw null after it is never reached and
                    // only marks the end of the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                // An active source gets a warning item labelled R.string.xiajia that runs step 0.
                // An inactive one gets a plain R.string.shangjia item that runs step 1. The menu
                // therefore offers the action matching the bean's current state.
                if (bean.isActive()) {
                    DialogBuilder.addWarningItem(dialog1, R.drawable.ic_off_line, R.string.xiajia, new SubSourceActions(ming, 0), 12);
                } else {
                    DialogBuilder.addItem(dialog1, R.drawable.ic_off_line, R.string.shangjia, false, new SubSourceActions(ming, 1), 12);
                }
                // The dialog is shown through the holder's fragmentManager, so the holder needs
                // one before any press.
                dialog1.build().show(ming.fragmentManager);
                break;
            }
            case 2: {
                ContainerItemViewHolder itemHolder = (ContainerItemViewHolder) owner;
                ContentOptions itemOptions = itemHolder.options;
                boolean handled;
                // In select mode the press returns false so the framework keeps handling it.
                // Otherwise the item's context menu opens and the press is consumed.
                if (itemOptions.isSelectMode()) {
                    handled = false;
                } else {
                    itemOptions.showContextMenu(itemHolder.getItem());
                    handled = true;
                }
                return handled;
            }
            case 3: {
                ContainerViewHolder ming2 = (ContainerViewHolder) owner;
                ContentOptions contentOptions = ming2.options;
                boolean ming3;
                if (contentOptions.isSelectMode()) {
                    ming3 = false;
                } else {
                    ContentItem contentItem = ming2.item;
                    if (contentItem == null) {
                        // The error names "bean" even though the field checked is item.
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    contentOptions.showContextMenu(contentItem);
                    ming3 = true;
                }
                return ming3;
            }
            case 4: {
                AnnotationListItemHolder ming4 = (AnnotationListItemHolder) owner;
                // Kinds 4 and 5 end in the same Annotation1stListFragment.showItemMenu call. Kind
                // 4 reaches the fragment through getOptions(), and kind 5 reaches it through the
                // holder's fragment field.
                Annotation1stListFragment options = ming4.getOptions();
                AnnotationListItemBean listItemBean = ming4.bean;
                if (listItemBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                options.showItemMenu(listItemBean);
                break;
            }
            case 5: {
                AnnotationItemViewHolder ming5 = (AnnotationItemViewHolder) owner;
                Annotation1stListFragment fragment = ming5.fragment;
                AnnotationListItemBean itemBean = ming5.bean;
                if (itemBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                fragment.showItemMenu(itemBean);
                break;
            }
            case 6: {
                SimpleTextNoteViewHolder ming6 = (SimpleTextNoteViewHolder) owner;
                // isSelectMode is a function invoked on each press, so the current mode is read
                // live rather than from a value stored in the holder.
                boolean selectMode = ((Boolean) ming6.isSelectMode.invoke()).booleanValue();
                boolean ming7;
                if (selectMode) {
                    ming7 = false;
                } else {
                    Function1 showContextMenu = ming6.showContextMenu;
                    SimpleTextNoteDetailVO bean3 = ming6.bean;
                    if (bean3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    showContextMenu.invoke(bean3);
                    ming7 = true;
                }
                return ming7;
            }
            case 7: {
                SharedFragment ming8 = (SharedFragment) owner;
                ArrayList sharedItems = ming8.items;
                int size = sharedItems.size();
                int position = 0;
                // The loop body returns on its first pass, so only the first element of items
                // decides the dialog. An empty items list shows no dialog but still returns true.
                while (position < size) {
                    Object item = sharedItems.get(position);
                    position++;
                    int index = ((IndexHolder) item).index;
                    ImageSource callback = ming8.callback;
                    // checkNotNull throws NullPointerException if the fragment has no callback,
                    // before any vibration or dialog happens.
                    Intrinsics.checkNotNull(callback);
                    ContextExtKt.vibrate(AppContext.getAppContext(), 100L);
                    DialogBuilder dialog = new DialogConfig(5, false).builder();
                    // Each element is cast to IndexHolder. Index 0 and 1 pick CoverImageLoader
                    // modes 0 and 1, and any other value, such as 5 or -1, falls to mode 2. The
                    // item's icon and label are the same in all three branches.
                    if (index == 0) {
                        DialogBuilder.addItem(dialog, R.drawable.ic_cover_change, R.string.shuaxin, false, new CoverImageLoader(callback, 0), 12);
                    } else if (index == 1) {
                        DialogBuilder.addItem(dialog, R.drawable.ic_cover_change, R.string.shuaxin, false, new CoverImageLoader(callback, 1), 12);
                    } else {
                        DialogBuilder.addItem(dialog, R.drawable.ic_cover_change, R.string.shuaxin, false, new CoverImageLoader(callback, 2), 12);
                    }
                    DialogConfig config = dialog.build();
                    // requireContext throws IllegalStateException if the fragment is detached when
                    // the press arrives.
                    Context requireContext = ming8.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    config.showInContext(requireContext);
                    return true;
                }
                return true;
            }
            case 8: {
                // This class is written fully qualified because the imported ContainerViewHolder
                // used by kind 3 is a different class. This one supplies its bean through
                // getBean() with no uninitialized check.
                app.collection.ContainerViewHolder ming9 = (app.collection.ContainerViewHolder) owner;
                ming9.showContextMenu.invoke(ming9.getBean());
                break;
            }
            case 9: {
                ContainerViewHolder2 ming12 = (ContainerViewHolder2) owner;
                Function1 showContextMenu = ming12.showContextMenu;
                ContainerInfoVO containerInfo = ming12.containerInfo;
                if (containerInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                showContextMenu.invoke(containerInfo);
                break;
            }
            default: {
                // Mailbox rows pass their bean to contextMenuAction, and the press is consumed
                // through the final return.
                MailBoxViewHolder ming13 = (MailBoxViewHolder) owner;
                Function1 contextMenuAction = ming13.contextMenuAction;
                MailBoxBean mailBoxBean = ming13.bean;
                if (mailBoxBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                contextMenuAction.invoke(mailBoxBean);
                break;
            }
        }
        return true;
    }
}
