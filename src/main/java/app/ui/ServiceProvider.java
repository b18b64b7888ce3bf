/*
 * A Function0 whose invoke does one of many small jobs chosen by the variant number. The jobs
 * include creating Retrofit service proxies from ApiHolder.retrofit, showing fixed toasts, opening
 * the archived list, loading tab tags, and building an image disk cache. Some variants return Unit
 * and others return the object they create, so each caller has to know what its variant returns.
 * Variant 23 and any other unlisted number fall to the default, which creates a ContainerService.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.SystemClock;

import app.api.AnnotationService;
import app.api.ArchivedCollectionService;
import app.api.AudioCollectionService;
import app.api.ContainerService;
import app.api.NoteAnnotationService;
import app.api.NoteService;
import app.api.StatisticsApi;
import app.api.SubscribeApi;
import app.container.ContainerRepository;
import app.navigation.DeepLinkRouter;
import app.net.ApiHolder;
import app.network.api.NoteApi;
import app.tag.module.GlobalState;
import app.timeline2.TimelineIconStore;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import com.norrenex.app.R;
import com.norrenex.app.model.container.detail.ContainerDetailVO;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;

import okio.Path;

import coil3.disk.RealDiskCache;

import okio.FileSystem;
import okio.JvmSystemFileSystem;


public final class ServiceProvider implements Function0 {

    public final int variant;

    public ServiceProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                DeepLinkRouter.navigate("nl://read/archived");
                return unit;
            case 1:
                return (NoteService) ApiHolder.retrofit.create(NoteService.class);
            case 2:
                return (AnnotationService) ApiHolder.retrofit.create(AnnotationService.class);
            case 3:
                ToastUtils.showErrorToast(R.string.copy_notation_neirong);
                return unit;
            case 4:
                ToastUtils.showIconToast(R.string.copy_notation_default);
                return unit;
            case 5:
                // A blocking request for the "MINE" tab tags; postValue hands the result to
                // GlobalState.store from any thread, after the flag is cleared.
                ResponseResult tabTagsResult = ResponseUtils.parseDataResponse(((StatisticsApi) ApiHolder.retrofit.create(StatisticsApi.class)).getTabTags("MINE"));
                GlobalState.flag = false;
                GlobalState.store.postValue(tabTagsResult);
                return unit;
            case 6:
                return ContainerDetailVO.defaultFilterUnread();
            case 7:
                return (NoteAnnotationService) ApiHolder.retrofit.create(NoteAnnotationService.class);
            case 8:
                ToastUtils.showErrorToast(R.string.copy_notation_neirong);
                return unit;
            case 9:
                ToastUtils.showIconToast(R.string.copy_notation_default);
                return unit;
            case 10:
                return new TimelineIconStore();
            case 11:
                return (ArchivedCollectionService) ApiHolder.retrofit.create(ArchivedCollectionService.class);
            case 12:
                return (AudioCollectionService) ApiHolder.retrofit.create(AudioCollectionService.class);
            case 13:
                return (NoteApi) ApiHolder.retrofit.create(NoteApi.class);
            case 14:
                FileSystem fileSystem = FileSystem.SYSTEM;
                // The image cache lives in the system temporary directory under
                // "coil3_disk_cache".
                Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                long maxSize = 10485760L;
                try {
                    File file = directory.toFile();
                    // The directory is created first so that StatFs has an existing path to
                    // measure; if creation fails, StatFs throws and the 10 MB minimum is kept.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    long blockCount = statFs.getBlockCountLong();
                    // 2% of the volume, clamped between 10 MB and 250 MB
                    long twoPercent = (long) (0.02 * (statFs.getBlockSizeLong() * blockCount));
                    // E.g. 4096-byte blocks times 1,000,000 blocks is 4,096,000,000 bytes, and 2%
                    // of that is 81,920,000, which lies between the bounds and is used; on a 100
                    // GB volume 2% is 2 GB, which is capped at 262,144,000.
                    if (twoPercent >= 10485760L) {
                        maxSize = 262144000L;
                        if (twoPercent <= 262144000L) {
                            maxSize = twoPercent;
                        }
                    }
                } catch (Exception e) {
                    // keeps the 10 MB minimum when the volume size can't be read
                }
                // Cache file work runs on the IO dispatcher.
                return new RealDiskCache(maxSize, directory, fileSystem, kotlinx.coroutines.Dispatchers.getIO());
            case 15:
                // reading the field initialises ContainerRepository first
                Lazy repositoryLazy = ContainerRepository.serviceLazy;
                return (ContainerService) ApiHolder.retrofit.create(ContainerService.class);
            case 16:
                return (SubscribeApi) ApiHolder.retrofit.create(SubscribeApi.class);
            case 17:
                return ApiHolder.INSTANCE;
            case 18:
                return unit;
            case 19:
                return (ContainerService) ApiHolder.retrofit.create(ContainerService.class);
            case 20:
                ToastUtils.showErrorToast(R.string.copy_notation_neirong);
                return unit;
            case 21:
                ToastUtils.showIconToast(R.string.copy_notation_default);
                return unit;
            case 22:
                // A Handler bound to the main thread's looper, so tasks posted to it run on the UI
                // thread.
                return new Handler(Looper.getMainLooper());
            case 24:
                // The time since boot in milliseconds, boxed as a Long.
                return Long.valueOf(SystemClock.elapsedRealtime());
            default:
                return (ContainerService) ApiHolder.retrofit.create(ContainerService.class);
        }
    }
}
