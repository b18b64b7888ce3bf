/*
 * Base fragment that holds its view binding for the lifetime of its view. onCreateView stores the
 * binding inflated by the subclass and returns its root. onViewCreated calls initViews and then
 * onBindingReady. onDestroyView drops the binding and any EventBus registration.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.settings.AccountSettingsFragment;
import org.greenrobot.eventbus.EventBus;
import androidx.viewbinding.ViewBinding;

public abstract class BindingFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; readers elsewhere go through a null
     * check.
     */
    public ViewBinding binding;

    public abstract ViewBinding inflateBinding(LayoutInflater inflater);

    public abstract void initViews(Bundle savedInstanceState);

    public void onBindingReady() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding inflateBinding = inflateBinding(inflater);
        this.binding = inflateBinding;
        return inflateBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus eventBus = EventBus.getDefault();
        // The check lets this run for every subclass, including those that never registered.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

        // Nulled before the superclass call, so no reference to the destroyed views is kept
        // through this field.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(savedInstanceState);
        onBindingReady();

        // Only AccountSettingsFragment subscribes to the default EventBus, once its views are
        // initialised; onDestroyView undoes it.
        if (this instanceof AccountSettingsFragment) {
            EventBus.getDefault().register(this);
        }
    }
}
