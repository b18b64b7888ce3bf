/*
 * Shows a caller-owned list of ContentItem rows in a RecyclerView, choosing each row's view type
 * from the item's ContainerItemType and the shared ContentOptions. The view type is handed
 * straight to ListUtils.inflateView, so every value getItemViewType returns must be inflatable,
 * and onCreateViewHolder maps that same value back to a holder class. Binding only casts the
 * holder to ContentItemBinder and passes it the item, so each holder built here must implement
 * that interface. The list is held by reference, so a caller that changes it must trigger a notify
 * call.
 */
package com.norrenex.app.ui.common.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.api.TagApi;

import app.reader.ClickActionHandler;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

import app.net.ApiHolder;

import java.util.ArrayList;

import app.annotation.list.ListUtils;

import app.binding.HomeBookCardBinding;
import app.binding.ItemContainerDetailBinding;

import app.ui.core.BottomViewHolder;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ContentAdapter extends Adapter {
   /**
    * The caller's own list, not a copy: clearItems empties it for the caller too, and any outside
    * change needs a notify call before rows are drawn again.
    */
   public final ArrayList data;

   /**
    * Not null-checked, unlike data and options, and handed unchanged to each ContainerViewHolder.
    */
   public final FragmentManager fragmentManager;

   /**
    * Read on every view-type lookup, so toggling compat mode takes effect only once refreshItems
    * or another notify call rebinds the rows.
    */
   public final ContentOptions options;

   public ContentAdapter(ArrayList data, ContentOptions options, FragmentManager fragmentManager) {
      super();
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(options, "options");
      this.data = data;
      this.options = options;
      this.fragmentManager = fragmentManager;
   }

   @Override
   public final int getItemCount() {
      return this.data.size();
   }

   @Override
   public final int getItemViewType(int position) {
      Object item = this.data.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      // The mapping relies on the declaration order of ContainerItemType's constants; reordering
      // them changes which holder each item gets, and an ordinal above 6 reaches the default and
      // throws.
      int ordinal = ((ContentItem) item).getContainerItemType().ordinal();
      ContentOptions options = this.options;
      switch (ordinal) {
         case 0:
            return 2131558760;
         case 1:
            // Compat mode folds ordinals 1 and 2 onto one shared type: ordinal 2 normally yields
            // 2131558759 and an AudioNoteViewHolder, but with compat mode on it yields 2131558756
            // and a CardViewHolder.
            if (options.isCompatMode()) {
               return 2131558756;
            }
            return 2131558758;
         case 2:
            if (options.isCompatMode()) {
               return 2131558756;
            }
            return 2131558759;
         case 3:
            return 2131558788;
         case 4:
            return 2131558789;
         case 5:
            // The header type comes from the options, so it must differ from the fixed values
            // here; onCreateViewHolder tests it before every fixed type except 2131558749.
            return options.getHeaderLayout();
         case 6:
            return 2131558749;
         default:
            throw sneakyThrow(new Exception("\u672a\u77e5\u7684contentDataItemType"));
      }
   }

   @Override
   public final void onBindViewHolder(ViewHolder holder, int position) {
      // Throws ClassCastException if the holder created for this view type does not implement
      // ContentItemBinder.
      ContentItemBinder binder = (ContentItemBinder) holder;
      Object item = this.data.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      binder.bind((ContentItem) item);
   }

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The view type is passed through as what to inflate, so inflation happens before the holder
      // class is chosen.
      View view = ListUtils.inflateView(parent, viewType, parent, false);
      if (viewType == 2131558749) {
         Intrinsics.checkNotNull(view);
         // The bottom row gets a click handler bound to this adapter and its view.
         ClickActionHandler handler = new ClickActionHandler(this, 6, view);
         return new BottomViewHolder(view, handler);
      }
      ContentOptions options = this.options;
      // Checked before the remaining fixed types, so a header value equal to one of them would
      // send that type to the header holder.
      if (viewType == options.getHeaderLayout()) {
         Intrinsics.checkNotNull(view);
         ViewHolder headerHolder = options.createHeaderViewHolder(view);
         Intrinsics.checkNotNull(headerHolder);
         return headerHolder;
      }
      if (viewType == 2131558788) {
         Intrinsics.checkNotNull(view);
         FragmentManager fragmentManager = this.fragmentManager;
         return new ContainerViewHolder(view, options, fragmentManager);
      }
      if (viewType == 2131558789) {
         Intrinsics.checkNotNull(view);
         // TagApi is fetched from ApiHolder each time a tag-tree holder is created.
         TagApi tagApi = (TagApi) ApiHolder.INSTANCE.getApi(TagApi.class);
         return new TagTreeHolder(view, tagApi, options);
      }
      if (viewType == 2131558758) {
         Intrinsics.checkNotNull(view);
         NoteCardViewHolder noteHolder = new NoteCardViewHolder(view, options);
         // The binding is set after construction, so the holder's constructor cannot rely on it.
         noteHolder.binding = HomeBookCardBinding.bind(view);
         return noteHolder;
      }
      if (viewType == 2131558759) {
         Intrinsics.checkNotNull(view);
         return new AudioNoteViewHolder(view, options);
      }
      if (viewType == 2131558756) {
         Intrinsics.checkNotNull(view);
         CardViewHolder cardHolder = new CardViewHolder(view, options);
         // Id of the first required child view that could not be found.
         int missingId = 2131362008;
         // Each lookup sets missingId first, so when a lookup returns null the exception names
         // that view; all eleven lookups must succeed.
         ConstraintLayout contentLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(view, 2131362008);
         if (contentLayout != null) {
            missingId = 2131362116;
            CardView cardView = (CardView) UiHelpers.findViewByIdRecursive(view, 2131362116);
            if (cardView != null) {
               missingId = 2131362161;
               View dividerView = UiHelpers.findViewByIdRecursive(view, 2131362161);
               if (dividerView != null) {
                  missingId = 2131362421;
                  ImageView coverImage = (ImageView) UiHelpers.findViewByIdRecursive(view, 2131362421);
                  if (coverImage != null) {
                     missingId = 2131362515;
                     ImageView iconImage = (ImageView) UiHelpers.findViewByIdRecursive(view, 2131362515);
                     if (iconImage != null) {
                        missingId = 2131362617;
                        // This child is only checked for presence; it is not passed to the
                        // binding.
                        if ((LinearLayout) UiHelpers.findViewByIdRecursive(view, 2131362617) != null) {
                           missingId = 2131363074;
                           TextView titleText = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363074);
                           if (titleText != null) {
                              missingId = 2131363092;
                              TextView subtitleText = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363092);
                              if (subtitleText != null) {
                                 missingId = 2131363155;
                                 TextView countText = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363155);
                                 if (countText != null) {
                                    missingId = 2131363226;
                                    TextView tagText = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363226);
                                    if (tagText != null) {
                                       missingId = 2131363238;
                                       TextView timeText = (TextView) UiHelpers.findViewByIdRecursive(view, 2131363238);
                                       if (timeText != null) {
                                          // The inflated root itself must be a FrameLayout, or
                                          // this cast throws.
                                          FrameLayout rootLayout = (FrameLayout) view;
                                          cardHolder.binding = new ItemContainerDetailBinding(rootLayout, contentLayout, cardView, dividerView, coverImage, iconImage, titleText, subtitleText, countText, tagText, timeText);
                                          return cardHolder;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // getResourceName turns missingId into its resource name for the message, and throws
         // instead if the resources do not know that id.
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }
      // Any view type not matched above ends here and throws; 2131558760 is the only known type
      // left.
      if (viewType != 2131558760) {
         throw sneakyThrow(new Exception("\u4e0d\u652f\u6301\u7684\u5361\u7247\u7c7b\u578b"));
      }
      Intrinsics.checkNotNull(view);
      return new HeaderViewHolder(view);
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /** Empties the list and redraws it, as before a fresh first page. */
   public final void clearItems() {
      this.data.clear();
      notifyDataSetChanged();
   }

   /** Rebinds every row, as after a change of the list's display options (compact mode). */
   public final void refreshItems() {
      notifyDataSetChanged();
   }
}
