/*
 * Acts as one Kotlin Function0 whose invoke behaviour is chosen by the index given at
 * construction, so a single class can back many lazy values and callbacks. Factory indices build
 * and return an object: mostly a service interface created through ApiHolder.api, but also a
 * main-looper Handler, a TimelineIconStore or the WidgetType constants. The other indices run a
 * side effect, such as a toast, a request or a deep-link navigation, and then return Unit.
 * AppContext passes index 0 to LazyKt.lazy, so the main Handler is built on first access.
 */
package app.base;

import app.api.AiService;
import app.api.ContainerService;
import app.api.ImportService;
import app.api.NoteService;
import app.api.StatisticsApi;
import app.api.TagApi;
import app.api.TempStorageApi;
import app.api.TimelineApi;
import app.api.UploadTokenService;
import app.deeplink.AppLinkTargets;
import app.font.FontManager;
import app.net.ApiHolder;
import app.navigation.DeepLinkRouter;
import app.network.api.NoteApi;
import app.review.adapter.ReviewState;
import app.settings.AccountSettingsFragment;
import app.timeline2.TimelineIconStore;
import app.transition.MultiPurposeHandler;
import app.ui.ToastUtils;
import app.upload2.ClientHolder;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import android.os.Handler;
import android.os.Looper;

import com.norrenex.app.R;
import com.norrenex.app.ui.widget.WidgetType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.sequences.SequencesKt;

public final class AppServiceProvider implements Function0 {
   /**
    * Set once in a constructor and never changed, so it alone decides which branch invoke takes on
    * every call.
    */
   public final int index;
   
   /**
    * The index must match one of the cases in invoke; nothing checks its range.
    */
   public AppServiceProvider(int index) {
      super();
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Factory branches build a new object on each call, so any caching comes from the caller, as
      // with the lazy wrapper in AppContext. Any index above 28 or below 0 falls to the default
      // navigation branch.
      switch (this.index) {
         case 0 -> {
            return new Handler(Looper.getMainLooper());
         }
         case 1 -> {
            return ApiHolder.api.create(AiService.class);
         }
         case 2 -> {
            return ApiHolder.api.create(TagApi.class);
         }
         case 3 -> {
            return ApiHolder.api.create(TagApi.class);
         }
         case 4 -> {
            // Lists containers with the arguments 1 and 5 and converts the response. The loaded
            // flag is reset before the result is posted, and the branch then falls through to
            // return Unit.
            ResponseResult result = ResponseUtils.parseDataResponse(
               ContainerService.listContainersPaged((ContainerService) ApiHolder.api.create(ContainerService.class), 1, 5));
            ReviewState.loaded = false;
            ReviewState.state.postValue(result);
         }
         case 5 -> {
            FontManager.restoreSelection();
         }
         case 6 -> {
            ToastUtils.showWarningToast("DATA NULL");
         }
         case 7 -> {
            ToastUtils.showIconToast(R.string.fw_icon_ok);
         }
         case 8 -> {
            ToastUtils.showErrorToast(R.string.fw_icon_cancel);
         }
         case 9 -> {
            return ApiHolder.api.create(ContainerService.class);
         }
         case 10 -> {
            return ApiHolder.api.create(app.network.api.TagApi.class);
         }
         case 11 -> {
            return ApiHolder.api.create(NoteApi.class);
         }
         case 12 -> {
            return ApiHolder.api.create(ContainerService.class);
         }
         case 13 -> {
            return ApiHolder.api.create(StatisticsApi.class);
         }
         case 14 -> {
            return ApiHolder.api.create(app.network.api.TagApi.class);
         }
         case 15 -> {
            return new TimelineIconStore();
         }
         case 16 -> {
            return ApiHolder.api.create(TempStorageApi.class);
         }
         case 17 -> {
            return ApiHolder.api.create(UploadTokenService.class);
         }
         case 18 -> {
            // No implementations are listed: the image loader in the build registers its own
            Iterator iterator;
            // Iterating an empty array cannot fail, so the result is always an empty list; the
            // catch only rewraps an error in the form a service lookup reports.
            try {
               iterator = Arrays.asList(new Object[0]).iterator();
            } catch (Throwable e) {
               throw new ServiceConfigurationError(e.getMessage(), e);
            }
            return SequencesKt.toList(SequencesKt.asSequence(iterator));
         }
         case 19 -> {
            // Same empty lookup as index 18, giving an empty list.
            Iterator iterator;
            try {
               iterator = Arrays.asList(new Object[0]).iterator();
            } catch (Throwable e) {
               throw new ServiceConfigurationError(e.getMessage(), e);
            }
            return SequencesKt.toList(SequencesKt.asSequence(iterator));
         }
         case 20 -> {
            return ApiHolder.api.create(TimelineApi.class);
         }
         case 21 -> {
            return new TimelineIconStore();
         }
         case 22 -> {
            return ApiHolder.api.create(ImportService.class);
         }
         case 23 -> {
            return new ClientHolder(new MultiPurposeHandler(29));
         }
         case 24 -> {
            return ApiHolder.api.create(NoteService.class);
         }
         case 25 -> {
            // Returns the enum's constants in declaration order.
            return WidgetType.values();
         }
         case 26 -> {
            AccountSettingsFragment.sendWxBindRequest();
         }
         case 27 -> {
            return new AppLinkTargets();
         }
         case 28 -> {
            // Index 28 and the default branch both navigate through DeepLinkRouter with a fixed
            // app-scheme link and then return Unit.
            DeepLinkRouter.navigate("nl://think/note");
         }
         default -> {
            DeepLinkRouter.navigate("nl://read/storageBox");
         }
      }

      // Reached only by the side-effect branches; every factory branch returns earlier.
      return Unit.INSTANCE;
   }

   /**
    * The fragment argument is not kept. This constructor only fixes index 26, so invoke sends the
    * bind request through the static AccountSettingsFragment method.
    */
   public AppServiceProvider(AccountSettingsFragment fragment) {
      super();
      this.index = 26;
   }
}
