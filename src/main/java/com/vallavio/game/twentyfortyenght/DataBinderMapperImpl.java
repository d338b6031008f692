/*
 * Maps inflated data-binding layouts to their generated binding classes. A layout resource id is
 * first turned into a local index from 1 to 9 through layoutIdMap. getDataBinder then checks the
 * root view's tag against the tag expected for that index before it builds the binding. The action
 * layout is the one index that accepts two tags, and each tag leads to a different binding class.
 * getLayoutId maps only that pair of tags back to a layout.
 */
package com.vallavio.game.twentyfortyenght;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.BindingComponent;
import app.ui.BindingMapper;
import app.ui.ListItemBinding;
import app.ui.SplashBinding;
import app.ui.HomeBinding;
import app.ui.ActionBinding;
import app.ui.GameActivityBinding;
import app.ui.MenuBinding;
import app.ui.HintBinding;
import app.ui.DialogBinding;
import app.ui.PreviewBinding;
import app.ui.GameBoardBindingImpl;
import app.ui.Strings;

public class DataBinderMapperImpl extends BindingMapper {

  /**
   * Keys are layout resource ids and values are local indices 1 to 9. SparseIntArray.get returns 0
   * for a key it does not hold, and every lookup below treats 0 as an unknown layout.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(9);

  static {
    layoutIdMap.put(R.layout.action, 1);
    layoutIdMap.put(R.layout.activity_game, 2);
    layoutIdMap.put(R.layout.dialog_menu, 3);
    layoutIdMap.put(R.layout.dialog_hint, 4);
    layoutIdMap.put(R.layout.dialog_game_over, 5);
    layoutIdMap.put(R.layout.game_preview, 6);
    layoutIdMap.put(R.layout.game_board, 7);
    layoutIdMap.put(R.layout.list_item, 8);
    layoutIdMap.put(R.layout.splash, 9);
  }

  @Override
  public List<DataBinderMapper> dependencies() {
    // The adapters library mapper is listed as a dependency, so layouts known to that library are
    // resolved through it as well.
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinders(BindingComponent bindingComponent, View[] views, int layouts) {
      // A null or empty view array yields null before views[0] is read.
      if(views == null || views.length == 0) {
          return null;
      }
      // For a known layout, a first root view without a tag is rejected with a RuntimeException.
      // Otherwise the method falls through to null.
      if(layoutIdMap.get(layouts) > 0){
        if(views[0].getTag() == null){
          throw new RuntimeException(Strings.get(""));
        }
      }

      return null;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_hint gives 4 and reaches case 4. A layout id missing from the
    // map gives 0, skips the tag checks and returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so every case compares against a non-null
      // tag.
      if(tag == null) {
        throw new RuntimeException(Strings.get(""));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The g1 tag builds HomeBinding and the g2 tag builds ActionBinding. Any other tag
          // throws, with the tag appended to the message.
          if(Strings.get("g1").equals(tag)) {
            return new HomeBinding(component, view);
          }
          if(!Strings.get("g2").equals(tag)) {
            throw new IllegalArgumentException(Strings.get("") + tag);
          }
          return new ActionBinding(component, view);
        }
        case  2: {
          // Cases 2 to 9 each accept a single tag. A mismatch throws IllegalArgumentException
          // carrying the tag that was received.
          if(!Strings.get("").equals(tag)) {
            throw new IllegalArgumentException(Strings.get("") + tag);
          }
          return new GameActivityBinding(component, view);
        }
        case  3: {
          if(!Strings.get("").equals(tag)) {
            throw new IllegalArgumentException(Strings.get("") + tag);
          }
          return new MenuBinding(component, view);
        }
        case  4: {
          if(!Strings.get("").equals(tag)) {
            throw new IllegalArgumentException(Strings.get("") + tag);
          }
          return new HintBinding(component, view);
        }
        case  5: {
          if(!Strings.get("").equals(tag)) {
            throw new IllegalArgumentException(Strings.get("") + tag);
          }
          return new DialogBinding(component, view);
        }
        case  6: {
          if(!Strings.get("").equals(tag)) {
            throw new IllegalArgumentException(Strings.get("") + tag);
          }
          return new PreviewBinding(component, view);
        }
        case  7: {
          if(!Strings.get("").equals(tag)) {
            throw new IllegalArgumentException(Strings.get("") + tag);
          }
          return new GameBoardBindingImpl(component, view);
        }
        case  8: {
          if(!Strings.get("").equals(tag)) {
            throw new IllegalArgumentException(Strings.get("") + tag);
          }
          return new ListItemBinding(component, view);
        }
        case  9: {
          if(!Strings.get("").equals(tag)) {
            throw new IllegalArgumentException(Strings.get("") + tag);
          }
          return new SplashBinding(component, view);
        }
      }
    }
    return null;
  }

  /**
   * Only the two variants of action have root tags of their own; the other layouts share one tag,
   * so a tag alone names no layout for them.
   */
  @Override
  public int getLayoutId(String tag) {
    if(Strings.get("g1").equals(tag) || Strings.get("g2").equals(tag)) {
      return R.layout.action;
    }
    return 0;
  }

  /**
   * The names of the binding variables are not kept; the adapters library still names "_all".
   */
  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
