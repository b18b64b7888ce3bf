/*
 * Binds one container-detail list row. The constructor finds every child view by ID, wraps them in
 * an ItemContainerDetailBinding, and keeps the three tab bindings in a list. bind() stores the
 * ContainerDetailVO in containerBean and fills the views from it: title, count, cover, update
 * text, up to three tabs, the updater's avatar or initial, and a strip of filter badges.
 * hasNoFilters() reads containerBean, so it only works after bind has run. Clicks go to
 * DeferredClickAction, ActionClickHandler and ClickActionHandler objects, each built with this
 * holder.
 */
package app.container.detail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.ItemContainerDetailBinding;
import app.binding.MaterialItemBinding;
import app.binding.RecyclerRefreshBinding;
import app.home.cardselect.ActionClickHandler;
import app.home.image.ThemeColors;
import app.image.ImageLoader;
import app.reader.ClickActionHandler;
import app.ui.util.UiHelpers;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.model.common.content.ContentTabType;
import com.norrenex.app.model.container.detail.ContainerDetailVO;
import com.norrenex.app.model.container.detail.TabBean;
import com.norrenex.app.model.list_option.CardType;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.ContentItemBinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Implements ContentItemBinder, so bind receives a general ContentItem and casts it to
 * ContainerDetailVO itself.
 */
public final class ContainerDetailHolder extends ViewHolder implements ContentItemBinder {
   public final ItemContainerDetailBinding binding;
   public final ContainerDetailFragment listener;
   public final ListActionCallback callback;
   /**
    * Holds tbExplore, tbCommunity and tbFeeds in that order, so bind can reach tab slot i with
    * get(i); its three entries fix the tab loop bound.
    */
   public final ArrayList tabBindings;
   /**
    * Null until the first bind; replaced on every bind after that, so it always refers to the bean
    * currently shown.
    */
   public ContainerDetailVO containerBean;

   public ContainerDetailHolder(View itemView, ContainerDetailFragment fragment, ListActionCallback callback) {
      super(itemView);
      this.listener = fragment;
      this.callback = callback;
      // missingId is set to each ID just before that ID is looked up. When any lookup returns
      // null, the nesting falls through to the throw at the end with the ID that failed.
      int missingId = 2131362017;
      // Each lookup is nested inside the previous one's null check. Only when all thirteen views
      // are found does the code reach the return that builds the binding.
      View view = UiHelpers.findViewByIdRecursive(itemView, 2131362017);
      if (view != null) {
         CardView container = (CardView) view;
         missingId = 2131362102;
         view = UiHelpers.findViewByIdRecursive(itemView, 2131362102);
         if (view != null) {
            missingId = 2131362108;
            view = UiHelpers.findViewByIdRecursive(itemView, 2131362108);
            if (view != null) {
               MaterialCardView cardView = (MaterialCardView) view;
               missingId = 2131362433;
               view = UiHelpers.findViewByIdRecursive(itemView, 2131362433);
               if (view != null) {
                  ImageView coverImage = (ImageView) view;
                  missingId = 2131362456;
                  view = UiHelpers.findViewByIdRecursive(itemView, 2131362456);
                  if (view != null) {
                     ImageView avatarImage = (ImageView) view;
                     missingId = 2131362617;
                     view = UiHelpers.findViewByIdRecursive(itemView, 2131362617);
                     if (view != null) {
                        LinearLayout filterContainer = (LinearLayout) view;
                        missingId = 2131362748;
                        view = UiHelpers.findViewByIdRecursive(itemView, 2131362748);
                        if (view != null) {
                           MaterialItemBinding tbExplore = MaterialItemBinding.bind(view);
                           missingId = 2131362749;
                           view = UiHelpers.findViewByIdRecursive(itemView, 2131362749);
                           if (view != null) {
                              MaterialItemBinding tbCommunity = MaterialItemBinding.bind(view);
                              missingId = 2131362750;
                              view = UiHelpers.findViewByIdRecursive(itemView, 2131362750);
                              if (view != null) {
                                 MaterialItemBinding tbFeeds = MaterialItemBinding.bind(view);
                                 missingId = 2131362771;
                                 view = UiHelpers.findViewByIdRecursive(itemView, 2131362771);
                                 if (view != null) {
                                    HorizontalScrollView scrollView = (HorizontalScrollView) view;
                                    missingId = 2131363065;
                                    view = UiHelpers.findViewByIdRecursive(itemView, 2131363065);
                                    if (view != null) {
                                       TextView titleText = (TextView) view;
                                       missingId = 2131363092;
                                       view = UiHelpers.findViewByIdRecursive(itemView, 2131363092);
                                       if (view != null) {
                                          TextView contentCountText = (TextView) view;
                                          missingId = 2131363096;
                                          view = UiHelpers.findViewByIdRecursive(itemView, 2131363096);
                                          if (view != null) {
                                             TextView avatarInitial = (TextView) view;
                                             missingId = 2131363238;
                                             view = UiHelpers.findViewByIdRecursive(itemView, 2131363238);
                                             if (view != null) {
                                                TextView updatedText = (TextView) view;
                                                // The root itemView is cast to LinearLayout here, so
                                                // a row layout whose root is some other view type
                                                // fails with ClassCastException.
                                                ItemContainerDetailBinding binding = new ItemContainerDetailBinding((LinearLayout)itemView, container, cardView, coverImage, avatarImage, filterContainer, tbExplore, tbCommunity, tbFeeds, scrollView, titleText, contentCountText, avatarInitial, updatedText);
                                                this.binding = binding;
                                                // The order of this list decides which tab from the
                                                // bean each binding shows: tab list index 0 goes to
                                                // tbExplore, 1 to tbCommunity, 2 to tbFeeds.
                                                this.tabBindings = CollectionsKt.arrayListOf(new MaterialItemBinding[]{tbExplore, tbCommunity, tbFeeds});
                                                return;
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
            }
         }
      }

      // Reached only when a lookup failed. The resource name of the failing ID goes into the
      // exception message so the missing view is named.
      String resourceName = itemView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void bind(ContentItem bean) {
      // Any ContentItem that is not a ContainerDetailVO throws ClassCastException here. The bean
      // is kept so that hasNoFilters and the click handlers can read it later.
      ContainerDetailVO vo = this.containerBean = (ContainerDetailVO)bean;
      ItemContainerDetailBinding binding = this.binding;
      TextView titleText = binding.titleText;
      View tabsContainer = binding.tabsContainer;
      ImageView avatarImage = binding.avatarImage;
      ViewGroup filterContainer = (LinearLayout) binding.filterContainer;
      TextView avatarInitial = binding.avatarInitial;
      View root = (LinearLayout) binding.rootView;
      titleText.setText(vo.getTitle());
      TextView contentCountText = binding.contentCountText;
      Context context = contentCountText.getContext();
      // The count is formatted through a string resource that takes one integer argument.
      contentCountText.setText(context.getString(2131951742, new Object[]{Integer.valueOf(this.containerBean.getContentCount())}));
      // mainColor is reused below for the card's outline shadow and for the background of the
      // updater's initial.
      int mainColor = ThemeColors.parseColorOrWhite(this.containerBean.getMainColor());
      ((MaterialCardView)binding.outlineCard).setOutlineSpotShadowColor(mainColor);
      ImageLoader.load(binding.coverImage, this.containerBean.getCoverImg(), 6);
      // The update text is a fixed prefix followed by getUpdateTime formatted with the pattern
      // "yyyy/M/d".
      binding.updatedText.setText("更新于 ".concat(ImageLoader.formatDate(this.containerBean.getUpdateTime(), "yyyy/M/d")));
      ColorStateList tabTintSelected = ColorStateList.valueOf(mainColor);
      Collection tabList = (Collection)this.containerBean.getTabList();
      // A null or empty tab list hides the whole tabs container, and the three slots are not
      // touched.
      if (tabList != null && !tabList.isEmpty()) {
         tabsContainer.setVisibility(View.VISIBLE);

         // The loop always visits all three slots, whatever the list length. With two tabs, slots
         // 0 and 1 are shown and slot 2 is set to GONE. A fourth tab or more is never shown.
         for(int i = 0; i < 3; ++i) {
            ArrayList<TabBean> tabs = this.containerBean.getTabList();
            TabBean tab;
            if (tabs != null) {
               // getOrNull returns null when i is past the end of the list, and the slot is then
               // hidden below.
               tab = (TabBean)CollectionsKt.getOrNull(tabs, i);
            } else {
               tab = null;
            }

            MaterialItemBinding tabBinding = (MaterialItemBinding)this.tabBindings.get(i);
            ImageView tabIcon = tabBinding.imageView;
            TextView tabLabel = tabBinding.titleText;
            MaterialCardView tabContent = tabBinding.cardView;
            // An empty slot must be hidden explicitly: a recycled holder may still show a tab from
            // the bean it displayed before.
            if (tab == null) {
               tabBinding.frameRoot.setVisibility(View.GONE);
            } else {
               tabBinding.frameRoot.setVisibility(View.VISIBLE);
               tabLabel.setText(tab.getTitle());
               ContentTabType tabType = tab.getTabType();
               // A tab without a tab type throws here instead of reaching getImgId.
               Intrinsics.checkNotNull(tabType);
               tabIcon.setImageResource(tabType.getImgId());
               // Each tab's click is throttled and handed, with this holder and the tab, to a
               // DeferredClickAction of mode 0.
               UiHelpers.setThrottledClickListener(tabBinding.contentRow, new DeferredClickAction(this, 0, tab));
               // Both branches set the icon tint, text color, card background and elevation. This
               // way a recycled slot never keeps the selection styling of an earlier bind.
               if (tab.isSelect()) {
                  ColorStateList tint = ColorStateList.valueOf(root.getResources().getColor(2131100565, null));
                  tabIcon.setImageTintList(tint);
                  tabLabel.setTextColor(tint);
                  tabContent.setCardBackgroundColor(root.getResources().getColor(2131099814, null));
                  tabContent.setCardElevation((float)tabContent.getResources().getDimensionPixelSize(2131165283));
               } else {
                  ColorStateList tintNormal = ColorStateList.valueOf(root.getResources().getColor(2131100566, null));
                  tabIcon.setImageTintList(tintNormal);
                  tabLabel.setTextColor(tintNormal);
                  // Color 0 is fully transparent ARGB, so an unselected tab shows no card fill.
                  tabContent.setCardBackgroundColor(0);
                  tabContent.setCardElevation(0.0F);
               }
            }
         }
      } else {
         tabsContainer.setVisibility(View.GONE);
      }

      String updaterAvatarUrl = this.containerBean.getUpdaterAvatarUrl();
      // A null or blank avatar URL falls back to the text initial tinted with mainColor. Otherwise
      // the image is loaded and the initial is hidden.
      if (updaterAvatarUrl != null && !StringsKt.isBlank(updaterAvatarUrl)) {
         avatarImage.setVisibility(View.VISIBLE);
         avatarInitial.setVisibility(View.GONE);
         ImageLoader.load(avatarImage, this.containerBean.getUpdaterAvatarUrl(), 6);
      } else {
         avatarImage.setVisibility(View.GONE);
         avatarInitial.setVisibility(View.VISIBLE);
         avatarInitial.setBackgroundColor(mainColor);
         String updaterName = this.containerBean.getUpdaterName();
         // Shows the first character of the updater name, for example "A" for "Alice". A null or
         // empty name sets null text.
         avatarInitial.setText(updaterName != null && !updaterName.isEmpty() ? String.valueOf(updaterName.charAt(0)) : null);
      }

      ((HorizontalScrollView)binding.scrollView).setVisibility(!this.hasNoFilters() ? View.VISIBLE : View.GONE);
      // Old badges are removed before new ones are added. Without this, rebinding a recycled row
      // would pile up badges from earlier beans.
      filterContainer.removeAllViews();
      // Badges are added in a fixed order: the unread badge if its flag is set, then one per card
      // type, then one per filter tag, each in iteration order.
      if (!this.hasNoFilters()) {
         // getGetFilterUnread returns a function, which is invoked here and its result cast to
         // Boolean. It is also invoked again inside hasNoFilters.
         if ((Boolean)this.containerBean.getGetFilterUnread().invoke()) {
            RecyclerRefreshBinding unreadBadge = RecyclerRefreshBinding.inflate(LayoutInflater.from(root.getContext()), filterContainer);
            ((TextView)unreadBadge.secondView).setText("未读");
            // The unread badge's click goes to a ClickActionHandler of mode 29, which receives
            // this holder and the badge binding.
            UiHelpers.setClickListener((ImageView)unreadBadge.firstView, new ClickActionHandler(this, 29, unreadBadge));
         }

         Iterator<CardType> cardTypes = this.containerBean.getCardTypes().iterator();

         while(cardTypes.hasNext()) {
            CardType type = cardTypes.next();
            RecyclerRefreshBinding badge = RecyclerRefreshBinding.inflate(LayoutInflater.from(root.getContext()), filterContainer);
            ((TextView)badge.secondView).setText(type.getDisplayName());
            // Card-type badges use ActionClickHandler mode 6 with the CardType. Tag badges below
            // use mode 7 with the tag, so the mode number tells the two kinds apart.
            UiHelpers.setThrottledClickListener((ImageView)badge.firstView, new ActionClickHandler(this, badge, type, 6));
         }

         Iterator<CardTagVOV2> filterTags = this.containerBean.getFilterTags().iterator();

         while(filterTags.hasNext()) {
            CardTagVOV2 tag = filterTags.next();
            RecyclerRefreshBinding badge = RecyclerRefreshBinding.inflate(LayoutInflater.from(root.getContext()), filterContainer);
            ((TextView)badge.secondView).setText("#" + tag.getName());
            UiHelpers.setThrottledClickListener((ImageView)badge.firstView, new ActionClickHandler(this, badge, tag, 7));
         }
      }
   }

   /**
    * Returns true only when there are no filter tags, no card types and the unread flag is false.
    * If any one of them is present, the badge strip is shown. containerBean must already be set by
    * bind, because it is read without a null check.
    */
   public final boolean hasNoFilters() {
      if (this.containerBean.getFilterTags().isEmpty()) {
         if (this.containerBean.getCardTypes().isEmpty()) {
            if (!(Boolean)this.containerBean.getGetFilterUnread().invoke()) {
               return true;
            }
         }
      }

      return false;
   }
}
