package me;

import com.norrenex.app.model.park.HeatMapBean;
import com.norrenex.app.model.park.TodayItemBean;
import com.norrenex.app.model.user.UserVOV2;

import java.util.ArrayList;

import app.account.ui.UserSession;
import app.api.StatisticsApi;
import app.api.UserApi;
import app.net.ApiHolder;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import binding.FragmentParkBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The personal page's refreshes, run on ParkFragment's resume off the main thread. Kind 2 reloads
 * the user (the header follows UserSession's user LiveData), kind 3 the reading heat map, kind 4
 * today's reading figures. Each result is handed to the page only while it is attached.
 */
public final class ParkRefreshTask implements Function0 {
    public final int kind;
    public final ParkFragment fragment;
    public final Object result;

    public ParkRefreshTask(ParkFragment fragment, int kind) {
        this(fragment, kind, null);
    }

    public ParkRefreshTask(ParkFragment fragment, int kind, Object result) {
        this.kind = kind;
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2: {
                ResponseResult response = ResponseUtils.parseDataResponse(ApiHolder.api.create(UserApi.class).getUserInfo());
                Object user = ResponseUtils.consumeResultInFragment(response, fragment);
                if (user != null) {
                    ResponseUtils.runIfAttached(fragment, new ParkRefreshTask(fragment, 5, user));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResponseResult response = ResponseUtils.parseDataResponse(ApiHolder.api.create(StatisticsApi.class).getHeatMap());
                Object heatMap = ResponseUtils.consumeResultInFragment(response, fragment);
                if (heatMap != null) {
                    ResponseUtils.runIfAttached(fragment, new ParkRefreshTask(fragment, 6, heatMap));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ResponseResult response = ResponseUtils.parseDataResponse(ApiHolder.api.create(StatisticsApi.class).getTodayReading());
                Object today = ResponseUtils.consumeResultInFragment(response, fragment);
                if (today != null) {
                    fragment.todayItem = (TodayItemBean) today;
                }
                return Unit.INSTANCE;
            }
            case 5:
                // On the main thread: the stored session takes the fresh user, and its LiveData
                // redraws the header.
                UserSession.updateUser((UserVOV2) result);
                return Unit.INSTANCE;
            default:
                ((FragmentParkBinding) fragment.getBinding()).heatMap.setData((ArrayList<HeatMapBean>) result);
                return Unit.INSTANCE;
        }
    }
}
