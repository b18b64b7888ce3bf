/*
 * Fragment showing a horizontal list whose items survive recreation. onSaveInstanceState stores
 * the list through saveState. When the view is not created for the first time, onViewCreated
 * copies the entry from ScopeRegistry.states back into items. It then attaches a MultiTypeAdapter
 * over that same list.
 */
package app.space;

import android.os.Bundle;
import android.view.View;

import com.norrenex.app.ScopeRegistry;

import app.callbacks.AppUtils;

import databinding.FragmentAnswerEntryModuleBinding;

import app.reader.theme.DispatchFunction;
import app.reader.theme.MultiTypeAdapter;

import dalrenia.DalreNiaFragment;

import ui.binding.ImageViewBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SpaceListFragment extends DalreNiaFragment {
  public final ArrayList items = new ArrayList();

  public SpaceListFragment(){
    // The binding is created by the BindingInflater function reference.
    super(BindingInflater.INFLATER);
  }

  @Override
  public final ImageViewBinding getHeaderBinding(){
    // This fragment has no header binding.
    return null;
  }

  @Override
  public final void onSaveInstanceState(Bundle outState){
    super.onSaveInstanceState(outState);
    ArrayList list = items;
    // An empty list is not saved, so a later restore finds no entry and starts empty.
    if (!list.isEmpty()) {
      saveState("data", list);
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle){
    super.onViewCreated(view, bundle);
    boolean firstTimeCreate = isFirstTimeCreate(bundle);
    ArrayList list = items;
    if (!firstTimeCreate) {
      LinkedHashMap savedStates = ScopeRegistry.states;
      // The key is the fragment's scope key followed by ":data"; for example, scope "s1" gives
      // "s1:data".
      String key = AppUtils.concatStrings(getScopeKey(), ":data");
      Object saved = ScopeRegistry.states.get(key);
      ArrayList arrayList;
      // A missing entry leaves items as it was.
      if (saved == null) {
        arrayList = null;
      } else {
        arrayList = (ArrayList) saved;
      }
      if (arrayList != null) {
        // Appended rather than replaced, so anything already in items stays ahead of the restored
        // entries.
        list.addAll(arrayList);
      }
    }
    ((FragmentAnswerEntryModuleBinding) getB()).recyclerView.setAdapter(new MultiTypeAdapter(list, new DispatchFunction(1)));
  }
  
  /**
   * Does nothing here.
   */
  @Override
  public final void reloadContent(){}

};
