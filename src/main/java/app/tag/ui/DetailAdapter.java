/*
 * A RecyclerView adapter that shows one list of BottomItem rows in one of three modes (0, 1 or 2),
 * fixed by which constructor built it. getItemViewType turns each row's DataItemType into an int,
 * and onCreateViewHolder uses that int twice: it passes it to ListUtils.inflateView and uses it to
 * pick the holder class. The two methods must therefore agree on every value. The untyped fields
 * hold the callbacks each mode's holders need, and onCreateViewHolder casts them back when it
 * builds a holder. A row type that a mode does not list throws, and checked exceptions leave
 * through sneakyThrow without being wrapped.
 */
package app.tag.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.annotation.action.AnnotationListActions;
import app.annotation.action.AnnotationListClickAction;
import app.annotation.action.BeanViewHolder;
import app.annotation.action.SimpleTextNoteViewHolder;
import app.annotation.list.ListUtils;
import app.api.IntegrationService;
import app.api.TagApi;
import app.integration.IntegrationViewHolder;
import app.integration.NoteHolder;
import app.integration.RefreshCallback;
import app.net.ApiHolder;
import app.note.ItemViewHolder;
import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;
import app.ui.core.DataItemType;

import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.ui.common.content.HeaderViewHolder;
import com.norrenex.app.ui.common.content.TextItemHolder;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class DetailAdapter extends RecyclerView.Adapter {

     /**
      * Rows in display order. Every mode casts each element to BottomItem, and mode 0 further
      * casts its ordinal-14 rows to ListTagVO.
      */
     public final ArrayList items;

     /**
      * Mode 0: the first TagListActions; mode 1: the IntegrationService; mode 2: the second
      * AnnotationListClickAction.
      */
     public final Object handler;

     /**
      * Mode 0: the ItemTouchHelper given to each TagViewHolder; mode 1: the FragmentManager; mode
      * 2: the first AnnotationListClickAction.
      */
     public final Object owner;

     /**
      * Mode 0: the second TagListActions; mode 1: the first RefreshCallback, given to
      * IntegrationViewHolder; mode 2: the first AnnotationListActions.
      */
     public final kotlin.Function action;

     /**
      * Mode 0: the third TagListActions; mode 1: the second RefreshCallback, given to NoteHolder;
      * mode 2: the third AnnotationListClickAction.
      */
     public final Function1 callback;

     /**
      * Mode 0: a TagApi obtained from ApiHolder.api.create; mode 1: the third RefreshCallback;
      * mode 2: the second AnnotationListActions.
      */
     public final Object extra;

     // selects which of the three lists this adapter serves; the meaning of the other fields depends on it
     public final int viewType;

     /**
      * Mode 0 constructor. The three TagListActions go into handler, action and callback in that
      * order, which is the order TagViewHolder receives them.
      */
     public DetailAdapter(ArrayList items, ItemTouchHelper touchHelper, FragmentManager fragmentManager, TagListActions firstSource, TagListActions secondSource, TagListActions thirdSource) {
          super();
          viewType = 0;
          this.items = items;
          this.owner = touchHelper;
          this.handler = firstSource;
          this.action = secondSource;
          this.callback = thirdSource;
          this.extra = (TagApi) ApiHolder.api.create( TagApi.class );
     }


     /**
      * Mode 2 constructor. Its five callbacks are spread over owner, handler, action, callback and
      * extra so that BeanViewHolder and SimpleTextNoteViewHolder can get them back by cast.
      */
     public DetailAdapter(ArrayList items, AnnotationListClickAction  annotationListClickAction, AnnotationListClickAction clickAction2, AnnotationListActions annotationListActions, AnnotationListClickAction clickAction3, AnnotationListActions annotationListActions2 ) {

          super();
          viewType = 2;
          this.items = items;
          this.owner = annotationListClickAction;
          this.handler = clickAction2;
          this.action = annotationListActions;
          this.callback =  clickAction3;
          this.extra = annotationListActions2;
     }




     /**
      * Mode 1 constructor. Each RefreshCallback goes to its own field, so swapping arguments
      * changes which holder gets which callback.
      */
     public DetailAdapter(ArrayList data, FragmentManager fragmentManager, IntegrationService api, RefreshCallback refresh, RefreshCallback noteRefresh  , RefreshCallback refreshCallback ) {
          super();
          viewType = 1;
          this.items = data;

          this.owner  = fragmentManager;
          this.handler = api;
          this.action = refresh;
          this.callback = noteRefresh ;

          this.extra = refreshCallback;
     }






     /**
      * Every mode returns the full size of items, so no element is hidden or added.
      */
     @Override
     public final int getItemCount()  {

          switch (viewType) {
               case 1:
                    return items.size();


               case 0:
                 return   items.size();

               default:
                    return this.items.size();

          }

     }



     /**
      * Modes 0 and 1 switch on DataItemType ordinals written as literals, so reordering or
      * inserting enum constants silently changes the mapping. Mode 2 compares constants directly
      * and is not affected.
      */
     @Override
     public final int getItemViewType(int position)  {

          try {
               int type = 0;
                switch (viewType) {
                    case 1:
                         // ordinals of DataItemType
                         switch (((BottomItem) items.get(position)).getDataItemType().ordinal()) {
                              // For example, in mode 1 a row with ordinal 16 gets 2131558754, and
                              // onCreateViewHolder then builds a NoteHolder for it.
                              case 10:
                                   type =2131558763;
                                   break;
                              case 16:
                                   type =2131558754;
                                   break;
                              case 15:
                                   type =2131558612;
                                   break;
                              case 7:
                                   type =2131558613;
                                   break;
                              case 17:
                                   type =2131558614;
                                   break;
                              default:
                                   throw new Exception("IVA new sub list not supported.");
                         }
                         break;

                    // Mode 0 accepts only ordinals 14, 3 and 7, matching the three holders built
                    // in its onCreateViewHolder branch.
                    case 0:



                         switch (((BottomItem) items.get(position)).getDataItemType().ordinal()) {
                              case 14:
                                   type =2131558789;
                                   break;
                              case 3:
                                   type =2131558761;
                                   break;

                              case 7:
                                   type =2131558791;
                                   break;


                              default:
                                   throw new Exception("不支持 TLIVA");
                         }
                         break;



                    // Reached for mode 2 and for any viewType other than 0 or 1. Only Header and
                    // SimpleTextNoteDetail rows are accepted.
                    default:

                         if (((BottomItem) items.get(position)).getDataItemType() == DataItemType.Header) {
                              type =2131558605;
                         } else if (((BottomItem) items.get(position)).getDataItemType() == DataItemType.SimpleTextNoteDetail) {
                              type =2131558759;
                         } else {
                              throw new Exception("a2lva getItemViewType");
                         }
                }

               return type;

          } catch (Exception th) {
               // The Exception from an unsupported row is rethrown as it is, not wrapped.
               throw DetailAdapter.<RuntimeException>sneakyThrow(th);
          }
     }


     /**
      * Modes 1 and 2 require every holder they create to implement BottomItemBinder. Mode 0
      * dispatches on the row's ordinal again, so its holder classes must match what
      * getItemViewType chose.
      */
     @Override
     public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

          try {

               switch (viewType) {


                    case 1:
                         BottomItemBinder bottomItemBinder = (BottomItemBinder) holder;

                         bottomItemBinder.bindItem( (BottomItem) items.get( position ) );
                          break;
                    case 0:

                         BottomItem item = (BottomItem) items.get( position );
                         switch ( item.getDataItemType().ordinal() ) {
                              case 3:
                                   // header rows need no binding
                                   break;

                              case 7:
                                   TextItemHolder textItemHolder = (TextItemHolder) holder;

                                   textItemHolder.bindItem( item );
                                   break;


                              // Rows of this type must be ListTagVO instances, or the cast fails.
                              case 14:
                                   TagViewHolder tagViewHolder = (TagViewHolder) holder;

                                   tagViewHolder.bind( (ListTagVO) item );
                                   break;
                              default:
                                   throw new Exception("不支持 CollectionListItemViewAdapter");
                         }
                         break;

                    default:
                         BottomItemBinder vh = (BottomItemBinder) holder;

                         vh.bindItem( (BottomItem) items.get( position) );

                         break;

               }
          } catch (Exception th) {
               throw DetailAdapter.<RuntimeException>sneakyThrow(th);
          }
     }


     @Override

     public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {


          try {

               // The value from getItemViewType serves as the inflation argument and then selects
               // the holder below.
               View inflateView = ListUtils.inflateView( parent, itemType, parent, false );

               switch (viewType) {
                    case 1:

                         switch (itemType) {
                              // NoteHolder gets owner as its FragmentManager and callback as its
                              // RefreshCallback.
                              case 2131558754:

                                   return    new   NoteHolder( inflateView, (FragmentManager) this.owner,    (RefreshCallback) this.callback);


                              // The three ItemViewHolder cases differ only in the int given to the
                              // holder.
                              case 2131558763:
                                   return new ItemViewHolder( inflateView, 5 );

                              // IntegrationViewHolder takes the FragmentManager, the
                              // IntegrationService and the RefreshCallbacks held in action and
                              // extra.
                              case 2131558612:

                                   return new IntegrationViewHolder( inflateView, (FragmentManager) this.owner, (IntegrationService) this.handler, (RefreshCallback) this.action, (RefreshCallback) this.extra);


                              case 2131558613:

                                   return new ItemViewHolder( inflateView, 1 );

                              case 2131558614:

                                   return new ItemViewHolder( inflateView, 2 );


                              default:
                                   throw new Exception("IVA new sub list holder not supported.");
                         }


                    case 0:



                         switch (itemType) {


                              case 2131558789:

                                   // TagViewHolder gets owner as the ItemTouchHelper, and handler,
                                   // action and callback as its three TagListActions.
                                   return new TagViewHolder(inflateView, (ItemTouchHelper) this.owner, (TagListActions) this.handler, (TagListActions) this.action, (TagListActions) this.callback);

                              case 2131558761:



                                   return  new HeaderViewHolder( inflateView );

                              case 2131558791:
                              {




                                   return new TextItemHolder( inflateView );

                              }

                              default:
                                   throw new Exception();
                         }


                    // Mode 2: BeanViewHolder needs only the two AnnotationListActions in action
                    // and extra, while SimpleTextNoteViewHolder gets owner, handler, action and
                    // callback.
                    default:
                         switch (itemType) {
                              case 2131558605:
                                   return new BeanViewHolder( inflateView, (AnnotationListActions) this.action, (AnnotationListActions) this.extra );

                              case 2131558759:
                                   return new    SimpleTextNoteViewHolder( inflateView, (AnnotationListClickAction) this.owner, (AnnotationListClickAction) this.handler, (AnnotationListActions) this.action, (AnnotationListClickAction) this.callback );

                              default:
                                   throw new Exception("a2lva onCreateViewHolder");
                         }

                       }


          } catch (Throwable th) {
               throw DetailAdapter.<RuntimeException>sneakyThrow(th);
          }
     }

     // rethrows a checked exception without declaring it
     @SuppressWarnings("unchecked")
     private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          // T is inferred as RuntimeException at each call site and the cast is erased, so the
          // original throwable is thrown unchanged. The method never returns; its return type only
          // lets callers write throw to end the branch.
          throw (T) thrown;
     }

}
