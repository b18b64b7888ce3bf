/*
 * Loads pages of a module's tags from SpaceApi.getTagModule with the module id and listOptions,
 * through the two fetch methods that the base list fragment calls. It takes its views from the
 * PageBinding made by ContentBindingInflater. moduleInfo must be set before the view is created;
 * it is saved with the instance state and read back from ScopeRegistry on recreation.
 * onViewCreated then builds listOptions, titles the header and wires the toolbar, and onTagClick
 * hands the module and the chosen tag to a new DalreNiaTagListFragment.
 */
package app.ui.space;

import app.api.SpaceApi;
import app.binding.ActionBarBinding;
import app.binding.MultiPanelCardBinding;
import app.binding.CardItemBinding;
import app.binding.PageBinding;
import app.callbacks.AppUtils;
import app.callbacks.DimenUtils;
import androidx.core.graphics.Insets;

import app.annotation.list.ClickActionHandler;
import app.model.RecordInfo;
import app.net.ApiHolder;
import app.reader.ActionClickListener3;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import androidx.core.view.WindowInsetsCompat;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.ScopeRegistry;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.space.SpaceContainerListOptions;
import com.norrenex.app.model.space.DalreNiaInfoVO;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.TextItemHolder;
import com.norrenex.app.ui.common.content.TitleHeaderItem;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;

/**
 * Paged list of one space module's tags, under a title header that takes the module's title.
 * Tapping a tag opens that tag's notes in a DalreNiaTagListFragment.
 */
public final class DalreNiaTagFragment extends BaseContentListFragment2 {
   /**
    * Created once per instance. onViewCreated swaps it into the restored list so that setTitle
    * changes the header the list actually holds.
    */
   public final TitleHeaderItem headerBean;
   public DalreNiaInfoVO moduleInfo;
   /**
    * A fresh default instance is made in every onViewCreated and never saved, so sort and filters
    * reset on recreation. While it is null, both fetch methods skip the request.
    */
   public SpaceContainerListOptions listOptions;

   public DalreNiaTagFragment() {
      super(ContentBindingInflater.INSTANCE);
      this.headerBean = new TitleHeaderItem(3);
   }

   @Override
   public final PagingDataVO fetchFirstPageDataImpl() {
      DalreNiaInfoVO moduleInfo = this.moduleInfo;
      if (moduleInfo == null) {
         return null;
      }
      SpaceContainerListOptions listOptions = this.listOptions;
      if (listOptions == null) {
         return null;
      }
      return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils
         .parseDataResponse(((SpaceApi) ApiHolder.api.create(SpaceApi.class)).getTagModule(moduleInfo.getId(),
            1, 10, listOptions.getFilterOperate(), listOptions.getFilterProperty(), listOptions.getFilterValue(),
               listOptions.getSort(), listOptions.getSortBy())),
         this.getActivity()
      );
   }

   @Override
   public final PagingDataVO fetchNextPageDataImpl(int i, int i2) {
      DalreNiaInfoVO moduleInfo = this.moduleInfo;
      if (moduleInfo == null) {
         return null;
      }
      SpaceContainerListOptions listOptions = this.listOptions;
      if (listOptions == null) {
         return null;
      }
      return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils
         .parseDataResponse(((SpaceApi) ApiHolder.api.create(SpaceApi.class)).getTagModule(moduleInfo.getId(),
            i, i2, listOptions.getFilterOperate(), listOptions.getFilterProperty(), listOptions.getFilterValue(),
               listOptions.getSort(), listOptions.getSortBy())),
         this.getActivity()
      );
   }

   @Override
   public final ContentItem getHeaderBean() {
      return this.headerBean;
   }

   @Override
   public final RecyclerView.ViewHolder createHeaderViewHolder(View view0) {
      return new TextItemHolder(view0);
   }

   @Override
   public final int getHeaderLayout() {
      return 2131558791; // layout:layout_module_header
   }

   @Override
   public final SwipeRefreshLayout getSrl() {
      // The binding's toolbar field supplies both list views: second is cast to SwipeRefreshLayout
      // here and first to RecyclerView in getRv, so a mismatched layout fails with a
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout0 = (SwipeRefreshLayout) ((PageBinding)this.getB()).toolbar.second;
      return swipeRefreshLayout0;
   }

   @Override
   public final RecyclerView getRv() {
      RecyclerView recyclerView0 = (RecyclerView) ((PageBinding)this.getB()).toolbar.first;
      return recyclerView0;
   }

   @Override
   public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
      return null;
   }

   @Override
   public final CardItemBinding getLayoutStateBinding() {
      CardItemBinding cardItemBinding0 = ((PageBinding)this.getB()).cardBinding;
      return cardItemBinding0;
   }

   @Override
   public final ActionBarBinding getLayoutToolbarBinding() {
      ActionBarBinding actionBarBinding0 = ((PageBinding)this.getB()).headerBinding;
      return actionBarBinding0;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
      Insets insets0 = windowInsets.getInsets(7);
      // Only the RecyclerView is padded. Top is the inset top plus a dimension resource, bottom is
      // the inset bottom plus getDp(50) rounded, and sides are zero. For example, a 24 px top
      // inset and a 56 px dimension give 80 px at the top. The insets go back unchanged.
      this.getRv().setPadding(0, insets0.top + this.getResources().getDimensionPixelSize(2131166074), 0, insets0.bottom + DimenUtils.roundToInt(this.getDp(50)));
      super.onApplyWindowInsets(view, windowInsets);
      return windowInsets;
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      super.onSaveInstanceState(bundle);
      // The name "moduleInfo" is read back in onViewCreated as the scope key with ":moduleInfo"
      // appended.
      this.safeSaveState("moduleInfo", this.moduleInfo);
   }

   @Override
   public final void onTagClick(ListTagVO listTagVO) {
      // Does nothing until a module is set. The new fragment receives the same moduleInfo object
      // and a CardTagVOV2 built from the tapped tag's id and name, and it is shown through
      // HomeHelper with false as the second argument.
      DalreNiaInfoVO moduleInfoVO = this.moduleInfo;
      if(moduleInfoVO == null) {
         return;
      }
      boolean pasteLinkPending = HomeActivity.pasteLinkPending;
      DalreNiaTagListFragment dalreNiaTagListFragment0 = new DalreNiaTagListFragment();
      CardTagVOV2 cardTagVOV20 = new CardTagVOV2(listTagVO.getId(), listTagVO.getName());
      dalreNiaTagListFragment0.moduleInfo = moduleInfoVO;
      dalreNiaTagListFragment0.tag = cardTagVOV20;
      HomeHelper.showFragment(dalreNiaTagListFragment0, false);
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      // Sets up the base class's empty-state record (a message, no url and an icon id) before
      // super.onViewCreated is called.
      RecordInfo recordInfo0 = this.getEmptyInfo();
      recordInfo0.label = this.getString(2131951806); // string:record_empty_message
      recordInfo0.url = null;
      recordInfo0.position = 2131231152; // non-drawable:record_icon_empty
      super.onViewCreated(view, bundle);
      boolean z = this.isFirstTimeCreate(bundle);
      TitleHeaderItem titleHeaderItem0 = this.headerBean;
      // Runs on recreation. A missing stored value leaves moduleInfo null, and then none of the
      // setup below runs.
      if(!z) {
         // restore the module kept by safeSaveState
         Object object = ScopeRegistry.scopes.get(AppUtils.concatStrings(this.getScopeKey(), ":moduleInfo"));
         DalreNiaInfoVO moduleInfoVO0 = object != null ? ((DalreNiaInfoVO)object) : null;
         this.moduleInfo = moduleInfoVO0;
         // swap the restored header item for this fragment's own one
         int v = -1;
         // v tracks the position, so only the first TitleHeaderItem in getData is replaced in
         // place.
         for(Object object0: this.getData()) {
            ++v;
            if(((ContentItem)object0) instanceof TitleHeaderItem) {
               if(v <= -1) {
                  break;
               }
               this.getData().set(v, titleHeaderItem0);
               break;
            }
         }
      }

      this.listOptions = new SpaceContainerListOptions();
      DalreNiaInfoVO moduleInfoVO1 = this.moduleInfo;
      if(moduleInfoVO1 != null) {
         titleHeaderItem0.setTitle(moduleInfoVO1.getTitle());
         ActionBarBinding actionBarBinding0 = ((PageBinding)this.getB()).headerBinding;
         UiHelpers.hide(actionBarBinding0.iconThird);
         UiHelpers.hide(actionBarBinding0.iconFourth);
         ClickActionHandler actionHandler0 = new ClickActionHandler(6, this);
         UiHelpers.setThrottledClickListener(actionBarBinding0.iconFirst, actionHandler0);
         UiHelpers.hide(actionBarBinding0.leftRow);
         ActionClickListener3 actionClickListener30 = new ActionClickListener3(25, this);
         actionBarBinding0.divider.setOnClickListener(actionClickListener30);
         // On recreation no request is made here, and the items already in getData stay.
         if(this.isFirstTimeCreate(bundle)) {
            this.fetchFirstPageData();
         }
      }
   }
}
