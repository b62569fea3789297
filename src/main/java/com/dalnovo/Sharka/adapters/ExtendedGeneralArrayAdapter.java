/*
 * Shows a list of ExtendedItem wrappers where each entry names its own layout resource and cell
 * class, so one list can mix row types. getCustomView serves both normal and dropdown views. It
 * reuses a recycled BaseItemView only if its tags match the entry, otherwise it inflates a new
 * one, and then it hands the wrapped item to the view's cell.
 */
package com.dalnovo.Sharka.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCell;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.base.BaseItemView;
import com.dalnovo.Sharka.base.ExtendedItem;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ExtendedGeneralArrayAdapter extends BaseArrayAdapter
{
   
   //=================================================================================================================
   // Properties
   BaseFragment mFragment;
   
  
   
   //=================================================================================================================
   // Constructors

   public ExtendedGeneralArrayAdapter(Context context, List objects)
   {
      // This constructor leaves mFragment null, and that null is what BaseItemView.inflate
      // receives.
      super(context, R.layout.item_view, objects);
   }
   
   public ExtendedGeneralArrayAdapter(BaseFragment pFragment, List objects)
   {
      super(pFragment.getBaseActivity(), R.layout.item_view, objects);
      mFragment = pFragment;
   }

   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent)
   {
       return getCustomView(position, convertView, parent);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent)
   {
       return getCustomView(position, convertView, parent);
   }
   
   public View getCustomView(int indexNumber, View convertView, ViewGroup parent)
   {
      
      // Every item must be an ExtendedItem and every recycled view a BaseItemView, or these casts
      // throw ClassCastException.
      BaseItemView itemView = (BaseItemView)convertView;
      ExtendedItem eItem = (ExtendedItem)this.getItem(indexNumber);
      // A recycled view is reused only when it was built from the same layout and cell class.
      if(itemView != null && !eItem.getClazzName().equals(itemView.getTag(eItem.getResourceID())))
      {
         itemView = null;
      }
      
      //
      // Cell view allocation
      //
      
      if(itemView == null)
      {
         // Layout and cell class come from the item at the position that creates the view.
         itemView = BaseItemView.inflate(parent, mFragment, eItem.getResourceID(), eItem.getClazzName(), indexNumber);
         // Each view gets two tags: the plain tag holds the cell for reuse, and the tag keyed by
         // the layout ID holds the class name checked above.
         itemView.setTag(itemView.bCell);
         itemView.setTag(eItem.getResourceID(), eItem.getClazzName());
      }
      else
      {
         itemView.bCell = (BaseCell)itemView.getTag();
      }

      
      
      //
      // Cell content update
      //
      
      if(itemView != null)
      {
         // Binds the item inside the wrapper, not the wrapper itself, then records the position
         // the cell now shows.
         itemView.bCell.updateCell(((ExtendedItem)this.getItem(indexNumber)).getItem());
         itemView.bCell.indexNumber = indexNumber;
      }
      
      
      return itemView;
   }

}
