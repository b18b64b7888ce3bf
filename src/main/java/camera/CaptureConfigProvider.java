/*
 * Builds the default capture configuration for a use case as a set of options keyed by
 * CaptureOptionKeys and ImageOptions. getDefaultCaptureConfig fills one ConfigBuilder with two
 * nested configs: a ConfigBundle under CAPTURE_CONFIG and a UseCaseConfig under USE_CASE_CONFIG.
 * Each starts from fresh empty lists and a copy of the shared CameraDefaults options. It then adds
 * capture parameters and target rotation, plus a preview resolution and a session flag for some
 * use case types. The CameraContext made in the constructor supplies the preview size and the
 * display rotation.
 */
package camera;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Range;
import android.util.Size;

import cameraconfig.CameraDefaults;
import cameraconfig.CaptureConfig;
import cameraconfig.CaptureConfigFactory;
import cameraconfig.CaptureConfigSource;
import cameraconfig.CaptureOptionKeys;
import cameraconfig.ConfigBuilder;
import cameraconfig.ConfigBundle;
import cameraconfig.ExtendedOptions;
import cameraconfig.ImageOptions;
import cameraconfig.Option;
import cameraconfig.UseCaseConfig;
import cameraconfig.UseCaseType;
import cameraconfig.ZoomRanges;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CaptureConfigProvider implements CaptureConfigSource {
    /**
     * Taken from the Context once at construction and read on every call for the preview size and
     * display rotation.
     */
    public final CameraContext cameraContext;

    public CaptureConfigProvider(Context context) {
        this.cameraContext = CameraContext.from(context);
    }

    /**
     * Builds a new config on each call and caches nothing, so every caller gets its own lists and
     * option maps. The int argument matters only when the use case ordinal is 0, where a value of
     * 2 selects a different template type.
     */
    @Override // cameraconfig.CaptureConfigSource
    public final CaptureConfig getDefaultCaptureConfig(UseCaseType useCaseType, int i) {
        ConfigBuilder create = ConfigBuilder.create();
        LinkedHashSet surfaces = new LinkedHashSet<>();
        HashSet sessionSurfaces = new HashSet<>();
        ConfigBuilder sessionOptions = ConfigBuilder.create();
        Range range = ZoomRanges.DEFAULT_ZOOM_RANGE;
        ArrayList sessionCallbacks = new ArrayList<>();
        // Shared defaults from the CameraDefaults singleton. The config never stores this map; it
        // gets a new ArrayMap filled with the same entries by the loop below.
        ArrayMap arrayMap = CameraDefaults.getInstance().options;
        ArrayList deviceCallbacks = new ArrayList<>();
        ArrayList stateCallbacks = new ArrayList<>();
        ArrayList errorCallbacks = new ArrayList<>();
        ArrayList captureCallbacks = new ArrayList<>();
        // Template type for the session config: ordinal 0 gives 5 when the int argument is 2 and 1
        // otherwise, ordinals 3 and 4 give 3, and any other ordinal gives 1. For example, ordinal
        // 4 yields 3 whatever the argument.
        int ordinal = useCaseType.ordinal();
        int templateType;
        if (ordinal != 0) {
            if (ordinal == 3 || ordinal == 4) {
                templateType = 3;
            } else {
                templateType = 1;
            }
        } else if (i == 2) {
            templateType = 5;
        } else {
            templateType = 1;
        }
        Option option = CaptureOptionKeys.CAPTURE_CONFIG;
        // These lists are built from the empty collections above, so the nested config starts with
        // no surfaces and no callbacks.
        ArrayList surfaceList = new ArrayList<>(surfaces);
        ArrayList deviceCallbackList = new ArrayList<>(deviceCallbacks);
        ArrayList stateCallbackList = new ArrayList<>(stateCallbacks);
        ArrayList captureCallbackList = new ArrayList<>(captureCallbacks);
        ArrayList errorCallbackList = new ArrayList<>(errorCallbacks);
        Object defaultValue = UseCaseConfig.DEFAULT;
        ArrayList sessionSurfaceList = new ArrayList<>(sessionSurfaces);
        CaptureConfigFactory sessionBundle = CaptureConfigFactory.create(sessionOptions);
        ArrayList sessionCallbackList = new ArrayList<>(sessionCallbacks);
        ExtendedOptions emptyOptions = ExtendedOptions.EMPTY;
        ArrayMap optionsCopy = new ArrayMap<>();
        // Entry-by-entry copy of the defaults; the cast assumes the defaults map is keyed by
        // String.
        for (String key : (Set<String>) arrayMap.keySet()) {
            optionsCopy.put(key, arrayMap.get(key));
        }
        ExtendedOptions extendedOptions = new ExtendedOptions(optionsCopy);
        UseCaseConfig useCaseConfig = new UseCaseConfig(sessionSurfaceList, sessionBundle, templateType, range, sessionCallbackList, false, extendedOptions, null);
        create.insertOption(option, new ConfigBundle(surfaceList, deviceCallbackList, stateCallbackList, captureCallbackList, errorCallbackList, useCaseConfig, null));
        create.insertOption(CaptureOptionKeys.TEXT_DEFAULT, TextItemBean.DEFAULT);
        HashSet captureSurfaces = new HashSet<>();
        ConfigBuilder captureOptions = ConfigBuilder.create();
        Range captureRange = ZoomRanges.DEFAULT_ZOOM_RANGE;
        ArrayList captureConfigCallbacks = new ArrayList<>();
        ArrayMap captureDefaults = CameraDefaults.getInstance().options;
        int captureOrdinal = useCaseType.ordinal();
        // Same choice as the session template except that ordinal 0 with an argument other than 2
        // gives 2 here, not 1. For example, ordinal 0 with argument 1 gives 1 for the session
        // config and 2 for this one.
        int captureTemplateType = captureOrdinal != 0 ? captureOrdinal != 3 && captureOrdinal != 4 ? 1 : 3 : i == 2 ? 5 : 2;
        Option useCaseOption = CaptureOptionKeys.USE_CASE_CONFIG;
        ArrayList captureSurfaceList = new ArrayList<>(captureSurfaces);
        CaptureConfigFactory captureBundle = CaptureConfigFactory.create(captureOptions);
        ArrayList captureConfigCallbackList = new ArrayList<>(captureConfigCallbacks);
        ExtendedOptions emptyCaptureOptions = ExtendedOptions.EMPTY;
        ArrayMap captureOptionsCopy = new ArrayMap<>();
        for (String key : (Set<String>) captureDefaults.keySet()) {
            captureOptionsCopy.put(key, captureDefaults.get(key));
        }
        ExtendedOptions captureExtendedOptions = new ExtendedOptions(captureOptionsCopy);
        create.insertOption(useCaseOption, new UseCaseConfig(captureSurfaceList, captureBundle, captureTemplateType, captureRange, captureConfigCallbackList, false, captureExtendedOptions, null));
        // Image capture gets ImageCaptureDefaults.DEFAULT_CAPTURE as its capture parameters; every
        // other use case type gets ContentItemBinder.INSTANCE.
        create.insertOption(CaptureOptionKeys.CAPTURE_PARAMS, useCaseType == UseCaseType.IMAGE_CAPTURE ? ImageCaptureDefaults.DEFAULT_CAPTURE : ContentItemBinder.INSTANCE);
        UseCaseType preview = UseCaseType.PREVIEW;
        CameraContext cameraContext = this.cameraContext;
        // Only preview gets a target resolution, taken from the context's preview size.
        if (useCaseType == preview) {
            Size size = cameraContext.getPreviewSize();
            create.insertOption(ImageOptions.TARGET_RESOLUTION, size);
        }
        // Rotation is read on each call, so the config carries the display rotation at the moment
        // it is built.
        int rotation = cameraContext.getDisplayInfo(true).getRotation();
        create.insertOption(ImageOptions.TARGET_ROTATION, Integer.valueOf(rotation));
        // Video capture and stream sharing get SESSION_FLAG set to true; other types leave the
        // option unset.
        if (useCaseType == UseCaseType.VIDEO_CAPTURE || useCaseType == UseCaseType.STREAM_SHARING) {
            create.insertOption(CaptureOptionKeys.SESSION_FLAG, Boolean.TRUE);
        }
        // The filled builder is wrapped by the same factory used for the session options above.
        return CaptureConfigFactory.create(create);
    }
}
