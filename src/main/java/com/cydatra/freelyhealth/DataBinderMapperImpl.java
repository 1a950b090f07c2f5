/*
 * Maps layout resource ids to binding classes for three layouts. A layout id is first turned into
 * a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal
 * the string expected for that layout before the binding is built. getLayoutId goes the other way,
 * from such a tag back to a layout id, and convertBrIdToString turns binding variable ids into
 * names. All the static tables are filled once when their class loads and are only read after
 * that.
 */
package com.cydatra.freelyhealth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cydatra.freelyhealth.databinding.FragmentMianMvvmBindingImpl;
import com.cydatra.freelyhealth.databinding.ItemFragmentMainBottom2BindingImpl;
import com.cydatra.freelyhealth.databinding.ItemFragmentMainHead3BindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means this mapper does not know the layout.
   */
  private static final int LAYOUT_FRAGMENTMIANMVVM = 1;

  private static final int LAYOUT_ITEMFRAGMENTMAINBOTTOM2 = 2;

  private static final int LAYOUT_ITEMFRAGMENTMAINHEAD3 = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydatra.freelyhealth.R.layout.fragment_mian_mvvm, LAYOUT_FRAGMENTMIANMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydatra.freelyhealth.R.layout.item_fragment_main_bottom2, LAYOUT_ITEMFRAGMENTMAINBOTTOM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydatra.freelyhealth.R.layout.item_fragment_main_head3, LAYOUT_ITEMFRAGMENTMAINHEAD3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_fragment_main_head3 gives 3 and takes the third case. A layout id not
    // put in the static block gives 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout and its variant. A known layout whose root carries no tag cannot
      // be matched, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMIANMVVM: {
          // Only the exact tag with the _0 suffix is accepted. A view of a known layout that
          // carries any other tag throws IllegalArgumentException, which shows the tag it
          // received.
          if ("layout/fragment_mian_mvvm_0".equals(tag)) {
            return new FragmentMianMvvmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mian_mvvm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTMAINBOTTOM2: {
          if ("layout/item_fragment_main_bottom2_0".equals(tag)) {
            return new ItemFragmentMainBottom2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_main_bottom2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTMAINHEAD3: {
          if ("layout/item_fragment_main_head3_0".equals(tag)) {
            return new ItemFragmentMainHead3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_main_head3 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for each of these layouts the array form returns null once the tag
      // check has passed.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "not found" value that the layout lookup
    // uses.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_fragment_main_bottom2_0" gives R.layout.item_fragment_main_bottom2. A
    // tag without the _0 suffix is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id except 0, which maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is empty because this mapper names no other mappers for the merged mapper to add.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keeping the table in a nested class means it is only built the first time
     * convertBrIdToString reads it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so a new layout needs entries
     * in this table, in INTERNAL_LAYOUT_ID_LOOKUP and in the switch.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_mian_mvvm_0", com.cydatra.freelyhealth.R.layout.fragment_mian_mvvm);
      sKeys.put("layout/item_fragment_main_bottom2_0", com.cydatra.freelyhealth.R.layout.item_fragment_main_bottom2);
      sKeys.put("layout/item_fragment_main_head3_0", com.cydatra.freelyhealth.R.layout.item_fragment_main_head3);
    }
  }
}
