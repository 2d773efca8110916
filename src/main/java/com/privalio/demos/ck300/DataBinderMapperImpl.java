/*
 * Data-binding mapper that registers the base-adapters mapper as its one dependency and supplies
 * no bindings of its own. With layoutIds empty, SparseIntArray.get returns 0 for every id, so the
 * tag check never fires and both getDataBinder overloads return null.
 */
package com.privalio.demos.ck300;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   private static final SparseIntArray layoutIds = new SparseIntArray(0);

   @Override
   public List<DataBinderMapper> collectDependencies() {
      ArrayList list = new ArrayList(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // The null and length checks come before views[0], so a null or empty array returns null
      // instead of throwing.
      if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }
}
